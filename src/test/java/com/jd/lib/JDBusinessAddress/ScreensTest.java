/*
 * Robolectric tests for the city picker, address search and map screens. Helpers start a screen
 * with fixed extras and set a fake last known GPS fix. They also run the main looper's posted
 * tasks and read a screen's finishing flag, result code and result extra as one string, so each
 * check is a single assertEquals. answer takes the next activity started for a result, sends back
 * a reply with both a city and an address extra, and returns the started class, request code and
 * extras.
 */
package com.jd.lib.JDBusinessAddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.JDBusinessAddress.storage.AddressCache;
import com.jingdong.common.lbs.businessAddress.JDBusinessAddress;
import com.jingdong.common.lbs.search.JDLbsSearchCity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * One full address as JSON, in the field order getJsonStr writes, so one string comparison
     * checks every field.
     */
    static final String SQUARE = "{\"provinceCode\":1,\"cityCode\":72,\"districtCode\":2800,\"townCode\":51000,\"fullAddress\":"
            + "\"北京市东城区天安门广场\",\"detailAddress\":\"天安门广场\",\"lng\":116.3976,\"lat\":39.9055,\"type\":\"广场\",\"title\":\"天安门广场\"}";

    // AddressCache's preferences are static, so each test empties the history.
    @Before
    public void clearHistory() {
        AddressCache.saveValue("cityHistory", "");
        AddressCache.saveValue("addressHistory", "");
    }

    static <T extends Activity> T start(Class<T> screen) {
        // Every screen gets business id b1, a start city and event and page ids; the click log and
        // the picker's extras are checked against these values.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("business_id", "b1")
                .putExtra("city", "上海").putExtra("event_id", "e1").putExtra("page_id", "p1")).setup().get();
    }

    static JDBusinessAddressCitySearchActivity city() {
        return start(JDBusinessAddressCitySearchActivity.class);
    }

    static JDBusinessAddressSearchActivity search() {
        return start(JDBusinessAddressSearchActivity.class);
    }

    static JDBusinessAddressMapActivity map() {
        // The fix is set before starting because the map locates on creation; without it, opening
        // shows the location-failure toast.
        locate(39.9087, 116.3975);
        return start(JDBusinessAddressMapActivity.class);
    }

    static void idle() {
        // Runs tasks posted to the main looper; tests call it after actions whose answers arrive
        // by posting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static View row(Activity activity, int group, int index) {
        return ((ViewGroup) activity.findViewById(group)).getChildAt(index);
    }

    static String result(Activity activity, String extra) {
        Intent data = shadowOf(activity).getResultIntent();
        // For example, a finished screen with RESULT_OK and city X gives "true -1 X"; with no
        // result intent the string ends in a space.
        return activity.isFinishing() + " " + shadowOf(activity).getResultCode() + " " + (data == null ? "" : data.getStringExtra(extra));
    }

    static String answer(Activity activity, int resultCode, String value) {
        var request = shadowOf(activity).getNextStartedActivityForResult();
        // Both extras carry the same value, so one reply works for a city request and for an
        // address request.
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent().putExtra("city", value).putExtra("address", value));
        // The extras print as a Bundle, so assertions also check exactly which extras were sent.
        return request.intent.getComponent().getShortClassName() + " " + request.requestCode + " " + request.intent.getExtras();
    }

    @Test
    public void cityPickerOpensAndRelocates() {
        AddressCache.saveValue("cityHistory", "[{name:深圳}]");
        var a = city();
        // The seeded history is loose JSON with unquoted keys and still shows as a chip; the
        // picker starts with three cities.
        assertEquals("上海 深圳 3", text(a.currentCityView) + " " + text(row(a, R.id.ba_fl_city_history, 0)) + " " + a.cities.size());
        locate(23.13, 113.26);
        // Relocation reads the new fix, and idle delivers the answer.
        a.findViewById(R.id.ba_tv_city_relocation).performClick();
        idle();
        assertEquals("广州", text(a.currentCityView));
    }

    @Test
    public void cityPickerFiltersAsTypedAndClearIconRestores() {
        var a = city();
        a.searchInput.setText("州");
        // 8 is View.GONE: while searching, the location section is hidden.
        assertEquals("广州 1 8", a.cities.get(0).getName() + " " + a.cities.size() + " " + a.locationLayout.getVisibility());
        a.clearIcon.performClick();
        // 0 is View.VISIBLE; after clearing, all three cities are listed again.
        assertEquals("3 0", a.cities.size() + " " + a.locationLayout.getVisibility());
    }

    @Test
    public void cityPickerReturnsARowAChipOrTheCurrentCity() {
        var a = city();
        // Row 2 is picked only to put it into history, so the next picker shows it as chip 0.
        row(a, R.id.ba_rv_city_list, 2).performClick();
        row(a = city(), R.id.ba_fl_city_history, 0).performClick();
        // -1 is Activity.RESULT_OK.
        assertEquals("true -1 广州", result(a, "city"));
        (a = city()).currentCityView.performClick();
        assertEquals("true -1 上海", result(a, "city"));
        // Newest first and with no repeat, although the same city was picked twice.
        assertEquals("[{\"name\":\"上海\"},{\"name\":\"广州\"}]", AddressCache.loadValue("cityHistory", ""));
    }

    @Test
    public void addressSearchOpens() {
        // With no saved history, the empty-history notice shows as soon as the screen opens.
        assertEquals("暂无历史搜索", text(search().noticeText));
        AddressCache.saveValue("addressHistory", "[{title:外滩}]");
        assertEquals("外滩", text(row(search(), R.id.ba_fl_address_history, 0)));
    }

    @Test
    public void addressSearchSearchesTheShownCityAsTypedAndClearIconRestores() {
        var a = search();
        a.searchInput.setText("外滩");
        idle();
        assertEquals("1 外滩", a.searchResults.size() + " " + a.searchResults.get(0).getTitle());
        a.searchInput.setText("外");
        // Typing and then clearing checks that the clear icon empties the results and brings back
        // the empty-history notice.
        a.clearIcon.performClick();
        idle();
        assertEquals("0 暂无历史搜索", a.searchResults.size() + " " + text(a.noticeText));
    }

    @Test
    public void addressSearchReturnsAResultOrAChip() {
        var a = search();
        a.searchInput.setText("外滩");
        idle();
        row(a, R.id.ba_rv_address_search_list, 0).performClick();
        String address = result(a, "address");
        // The analytics call is logged under its own tag, and the message carries the event id,
        // title and page id from start's extras.
        assertEquals("click e1 外滩 p1", ShadowLog.getLogsForTag("JDMtaUtils").get(0).msg);
        row(a = search(), R.id.ba_fl_address_history, 0).performClick();
        // The first pick saved the address, so the result row and the chip must return identical
        // JSON.
        assertEquals(address, result(a, "address"));
    }

    @Test
    public void historiesKeepSixNewestFirstWithoutDuplicatesAndEveryField() {
        // Unparseable city history does not stop saving; later saves replace it.
        AddressCache.saveValue("cityHistory", "broken");
        AddressCache.saveValue("addressHistory", "[" + SQUARE + "]");
        JDBusinessAddress address = JDBusinessAddressSearchActivity.loadHistory().get(0);
        assertEquals(SQUARE, address.getJsonStr());
        // Saves B through G, then C again: the history keeps six distinct entries, newest first,
        // with C moved to the front instead of repeated, so the order ends as C G F E D B.
        for (String name : "BCDEFGC".split("")) {
            JDLbsSearchCity city = new JDLbsSearchCity();
            city.setName(name);
            JDBusinessAddressCitySearchActivity.saveHistory(city);
            address.setTitle(name);
            JDBusinessAddressSearchActivity.saveHistory(address);
        }
        assertEquals("CGFEDB", AddressCache.loadValue("cityHistory", "").replaceAll("[^A-Z]", ""));
        // The regex reduces each saved address to the letter of its title.
        assertEquals("CGFEDB", AddressCache.loadValue("addressHistory", "").replaceAll(".*?\"title\":\"(\\w)\"}", "$1").replace("]", ""));
    }

    @Test
    public void mapOpensAtTheDeviceWithTheNearestPoisAndRelocates() {
        var a = start(JDBusinessAddressMapActivity.class);
        // Without a fix, the map shows the failure toast and the loading bar is GONE (8).
        assertEquals("定位失败 8", ShadowToast.getTextOfLatestToast() + " " + a.loadingBar.getVisibility());
        a = map();
        assertEquals("10 天安门东地铁站", a.addresses.size() + " " + text(row(a, R.id.ba_rv_map_address_list, 0).findViewById(R.id.ba_tv_map_item_name)));
        locate(31.24, 121.49);
        // pageIndex is set to 2 so the check shows that relocating restarts at page one and
        // replaces the ten rows.
        a.pageIndex = 2;
        a.findViewById(R.id.ba_iv_map_location).performClick();
        idle();
        assertEquals("31.24 1 外滩", a.centerMarker.getLatitude() + " " + a.addresses.size() + " " + a.addresses.get(0).getTitle());
    }

    @Test
    public void mapListScrolledToItsEndLoadsTheNextPageOnce() {
        var a = map();
        View list = a.findViewById(R.id.ba_rv_map_address_list);
        // Scrolls to the end, back, then to the end again before idling: the visible bar blocks
        // the second request, so only page 2 is fetched.
        list.scrollBy(0, 5000);
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
        idle();
        assertEquals("2 11", a.pageIndex + " " + a.addresses.size());
    }

    @Test
    public void mapReturnsTheChosenRowWithEveryField() {
        var a = map();
        // Row 1 is the point whose fields match SQUARE.
        row(a, R.id.ba_rv_map_address_list, 1).performClick();
        assertEquals("true 200 " + SQUARE, result(a, "address"));
    }

    @Test
    public void searchAndMapOpenTheCityPickerAndShowItsChoice() {
        var a = search();
        var b = map();
        a.findViewById(R.id.ba_ll_address_search_city).performClick();
        b.findViewById(R.id.ba_ll_map_city).performClick();
        // -1 is RESULT_OK; both screens send the same extras and both show the returned city.
        String opened = answer(a, -1, "深圳");
        assertEquals(opened, answer(b, -1, "深圳"));
        assertEquals(".JDBusinessAddressCitySearchActivity 100 Bundle[{city=上海, business_id=b1}] 深圳 深圳",
                opened + " " + text(a.cityView) + " " + text(b.cityView));
    }

    @Test
    public void mapSearchBarHandsTheChosenAddressUp() {
        var a = map();
        a.findViewById(R.id.ba_ll_map_search_address).performClick();
        // The map answers request 101 with code 200 and passes the address JSON on to its own
        // caller.
        assertEquals(".JDBusinessAddressSearchActivity 101 Bundle[{city=上海, business_id=b1}]", answer(a, 200, "{}"));
        assertEquals("true 200 {}", result(a, "address"));
    }

    @Test
    public void backAndCloseGiveNoResult() {
        // search() appears twice because the search screen has two buttons, back and close.
        Activity[] screens = {city(), search(), search(), map()};
        int[] buttons = {R.id.ba_tv_city_search_close, R.id.ba_icon_address_back, R.id.ba_tv_address_search_close, R.id.ba_icon_map_back};
        for (int i = 0; i < 4; i++) {
            screens[i].findViewById(buttons[i]).performClick();
            // 0 is RESULT_CANCELED and there is no result intent, so the extra part is empty.
            assertEquals("true 0 ", result(screens[i], "city"));
        }
    }
}
