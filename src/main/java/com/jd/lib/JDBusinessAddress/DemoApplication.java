/*
 * Sets up the host application: on creation it initialises the base mall application settings and
 * the core library gateway, and when the base context attaches it installs MultiDex.
 */
package com.jd.lib.JDBusinessAddress;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.jingdong.common.auraSetting.AuraGlobalSetting;
import com.jingdong.corelib.CoreLibGateWay;

public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AuraGlobalSetting.initJdMallBaseApplication(this);
        CoreLibGateWay.init(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

}
