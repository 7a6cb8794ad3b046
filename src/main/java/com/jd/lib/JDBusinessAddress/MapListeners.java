/*
 * Listeners for the map screen. A location fix places or moves the centre marker and sets the map
 * centre. The camera listener then stores that centre, moves the chosen-point marker and searches
 * nearby points from the first page. Scrolling the list to its end asks for the next page, and
 * PoiSearchCallback replaces the list on page one and appends on later pages. The loading bar also
 * works as a busy flag: it is shown before each request and hidden on success or failure, and the
 * scroll listener loads no page while it is visible. The city and search bars open the other
 * screens with request codes 100 and 101.
 */
package com.jd.lib.JDBusinessAddress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.JDBusinessAddress.adapter.BaseListAdapter;
import com.jingdong.common.lbs.businessAddress.JDBusinessAddress;
import com.jingdong.common.lbs.jdlocation.JDLocationManager;
import com.jingdong.common.lbs.search.JDLbsSearchAddress;
import com.jingdong.common.lbs.search.JDLbsSearchManager;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;

/**
 * Closes the map with no result, like the back and close buttons on the other screens.
 */
class BackClickListener extends BackOrCloseClickListener {
    BackClickListener(Activity activity) {
        super(activity);
    }
}

class MapCityClickListener implements View.OnClickListener {
    private final JDBusinessAddressMapActivity activity;

    MapCityClickListener(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the same extras and request code 100 as the search screen's city bar.
        activity.startActivityForResult(new Intent(activity, JDBusinessAddressCitySearchActivity.class)
                .putExtra("business_id", JDBusinessAddressMapActivity.businessId)
                .putExtra("city", activity.cityView.getText().toString()), 100);
    }
}

class SearchAddressClickListener implements View.OnClickListener {
    private final JDBusinessAddressMapActivity activity;

    SearchAddressClickListener(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 101 marks an address search; the address chosen there is passed on to the
        // map screen's own caller.
        activity.startActivityForResult(new Intent(activity, JDBusinessAddressSearchActivity.class)
                .putExtra("business_id", JDBusinessAddressMapActivity.businessId)
                .putExtra("city", activity.cityView.getText().toString()), 101);
    }
}

class LocationClickListener implements View.OnClickListener {
    private final JDBusinessAddressMapActivity activity;

    LocationClickListener(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the bar before the request, which also stops the list from paging while the
        // location is pending.
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.requestLocation();
    }
}

/**
 * Shared base for the location and search callbacks: on failure both hide the loading bar and show
 * the message as a toast.
 */
abstract class MapCallback {
    final JDBusinessAddressMapActivity activity;

    MapCallback(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    public void onFail(String message) {
        // Hiding the bar here also lets ListScrollListener page again after a failed request.
        activity.loadingBar.setVisibility(View.GONE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

class LocationCallback extends MapCallback implements JDLocationManager.Listener {
    LocationCallback(JDBusinessAddressMapActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(double latitude, double longitude, String cityName) {
        // The marker is created on the first fix and moved on later fixes, so repeated fixes reuse
        // one marker.
        if (activity.centerMarker == null) {
            activity.centerMarker = activity.map.addMarker(latitude, longitude, R.drawable.ic_ba_map_cur_marker);
        } else {
            activity.centerMarker.setPosition(latitude, longitude);
        }
        // Ends a camera change: CameraChangeListener keeps the centre and searches around it.
        activity.map.setCenter(latitude, longitude);
    }
}

class CameraChangeListener implements TencentMap.OnMapCameraChangeListener {
    private final JDBusinessAddressMapActivity activity;

    CameraChangeListener(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChangeFinish(double latitude, double longitude) {
        // Keeps the centre, so later page loads search around the same point.
        activity.latitude = latitude;
        activity.longitude = longitude;
        if (activity.poiMarker == null) {
            activity.poiMarker = activity.map.addMarker(latitude, longitude, R.drawable.ic_ba_map_des_marker);
        } else {
            activity.poiMarker.setPosition(latitude, longitude);
        }
        activity.loadingBar.setVisibility(View.VISIBLE);
        // The page index is reset for each new centre, so the answer replaces the list instead of
        // appending to it.
        JDBusinessAddressMapActivity.searchPois(activity, latitude, longitude, JDBusinessAddressMapActivity.resetPageIndex(activity));
    }
}

class ListScrollListener extends RecyclerView.OnScrollListener {
    private final JDBusinessAddressMapActivity activity;

    ListScrollListener(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // At the last row the list can scroll no further down.
        if (dy > 0 && !recyclerView.canScrollVertically(1) && activity.loadingBar.getVisibility() != View.VISIBLE) {
            activity.loadingBar.setVisibility(View.VISIBLE);
            // Incremented before the request, because PoiSearchCallback reads pageIndex to choose
            // between replacing and appending.
            activity.pageIndex++;
            JDBusinessAddressMapActivity.searchPois(activity, activity.latitude, activity.longitude, activity.pageIndex);
        }
    }
}

class PoiSearchCallback extends MapCallback implements JDLbsSearchManager.Listener<JDLbsSearchAddress> {
    PoiSearchCallback(JDBusinessAddressMapActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(ArrayList<JDLbsSearchAddress> result) {
        // Page one replaces the rows and later pages append; for example, ten rows from page one
        // plus one row from page two gives eleven.
        if (activity.pageIndex == 1) {
            activity.addresses.clear();
        }
        activity.addresses.addAll(result);
        activity.addressAdapter.notifyDataSetChanged();
        activity.loadingBar.setVisibility(View.GONE);
    }
}

class AddressItemClickListener implements BaseListAdapter.OnItemClickListener<JDLbsSearchAddress> {
    private final JDBusinessAddressMapActivity activity;

    AddressItemClickListener(JDBusinessAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(JDLbsSearchAddress poi) {
        // Returns code 200 with the address JSON, the same form the search screen returns.
        activity.setResult(200, new Intent().putExtra("address", toBusinessAddress(poi).getJsonStr()));
        activity.finish();
    }

    // In loadHistory's order, so both give the same JSON.
    static JDBusinessAddress toBusinessAddress(JDLbsSearchAddress poi) {
        JDBusinessAddress address = new JDBusinessAddress();
        address.setProvinceCode(poi.getProvinceCode());
        address.setCityCode(poi.getCityCode());
        address.setDistrictCode(poi.getDistrictCode());
        address.setTownCode(poi.getTownCode());
        address.setFullAddress(poi.getFullAddress());
        address.setDetailAddress(poi.getDetailAddress());
        address.setLng(poi.getLng());
        address.setLat(poi.getLat());
        address.setType(poi.getType());
        address.setTitle(poi.getTitle());
        return address;
    }
}
