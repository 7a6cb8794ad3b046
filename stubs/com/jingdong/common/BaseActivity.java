package com.jingdong.common;

import android.app.Activity;

/** Stand-in for the JD base library's activity: the screens only need a plain Activity. */
public class BaseActivity extends Activity {
}
