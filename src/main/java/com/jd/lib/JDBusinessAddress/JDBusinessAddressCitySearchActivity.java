/*
 * Screen for choosing a city. It shows the city passed by the caller and lists previously chosen
 * cities as tappable chips. It also loads the full city list asynchronously into a RecyclerView.
 * Listener objects built with this activity handle taps, clearing, relocation and text changes.
 * Chosen cities are kept in AddressCache as a JSON array of names under one key; both static
 * helpers read that stored value rather than the activity's lists.
 */
package com.jd.lib.JDBusinessAddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jd.lib.JDBusinessAddress.adapter.CityListAdapter;
import com.jd.lib.JDBusinessAddress.storage.AddressCache;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.lbs.search.JDLbsSearchCity;
import com.jingdong.common.lbs.search.JDLbsSearchManager;
import com.jingdong.common.lbs.search.JDLbsSearchOption;
import com.jingdong.common.ui.JDProgressBar;
import com.jingdong.sdk.utils.DPIUtil;
import com.jingdong.wireless.iconfont.widget.IconImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JDBusinessAddressCitySearchActivity extends BaseActivity {
    /**
     * Static, so it holds the id from the most recently created instance and is visible to static
     * code. Each onCreate overwrites it from the intent, and it becomes null when the extra is
     * absent.
     */
    static String businessId = "";
    private TextView closeButton;
    TextView currentCityView;
    private TextView relocateView;
    EditText searchInput;
    IconImageView clearIcon;
    RecyclerView cityList;
    LinearLayout indexListLayout;
    LinearLayout noticeLayout;
    TextView noticeView;
    JDProgressBar loadingBar;
    LinearLayout historyLayout;
    RelativeLayout locationLayout;
    private FlexboxLayout historyFlexbox;
    CityListAdapter cityAdapter;
    ArrayList<JDLbsSearchCity> cities = new ArrayList<>();
    ArrayList<JDLbsSearchCity> currentCities = new ArrayList<>();
    ArrayList<JDLbsSearchCity> historyCities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_address_city_search);
        businessId = getIntent().getStringExtra("business_id");
        String cityName = getIntent().getStringExtra("city");
        closeButton = findViewById(R.id.ba_tv_city_search_close);
        currentCityView = findViewById(R.id.ba_tv_city_cur);
        searchInput = findViewById(R.id.ba_et_city_search);
        clearIcon = findViewById(R.id.ba_icon_city_clear);
        relocateView = findViewById(R.id.ba_tv_city_relocation);
        cityList = findViewById(R.id.ba_rv_city_list);
        noticeLayout = findViewById(R.id.ba_ll_city_notice);
        noticeView = findViewById(R.id.ba_tv_city_notice);
        loadingBar = findViewById(R.id.ba_pb_city_loading);
        historyLayout = findViewById(R.id.ba_ll_city_history);
        historyFlexbox = findViewById(R.id.ba_fl_city_history);
        locationLayout = findViewById(R.id.ba_rl_city_location);
        indexListLayout = findViewById(R.id.ba_ll_index_list);
        if (!TextUtils.isEmpty(cityName)) {
            currentCityView.setText(cityName);
        }
        closeButton.setOnClickListener(new CloseClickListener(this));
        clearIcon.setOnClickListener(new ClearClickListener(this));
        currentCityView.setOnClickListener(new CurrentCityClickListener(this));
        relocateView.setOnClickListener(new RelocateClickListener(this));
        // History is read from storage only once here, so cities saved while this screen is open
        // do not show as chips until the screen is created again.
        historyCities.addAll(loadHistory());
        if (historyCities.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            for (JDLbsSearchCity city : historyCities) {
                // Inflated with no parent, so the XML root's layout attributes are ignored. The
                // FlexboxLayout params below set wrap-content size and a 15 dp left and top
                // margin, converted to pixels.
                TextView text = (TextView) getLayoutInflater().inflate(R.layout.layout_business_address_city_history_item, null);
                text.setText(city.getName());
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DPIUtil.dip2px(this, 15), DPIUtil.dip2px(this, 15), 0, 0);
                text.setLayoutParams(params);
                text.setOnClickListener(new HistoryCityClickListener(this, city));
                historyFlexbox.addView(text);
            }
        }
        cityList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cityAdapter = new CityListAdapter(cities);
        cityAdapter.setOnItemClickListener(new CityItemClickListener(this));
        cityList.setAdapter(cityAdapter);
        cityList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The spinner is shown before the asynchronous request starts; nothing in this method
        // hides it again.
        loadingBar.setVisibility(View.VISIBLE);
        JDLbsSearchOption option = new JDLbsSearchOption();
        option.setBusinessId(businessId);
        JDLbsSearchManager.getInstance().getCityList(option, new CityListCallback(this));
        searchInput.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @return 读取缓存的历史选择的城市
     */
    static ArrayList<JDLbsSearchCity> loadHistory() {
        // Only each stored city's name is restored. Any failure, including a missing or malformed
        // stored value, is caught and gives an empty list, so callers never get null.
        try {
            ArrayList<JDLbsSearchCity> list = new ArrayList<>();
            String json = AddressCache.loadValue("cityHistory", "");
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JDLbsSearchCity city = new JDLbsSearchCity();
                city.setName(object.optString("name"));
                list.add(city);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 保存选择的城市到历史记录，最新的排在最前面，最多保留6条
     */
    static void saveHistory(JDLbsSearchCity city) {
        // The chosen city goes first, then the stored history minus any entry with the same name,
        // then one entry is trimmed from the end. Example: stored A,B,C,D,E,F and saving G gives
        // G,A,B,C,D,E,F, which is seven items, so F is dropped. Saving C instead removes the old C
        // and gives C,A,B,D,E,F with no trimming.
        try {
            ArrayList<JDLbsSearchCity> list = new ArrayList<>();
            list.add(city);
            ArrayList<JDLbsSearchCity> history = loadHistory();
            // If several stored entries share the name, only the last match is removed.
            int duplicateIndex = -1;
            for (int j = 0; j < history.size(); j++) {
                // A city with a null name throws here, and the catch below then skips the save
                // entirely.
                if (city.getName().equals(history.get(j).getName())) {
                    duplicateIndex = j;
                }
            }
            if (duplicateIndex >= 0) {
                history.remove(duplicateIndex);
            }
            list.addAll(history);
            // Only one item is removed. That keeps the cap at six as long as the stored list was
            // written by this method, because at most one item is added.
            if (list.size() > 6) {
                list.remove(list.size() - 1);
            }
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject();
                // Only the name is persisted, matching the single field loadHistory reads back.
                object.put("name", list.get(i).getName());
                jsonArray.put(object);
            }
            AddressCache.saveValue("cityHistory", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
