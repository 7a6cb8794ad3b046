/*
 * Paints only a flat colour, holds one map and one settings object, and ignores lifecycle calls.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Tencent raster map view (a renderer, not rebuilt): a flat placeholder. */
public class MapView extends View {
    private final TencentMap map = new TencentMap();
    private final UiSettings uiSettings = new UiSettings();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE3EAD8);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TencentMap getMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
