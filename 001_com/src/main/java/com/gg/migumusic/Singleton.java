/*
 * Lazily creates the single Singleton, checking for null under both a method-level lock and a lock
 * on the class object.
 */
package com.gg.migumusic;

public class Singleton {

    private static volatile Singleton instance;   // volatile保证多线程下实例的可见性

    synchronized public static Singleton getInstance(){
        if (instance==null){     // 防止第一次初始化成功，出现第二个线程进入阻塞排队，跳过if语句，出现第二次初始化
            synchronized (Singleton.class){
                if (instance==null){
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }
    // 私有化构造函数
    private Singleton(){}
}
