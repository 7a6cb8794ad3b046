package com.jingdong.common.auraSetting;

import android.app.Application;

import com.jingdong.jdsdk.JdSdk;

/** Stand-in for the JD start-up settings: hands the Application on to JdSdk. */
public class AuraGlobalSetting {
    public static void initJdMallBaseApplication(Application application) {
        JdSdk.getInstance().setApplication(application);
    }
}
