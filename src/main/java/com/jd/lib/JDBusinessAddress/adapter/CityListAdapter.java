/*
 * Shows each city as a row holding only its name, in the city list's row layout.
 */
package com.jd.lib.JDBusinessAddress.adapter;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.JDBusinessAddress.R;
import com.jingdong.common.lbs.search.JDLbsSearchCity;

import java.util.ArrayList;

public class CityListAdapter extends BaseListAdapter<JDLbsSearchCity> {
    public CityListAdapter(ArrayList<JDLbsSearchCity> cities) {
        super(cities, R.layout.layout_business_address_city_list_item);
    }

    @Override
    void bind(View row, JDLbsSearchCity city, int position) {
        ((TextView) row.findViewById(R.id.ba_tv_city_item_name)).setText(city.getName());
    }
}
