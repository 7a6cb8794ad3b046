package com.jingdong.jdsdk;

import android.app.Application;

/** Stand-in for the JD SDK's entry point: holds the Application that the host hands it at start. */
public class JdSdk {
    private static final JdSdk INSTANCE = new JdSdk();
    private Application application;

    public static JdSdk getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
