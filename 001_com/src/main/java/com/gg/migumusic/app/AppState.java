/*
 * Holds app-wide state in static fields: the current user, the app context and a lazily created
 * instance. init must run before person or appContext are read, since it sets both, starts
 * Preferences and ScreenUtils, and gives a new user an empty phone number.
 */
package com.gg.migumusic.app;

import android.content.Context;

import com.gg.migumusic.bean.Person;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.util.ScreenUtils;

public class AppState {
  public static Person person;                          // 当前用户信息
  public static AppState instance;
  public static Context appContext;
  /**
   * Creates the instance on first call and logs it each time; the state callers use lives in the
   * static fields, not in the instance.
   */
  public static AppState getInstance(){
    if (instance==null){
        instance = new AppState();
    }
      LogUtil.e("sInstance",""+instance);
    return instance;
}

  public static Context getAppContext(){
    return appContext;
  }

  public static void init(Context context){          // 实例化 Preferences,同时确认应用中的全局上下文，并定下程序关于本地缓存默认的全局用户资料
    Preferences.init(context);
    ScreenUtils.init(context);
    appContext = context;
    person = new Person();
    person.setPhone("");
  }
}
