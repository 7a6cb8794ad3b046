/*
 * Listeners for the city picker. CityListCallback stores the full city list, then runs the filter
 * watcher on the current field text, so anything typed while the list was loading is applied.
 * CitySearchTextWatcher filters that list locally by substring and switches between the search
 * view and the location, index and history sections. A list row, a history chip and the
 * current-city label all go through CityItemClickListener.onItemClick, which saves the city to
 * history and returns its name with RESULT_OK. The relocate button asks the location service again
 * and only changes the current-city label.
 */
package com.jd.lib.JDBusinessAddress;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.jd.lib.JDBusinessAddress.adapter.BaseListAdapter;
import com.jingdong.common.lbs.jdlocation.JDLocationManager;
import com.jingdong.common.lbs.jdlocation.JDLocationOption;
import com.jingdong.common.lbs.search.JDLbsSearchCity;
import com.jingdong.common.lbs.search.JDLbsSearchManager;

import java.util.ArrayList;

/**
 * Behaves like BackOrCloseClickListener: it closes the picker with no result.
 */
class CloseClickListener extends BackOrCloseClickListener {
    CloseClickListener(Activity activity) {
        super(activity);
    }
}

class ClearClickListener implements View.OnClickListener {
    private final JDBusinessAddressCitySearchActivity activity;

    ClearClickListener(JDBusinessAddressCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Emptying the field makes CitySearchTextWatcher restore the location, index and history
        // sections and list every city again.
        activity.searchInput.setText("");
    }
}

class CityItemClickListener implements BaseListAdapter.OnItemClickListener<JDLbsSearchCity> {
    final JDBusinessAddressCitySearchActivity activity;

    CityItemClickListener(JDBusinessAddressCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(JDLbsSearchCity city) {
        // Saved before finishing, so the next picker shows this city first among the history
        // chips.
        JDBusinessAddressCitySearchActivity.saveHistory(city);
        // RESULT_OK, not 200: the map screen takes 200 for a chosen address.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", city.getName()));
        activity.finish();
    }
}

class CurrentCityClickListener extends CityItemClickListener implements View.OnClickListener {
    CurrentCityClickListener(JDBusinessAddressCitySearchActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // Builds a city from the label's text; only the name is set, because the name is all that
        // onItemClick returns.
        JDLbsSearchCity city = new JDLbsSearchCity();
        city.setName(activity.currentCityView.getText().toString());
        onItemClick(city);
    }
}

class HistoryCityClickListener extends CityItemClickListener implements View.OnClickListener {
    private final JDLbsSearchCity city;

    HistoryCityClickListener(JDBusinessAddressCitySearchActivity activity, JDLbsSearchCity city) {
        super(activity);
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        // Saving the chip's city again moves it to the front of the history without adding a
        // second copy.
        onItemClick(city);
    }
}

class RelocateClickListener implements View.OnClickListener, JDLocationManager.Listener {
    private final JDBusinessAddressCitySearchActivity activity;

    RelocateClickListener(JDBusinessAddressCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JDLocationOption option = new JDLocationOption();
        option.setBusinessId(JDBusinessAddressCitySearchActivity.businessId);
        // This listener is also the location callback, so the answer updates this screen's label.
        JDLocationManager.getInstance().getLatLng(option, this);
    }

    @Override
    public void onSuccess(double latitude, double longitude, String cityName) {
        // Only the label changes; nothing is returned until the user taps the label.
        activity.currentCityView.setText(cityName);
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

class CityListCallback implements JDLbsSearchManager.Listener<JDLbsSearchCity> {
    private final JDBusinessAddressCitySearchActivity activity;

    CityListCallback(JDBusinessAddressCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<JDLbsSearchCity> result) {
        // Appends to currentCities, the unfiltered list; the watcher copies matches into cities,
        // which the adapter shows.
        activity.currentCities.addAll(result);
        activity.loadingBar.setVisibility(View.GONE);
        // A new watcher is run by hand on the current text, so the list and the section visibility
        // match whatever was typed before the list arrived.
        new CitySearchTextWatcher(activity).afterTextChanged(activity.searchInput.getText());
    }

    @Override
    public void onFail(String message) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.noticeLayout.setVisibility(View.VISIBLE);
        activity.noticeView.setText(message);
    }
}

class CitySearchTextWatcher extends AfterTextWatcher {
    private final JDBusinessAddressCitySearchActivity activity;

    CitySearchTextWatcher(JDBusinessAddressCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        boolean searching = text.length() > 0;
        activity.clearIcon.setVisibility(searching ? View.VISIBLE : View.GONE);
        activity.locationLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
        activity.indexListLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
        // History shows only when the field is empty and at least one city is saved.
        activity.historyLayout.setVisibility(searching || activity.historyCities.isEmpty() ? View.GONE : View.VISIBLE);
        activity.cities.clear();
        for (JDLbsSearchCity city : activity.currentCities) {
            // A plain substring match: empty text matches every name, so clearing the field lists
            // all cities again.
            if (city.getName().contains(text)) {
                activity.cities.add(city);
            }
        }
        activity.cityAdapter.notifyDataSetChanged();
        // The no-match notice shows only while searching; its text is set every time, even while
        // it is hidden.
        activity.noticeLayout.setVisibility(searching && activity.cities.isEmpty() ? View.VISIBLE : View.GONE);
        activity.noticeView.setText("没有找到相关城市");
    }
}
