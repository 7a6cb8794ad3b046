/*
 * Shows each keyword search result as a row with its title and full address, in the search list's
 * row layout; BaseListAdapter handles clicks.
 */
package com.jd.lib.JDBusinessAddress.adapter;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.JDBusinessAddress.R;
import com.jingdong.common.lbs.search.JDLbsSearchAddress;

import java.util.ArrayList;

public class AddressSearchAdapter extends BaseListAdapter<JDLbsSearchAddress> {
    public AddressSearchAdapter(ArrayList<JDLbsSearchAddress> addresses) {
        super(addresses, R.layout.layout_business_address_search_list_item);
    }

    @Override
    void bind(View row, JDLbsSearchAddress address, int position) {
        ((TextView) row.findViewById(R.id.ba_tv_search_item_name)).setText(address.getTitle());
        ((TextView) row.findViewById(R.id.ba_tv_search_item_full_address)).setText(address.getFullAddress());
    }
}
