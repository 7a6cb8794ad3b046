/*
 * Map screen for picking an address near a location. It embeds a map view created in code and
 * requests the device location on creation. Nearby addresses fill a RecyclerView page by page, and
 * pageIndex tracks the page in use. Camera moves, list scrolling, item taps and the buttons are
 * handled by listener objects built with this activity. A child screen's result with code 200 is
 * passed straight on to this screen's caller.
 */
package com.jd.lib.JDBusinessAddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.JDBusinessAddress.adapter.AddressMapAdapter;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.lbs.jdlocation.JDLocationManager;
import com.jingdong.common.lbs.jdlocation.JDLocationOption;
import com.jingdong.common.lbs.search.JDLbsSearchAddress;
import com.jingdong.common.lbs.search.JDLbsSearchManager;
import com.jingdong.common.lbs.search.JDLbsSearchOption;
import com.jingdong.common.ui.JDProgressBar;
import com.jingdong.jdsdk.mta.JDMtaUtils;
import com.jingdong.wireless.iconfont.widget.IconImageView;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

import java.util.ArrayList;

public class JDBusinessAddressMapActivity extends BaseActivity {
    TextView cityView;
    static String businessId = "";
    private ImageView locationIcon;
    private LinearLayout cityLayout;
    private LinearLayout searchAddressLayout;
    private RelativeLayout mapParent;
    private RecyclerView addressList;
    private MapView mapView;
    private IconImageView backIcon;
    TencentMap map;
    Marker poiMarker;
    Marker centerMarker;
    double latitude = 0;
    double longitude = 0;
    /**
     * Pages are counted from 1, and resetPageIndex restores that value.
     */
    int pageIndex = 1;
    JDProgressBar loadingBar;
    AddressMapAdapter addressAdapter;
    ArrayList<JDLbsSearchAddress> addresses = new ArrayList<>();

    /**
     * 重置分页页码
     */
    static int resetPageIndex(JDBusinessAddressMapActivity activity) {
        // Returns the value it stores, so a caller can reset the page and pass the page number in
        // one expression, for example to searchPois.
        activity.pageIndex = 1;
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_address_map);
        // Static and overwritten on each onCreate, so searchPois and requestLocation use the id
        // from the most recently created instance. It is null when the extra is missing.
        businessId = getIntent().getStringExtra("business_id");
        String cityName = getIntent().getStringExtra("city");
        JDMtaUtils.sendPagePv(getApplicationContext(), this, "", "LBSLocation_Reloacte", "");
        backIcon = findViewById(R.id.ba_icon_map_back);
        cityLayout = findViewById(R.id.ba_ll_map_city);
        cityView = findViewById(R.id.ba_tv_map_city);
        searchAddressLayout = findViewById(R.id.ba_ll_map_search_address);
        mapParent = findViewById(R.id.ba_rl_map_parent);
        locationIcon = findViewById(R.id.ba_iv_map_location);
        addressList = findViewById(R.id.ba_rv_map_address_list);
        loadingBar = findViewById(R.id.ba_pb_map_loading);
        if (!TextUtils.isEmpty(cityName)) {
            cityView.setText(cityName);
        }
        backIcon.setOnClickListener(new BackClickListener(this));
        cityLayout.setOnClickListener(new MapCityClickListener(this));
        searchAddressLayout.setOnClickListener(new SearchAddressClickListener(this));
        locationIcon.setOnClickListener(new LocationClickListener(this));
        // The map view is created here rather than inflated. The lifecycle overrides below
        // dereference it and depend on onCreate having run.
        mapView = new MapView(this);
        mapParent.addView(mapView);
        map = mapView.getMap();
        UiSettings setting = mapView.getUiSettings();
        setting.setLogoPosition(0);
        setting.setLogoScale(0.7f);
        setting.setScaleControlsEnabled(false);
        map.setOnMapCameraChangeListener(new CameraChangeListener(this));
        addressList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addressAdapter = new AddressMapAdapter(addresses);
        addressAdapter.setOnItemClickListener(new AddressItemClickListener(this));
        addressList.setAdapter(addressAdapter);
        addressList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        addressList.addOnScrollListener(new ListScrollListener(this));
        // Location is requested last, after the map and list are ready; the answer arrives
        // asynchronously through LocationCallback.
        requestLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused and destroyed before the activity itself, the reverse of the
        // resume order.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 请求当前位置
     */
    final void requestLocation() {
        JDLocationOption option = new JDLocationOption();
        option.setBusinessId(businessId);
        JDLocationManager.getInstance().getLatLng(option, new LocationCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 result from any request hands the child's data to this screen's caller and closes
        // this screen. The city check below still runs, because finish only schedules the close.
        if (resultCode == 200 && data != null) {
            setResult(resultCode, data);
            finish();
        }
        if (requestCode == 100 && data != null) {
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                cityView.setText(city);
            }
        }
    }

    /**
     * 按经纬度分页搜索周边的地址
     */
    static void searchPois(JDBusinessAddressMapActivity activity, double lat, double lng, int pageIndex) {
        // Queries radius 1000 around the given point for the requested page, ten results per page,
        // scoped by the static business id. Results go to PoiSearchCallback bound to the given
        // activity.
        JDLbsSearchOption option = new JDLbsSearchOption();
        option.setBusinessId(businessId);
        option.setLng(lng);
        option.setLat(lat);
        option.setRadius(1000);
        option.setPageSize(10);
        option.setPageIndex(pageIndex);
        JDLbsSearchManager.getInstance().getPOIsByLatLng(option, new PoiSearchCallback(activity));
    }
}
