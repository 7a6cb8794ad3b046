/*
 * Binds map search results into rows showing title and full address; the first row shows one icon
 * and every other row shows another.
 */
package com.jd.lib.JDBusinessAddress.adapter;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.JDBusinessAddress.R;
import com.jingdong.common.lbs.search.JDLbsSearchAddress;

import java.util.ArrayList;

public class AddressMapAdapter extends BaseListAdapter<JDLbsSearchAddress> {
    public AddressMapAdapter(ArrayList<JDLbsSearchAddress> addresses) {
        super(addresses, R.layout.layout_business_address_map_list_item);
    }

    @Override
    void bind(View row, JDLbsSearchAddress address, int position) {
        // Both icons are set on every bind because rows are recycled, so a reused row must reset
        // the pair.
        row.findViewById(R.id.ba_ic_map_item_first).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.ba_ic_map_item_other).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.ba_tv_map_item_name)).setText(address.getTitle());
        ((TextView) row.findViewById(R.id.ba_tv_map_item_full_address)).setText(address.getFullAddress());
    }
}
