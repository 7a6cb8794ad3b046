/*
 * Starts the map screen under Robolectric from the app's launch intent, then prints the city shown
 * and each list row's name and full address. Location, business id and city come from system
 * properties, and the location has a default, so this runs as a small console demo.
 */
package com.jd.lib.JDBusinessAddress;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DemoLauncher extends ScreensTest {
    @Test
    public void launch() {
        locate(Double.parseDouble(System.getProperty("lat", "39.9087")), Double.parseDouble(System.getProperty("lng", "116.3975")));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jd.lib.JDBusinessAddress")
                .putExtra("business_id", System.getProperty("business_id")).putExtra("city", System.getProperty("city"));
        // setup drives the screen through creation and resume, so the first location and search
        // have run before the views are read.
        var screen = Robolectric.buildActivity(JDBusinessAddressMapActivity.class, intent).setup().get();
        System.out.println(text(screen.findViewById(R.id.ba_tv_map_city)));
        ViewGroup list = screen.findViewById(R.id.ba_rv_map_address_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(text(list.getChildAt(i).findViewById(R.id.ba_tv_map_item_name)) + " "
                    + text(list.getChildAt(i).findViewById(R.id.ba_tv_map_item_full_address)));
        }
    }
}
