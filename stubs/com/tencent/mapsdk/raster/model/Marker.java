package com.tencent.mapsdk.raster.model;

/** Stand-in for the Tencent map SDK's marker: an icon at a position on the map. */
public class Marker {
    private double latitude;
    private double longitude;

    public Marker(double latitude, double longitude, int icon) {
        setPosition(latitude, longitude);
    }

    public void setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
