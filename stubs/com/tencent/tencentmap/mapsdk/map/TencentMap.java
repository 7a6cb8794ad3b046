package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.Marker;

/** Stand-in for the Tencent raster map: a centre set by code ends a camera change, as a drag does. */
public class TencentMap {
    public interface OnMapCameraChangeListener {
        void onCameraChangeFinish(double latitude, double longitude);
    }

    private OnMapCameraChangeListener cameraChangeListener;

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setCenter(double latitude, double longitude) {
        cameraChangeListener.onCameraChangeFinish(latitude, longitude);
    }

    public Marker addMarker(double latitude, double longitude, int icon) {
        return new Marker(latitude, longitude, icon);
    }
}
