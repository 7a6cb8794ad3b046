/*
 * Reads the last GPS fix at call time, which needs JdSdk's Application set first, then posts
 * success with the nearest data city, or failure on a null fix, to the main thread.
 */
package com.jingdong.common.lbs.jdlocation;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.jingdong.common.lbs.search.JDLbsSearchManager;
import com.jingdong.jdsdk.JdSdk;

/** Stand-in for the JD location SDK: the last GPS position and its nearest city, posted later. */
public class JDLocationManager {
    public interface Listener {
        void onSuccess(double latitude, double longitude, String cityName);

        void onFail(String message);
    }

    private static final JDLocationManager INSTANCE = new JDLocationManager();

    public static JDLocationManager getInstance() {
        return INSTANCE;
    }

    public void getLatLng(JDLocationOption option, Listener listener) {
        Location location = JdSdk.getInstance().getApplication().getSystemService(LocationManager.class)
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (location == null) {
                listener.onFail("定位失败");
            } else {
                listener.onSuccess(location.getLatitude(), location.getLongitude(), JDLbsSearchManager.getInstance()
                        .nearestCity(location.getLatitude(), location.getLongitude()).getName());
            }
        });
    }
}
