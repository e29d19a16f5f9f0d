/*
 * Holds a program's name, rank and total count as public fields.
 */
package cn.soltetro.bean;

public class ProgramInfo {

    public String name = "";							// 节目名字

    public int rank = 0;							    // 节目排名

    public int count = 0;							    // 总计个数

}
