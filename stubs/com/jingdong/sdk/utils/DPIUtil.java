package com.jingdong.sdk.utils;

import android.content.Context;

/** Stand-in for the JD SDK's density helper. */
public class DPIUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
