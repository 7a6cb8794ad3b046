/*
 * Listeners for the address search screen. Each edit clears the result list. A non-empty keyword
 * then starts a search in the city shown, and an empty field shows the history chips or the
 * empty-history notice instead. Each search gets its own AddressSearchCallback holding its
 * keyword, so results are added only while the field still holds that keyword. Result rows and
 * history chips both end in chooseAddress, which saves the address to history, returns its JSON
 * with result code 200 and closes the screen. The city bar opens the city picker with request code
 * 100.
 */
package com.jd.lib.JDBusinessAddress;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jd.lib.JDBusinessAddress.adapter.BaseListAdapter;
import com.jingdong.common.lbs.businessAddress.JDBusinessAddress;
import com.jingdong.common.lbs.search.JDLbsSearchAddress;
import com.jingdong.common.lbs.search.JDLbsSearchManager;
import com.jingdong.common.lbs.search.JDLbsSearchOption;
import com.jingdong.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;

/**
 * Closes the screen without setting a result, so the caller gets RESULT_CANCELED; the city and map
 * screens reuse it through subclasses.
 */
class BackOrCloseClickListener implements View.OnClickListener {
    private final Activity activity;

    BackOrCloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

class SearchClearClickListener implements View.OnClickListener {
    private final JDBusinessAddressSearchActivity activity;

    SearchClearClickListener(JDBusinessAddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Emptying the field fires SearchTextWatcher with empty text, which restores the history
        // view, so no separate reset is needed here.
        activity.searchInput.setText("");
    }
}

class SearchCityClickListener implements View.OnClickListener {
    private final JDBusinessAddressSearchActivity activity;

    SearchCityClickListener(JDBusinessAddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the business id and the city now shown, so the picker can start from it; request
        // code 100 marks a city pick.
        activity.startActivityForResult(new Intent(activity, JDBusinessAddressCitySearchActivity.class)
                .putExtra("business_id", JDBusinessAddressSearchActivity.businessId)
                .putExtra("city", activity.cityView.getText().toString()), 100);
    }
}

class SearchItemClickListener implements BaseListAdapter.OnItemClickListener<JDLbsSearchAddress> {
    private final JDBusinessAddressSearchActivity activity;

    SearchItemClickListener(JDBusinessAddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(JDLbsSearchAddress result) {
        // Logs the click with the row's title, using the event and page ids held in the search
        // activity's static fields.
        JDMtaUtils.sendClickData(activity, JDBusinessAddressSearchActivity.eventId, result.getTitle(),
                JDBusinessAddressSearchActivity.pageId);
        // Uses the map screen's converter, so a search result and a map row turn into the same
        // JSON.
        chooseAddress(AddressItemClickListener.toBusinessAddress(result));
    }

    /**
     * Saves the address before returning it, so the next search screen lists it as a history chip.
     */
    void chooseAddress(JDBusinessAddress address) {
        JDBusinessAddressSearchActivity.saveHistory(address);
        activity.setResult(200, new Intent().putExtra("address", address.getJsonStr()));
        activity.finish();
    }
}

/**
 * A history chip reuses chooseAddress with its stored address, so it skips click logging and
 * conversion.
 */
class HistoryAddressClickListener extends SearchItemClickListener implements View.OnClickListener {
    private final JDBusinessAddress address;

    HistoryAddressClickListener(JDBusinessAddressSearchActivity activity, JDBusinessAddress address) {
        super(activity);
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        chooseAddress(address);
    }
}

/**
 * Lets watchers implement only afterTextChanged; the other two callbacks do nothing.
 */
abstract class AfterTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

class SearchTextWatcher extends AfterTextWatcher {
    private final JDBusinessAddressSearchActivity activity;

    SearchTextWatcher(JDBusinessAddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // Rows for the previous keyword are removed at once, before the new answer arrives.
        activity.searchResults.clear();
        activity.searchAdapter.notifyDataSetChanged();
        if (keyword.length() > 0) {
            activity.clearIcon.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.noticeLayout.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.VISIBLE);
            JDLbsSearchOption option = new JDLbsSearchOption();
            option.setBusinessId(JDBusinessAddressSearchActivity.businessId);
            option.setCity(activity.cityView.getText().toString());
            option.setKeyword(keyword);
            // Asks for up to 20 results per keyword; no further pages are requested from this
            // screen.
            option.setPageSize(20);
            // The callback carries this keyword, so an answer that arrives after the text has
            // changed can be recognised.
            JDLbsSearchManager.getInstance().searchPOIsByKeyword(option, new AddressSearchCallback(activity, keyword));
        } else {
            activity.clearIcon.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.GONE);
            boolean noHistory = activity.historyAddresses.isEmpty();
            activity.historyLayout.setVisibility(noHistory ? View.GONE : View.VISIBLE);
            // When history exists the notice is INVISIBLE rather than GONE, so it still keeps its
            // space in the layout.
            activity.noticeLayout.setVisibility(noHistory ? View.VISIBLE : View.INVISIBLE);
            activity.noticeText.setText("暂无历史搜索");
        }
    }
}

class AddressSearchCallback implements JDLbsSearchManager.Listener<JDLbsSearchAddress> {
    private final JDBusinessAddressSearchActivity activity;
    private final String keyword;

    AddressSearchCallback(JDBusinessAddressSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(ArrayList<JDLbsSearchAddress> result) {
        // An answer for a keyword no longer in the field is dropped.
        if (keyword.equals(activity.searchInput.getText().toString())) {
            activity.searchResults.addAll(result);
            activity.searchAdapter.notifyDataSetChanged();
            // Passing null hides the notice; an empty result shows the no-match text.
            showNotice(result.isEmpty() ? "没有找到相关地址" : null);
        }
    }

    @Override
    public void onFail(String message) {
        // Shows the service's failure message as the notice and stops the loading bar.
        showNotice(message);
    }

    /**
     * Always hides the loading bar; the notice layout is shown only for non-null text.
     */
    private void showNotice(String notice) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.noticeLayout.setVisibility(notice == null ? View.GONE : View.VISIBLE);
        activity.noticeText.setText(notice);
    }
}
