package com.jingdong.jdsdk.mta;

import android.content.Context;
import android.util.Log;

/** Stand-in for the JD analytics service: logs instead of sending. */
public class JDMtaUtils {
    public static void sendPagePv(Context context, Object page, String pageParam, String pageId, String shopId) {
        Log.i("JDMtaUtils", "page " + pageId);
    }

    public static void sendClickData(Context context, String eventId, String eventParam, String pageId) {
        Log.i("JDMtaUtils", "click " + eventId + " " + eventParam + " " + pageId);
    }
}
