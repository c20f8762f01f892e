/*
 * getInstance returns null until onCreate runs. onCreate stores the instance first, then builds
 * Hawk, which Cache needs before any read, and then starts the IM client.
 */
package com.android.xinyitang;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

import io.rong.imlib.RongIMClient;

/**
 * 应用入口: 保存全局实例, 初始化 Hawk 存储和融云 IM
 */
public class App extends Application {

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        RongIMClient.init(this, "YOUR_RONG_APP_KEY");
    }
}
