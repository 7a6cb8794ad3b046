/*
 * Address search screen. It shows the caller's city and lists up to six previously chosen
 * addresses as tappable chips. Typed text drives a search whose results fill a RecyclerView.
 * Business, event and page ids from the intent are stored in static fields. Chosen addresses are
 * kept in AddressCache as a JSON array under one key: saveHistory writes it, and loadHistory reads
 * back codes, texts, coordinates, type and title.
 */
package com.jd.lib.JDBusinessAddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jd.lib.JDBusinessAddress.adapter.AddressSearchAdapter;
import com.jd.lib.JDBusinessAddress.storage.AddressCache;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.lbs.businessAddress.JDBusinessAddress;
import com.jingdong.common.lbs.search.JDLbsSearchAddress;
import com.jingdong.common.ui.JDProgressBar;
import com.jingdong.sdk.utils.DPIUtil;
import com.jingdong.wireless.iconfont.widget.IconImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JDBusinessAddressSearchActivity extends BaseActivity {
    /**
     * Static, so each onCreate overwrites them for all instances and for static code; any of them
     * is null when its extra is absent.
     */
    static String businessId = "";
    static String eventId = "";
    static String pageId = "";
    private LinearLayout cityLayout;
    TextView cityView;
    private TextView closeView;
    EditText searchInput;
    IconImageView clearIcon;
    private RecyclerView searchList;
    LinearLayout noticeLayout;
    LinearLayout historyLayout;
    TextView noticeText;
    private IconImageView backIcon;
    private FlexboxLayout historyFlexbox;
    AddressSearchAdapter searchAdapter;
    JDProgressBar loadingBar;

    ArrayList<JDLbsSearchAddress> searchResults = new ArrayList<>();
    ArrayList<JDBusinessAddress> historyAddresses = new ArrayList<>();
    /**
     * One listener instance serves both the back icon and the close text, so both controls behave
     * the same.
     */
    private View.OnClickListener backClickListener = new BackOrCloseClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_address_search);
        businessId = getIntent().getStringExtra("business_id");
        eventId = getIntent().getStringExtra("event_id");
        pageId = getIntent().getStringExtra("page_id");
        String cityName = getIntent().getStringExtra("city");
        backIcon = findViewById(R.id.ba_icon_address_back);
        cityLayout = findViewById(R.id.ba_ll_address_search_city);
        cityView = findViewById(R.id.ba_tv_address_search_city);
        closeView = findViewById(R.id.ba_tv_address_search_close);
        searchInput = findViewById(R.id.ba_et_address_search);
        clearIcon = findViewById(R.id.ba_icon_address_clear);
        searchList = findViewById(R.id.ba_rv_address_search_list);
        noticeLayout = findViewById(R.id.ba_ll_address_notice);
        noticeText = findViewById(R.id.ba_tv_address_notice);
        loadingBar = findViewById(R.id.ba_pb_address_loading);
        historyLayout = findViewById(R.id.ba_ll_address_history);
        historyFlexbox = findViewById(R.id.ba_fl_address_history);
        if (!TextUtils.isEmpty(cityName)) {
            cityView.setText(cityName);
        }
        backIcon.setOnClickListener(backClickListener);
        closeView.setOnClickListener(backClickListener);
        historyAddresses.addAll(loadHistory());
        // With no history, the notice says there is no search history yet. Otherwise the notice is
        // made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (historyAddresses.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText("暂无历史搜索");
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.INVISIBLE);
            for (JDBusinessAddress address : historyAddresses) {
                // Reuses the city history chip layout. It is inflated without a parent, so the
                // Flexbox params below set the size and the 15 dp left and top margins.
                TextView text = (TextView) getLayoutInflater().inflate(R.layout.layout_business_address_city_history_item, null);
                text.setText(address.getTitle());
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DPIUtil.dip2px(this, 15), DPIUtil.dip2px(this, 15), 0, 0);
                text.setLayoutParams(params);
                text.setOnClickListener(new HistoryAddressClickListener(this, address));
                historyFlexbox.addView(text);
            }
        }
        clearIcon.setOnClickListener(new SearchClearClickListener(this));
        cityLayout.setOnClickListener(new SearchCityClickListener(this));
        searchList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchAdapter = new AddressSearchAdapter(searchResults);
        searchAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        searchList.setAdapter(searchAdapter);
        searchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 100 that carries a non-empty city changes the shown city;
        // every other result is ignored here.
        if (requestCode == 100 && data != null) {
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                cityView.setText(city);
            }
        }
    }


    /**
     * @return 读取缓存的历史选择的地址
     */
    static ArrayList<JDBusinessAddress> loadHistory() {
        // Each field falls back to a default when its key is absent: 0 for the codes and
        // coordinates, empty text for the strings. Any parse failure, including no stored value,
        // gives an empty list rather than null.
        try {
            ArrayList<JDBusinessAddress> list = new ArrayList<>();
            String json = AddressCache.loadValue("addressHistory", "");
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JDBusinessAddress address = new JDBusinessAddress();
                address.setProvinceCode(object.optInt("provinceCode"));
                address.setCityCode(object.optInt("cityCode"));
                address.setDistrictCode(object.optInt("districtCode"));
                address.setTownCode(object.optInt("townCode"));
                address.setFullAddress(object.optString("fullAddress"));
                address.setDetailAddress(object.optString("detailAddress"));
                address.setLng(object.optDouble("lng", 0d));
                address.setLat(object.optDouble("lat", 0d));
                address.setType(object.optString("type"));
                address.setTitle(object.optString("title"));
                list.add(address);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 保存选择的地址到历史记录，最新的排在最前面，最多保留6条
     */
    static void saveHistory(JDBusinessAddress address) {
        try {
            // Same ordering as the city history: the new address goes first, an older entry with
            // an equal title is dropped, and one item is trimmed beyond six. Example: stored
            // titles A to F plus new G makes seven, so F is dropped.
            ArrayList<JDBusinessAddress> list = new ArrayList<>();
            list.add(address);
            ArrayList<JDBusinessAddress> history = loadHistory();
            int duplicateIndex = -1;
            for (int j = 0; j < history.size(); j++) {
                // Entries are matched by title. A null title on the new address throws here, and
                // the catch then skips the whole save.
                if (address.getTitle().equals(history.get(j).getTitle())) {
                    duplicateIndex = j;
                }
            }
            if (duplicateIndex >= 0) {
                history.remove(duplicateIndex);
            }
            list.addAll(history);
            if (list.size() > 6) {
                list.remove(list.size() - 1);
            }
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                // Each entry is stored as its getJsonStr text parsed into an object, so
                // loadHistory can restore only the keys that text holds. Text that cannot be
                // parsed aborts the save.
                jsonArray.put(new JSONObject(list.get(i).getJsonStr()));
            }
            AddressCache.saveValue("addressHistory", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
