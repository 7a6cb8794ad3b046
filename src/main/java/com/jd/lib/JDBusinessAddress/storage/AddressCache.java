/*
 * Stores string key-value pairs in a private SharedPreferences file named "JD_BUSINESS_ADDRESS",
 * opened on first use through the SDK's application context.
 */
package com.jd.lib.JDBusinessAddress.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.jingdong.jdsdk.JdSdk;

public final class AddressCache {

    private static SharedPreferences prefs;

    /**
     * Synchronized so the first concurrent callers open the file once; later calls reuse the
     * cached instance.
     */
    private synchronized static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = JdSdk.getInstance().getApplication().getApplicationContext().getSharedPreferences("JD_BUSINESS_ADDRESS", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void saveValue(String key, String value) {
        // apply() writes to disk asynchronously, but an immediate loadValue already sees the new
        // value.
        getPrefs().edit().putString(key, value).apply();
    }

    public static String loadValue(String key, String def) {
        return getPrefs().getString(key, def);
    }

}
