package com.tencent.tencentmap.mapsdk.map;

/** Stand-in for the Tencent map's UI settings: the stand-in draws no logo or scale bar to set. */
public class UiSettings {
    public void setLogoPosition(int logoPosition) {
    }

    public void setLogoScale(float logoScale) {
    }

    public void setScaleControlsEnabled(boolean scaleControlsEnabled) {
    }
}
