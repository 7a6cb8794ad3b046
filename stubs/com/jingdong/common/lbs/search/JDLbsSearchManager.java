/*
 * Every city and POI line of the data file is loaded once, when the singleton is built, and lines
 * of other kinds are skipped. Each search filters, sorts and pages these lists in memory and
 * always posts its result through onSuccess. A keyword city missing from the data gives the code
 * -1.
 */
package com.jingdong.common.lbs.search;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Replacement for the JD LBS search server: answers from lbs-data.csv beside this class, a page
 * (1-based) at a time, posted to the main thread as a network answer would be.
 */
public class JDLbsSearchManager {
    public interface Listener<T> {
        void onSuccess(ArrayList<T> result);

        void onFail(String message);
    }

    private static final JDLbsSearchManager INSTANCE = new JDLbsSearchManager();
    private final ArrayList<JDLbsSearchCity> cities = new ArrayList<>();
    private final ArrayList<JDLbsSearchAddress> pois = new ArrayList<>();

    private JDLbsSearchManager() {
        Scanner lines = new Scanner(getClass().getResourceAsStream("lbs-data.csv"), "UTF-8");
        while (lines.hasNextLine()) {
            String[] fields = lines.nextLine().split(",");
            // city,name,cityCode,lat,lng
            if (fields[0].equals("city")) {
                JDLbsSearchCity city = new JDLbsSearchCity();
                city.setName(fields[1]);
                city.cityCode = Integer.parseInt(fields[2]);
                city.lat = Double.parseDouble(fields[3]);
                city.lng = Double.parseDouble(fields[4]);
                cities.add(city);
            } else if (fields[0].equals("poi")) {
                pois.add(new JDLbsSearchAddress(fields));
            }
        }
    }

    public static JDLbsSearchManager getInstance() {
        return INSTANCE;
    }

    public void getCityList(JDLbsSearchOption option, Listener<JDLbsSearchCity> listener) {
        answer(listener, new ArrayList<>(cities));
    }

    /** POIs within the radius (metres) of the position, nearest first. */
    public void getPOIsByLatLng(JDLbsSearchOption option, Listener<JDLbsSearchAddress> listener) {
        answer(listener, page(pois.stream().filter(poi -> distance(option.lat, option.lng, poi.getLat(), poi.getLng()) <= option.radius)
                .sorted(Comparator.comparingDouble(poi -> distance(option.lat, option.lng, poi.getLat(), poi.getLng()))), option));
    }

    /** POIs of the option's city whose title or full address holds the keyword. */
    public void searchPOIsByKeyword(JDLbsSearchOption option, Listener<JDLbsSearchAddress> listener) {
        int cityCode = cities.stream().filter(city -> city.getName().equals(option.city)).mapToInt(city -> city.cityCode)
                .findFirst().orElse(-1);
        answer(listener, page(pois.stream().filter(poi -> poi.getCityCode() == cityCode
                && (poi.getTitle().contains(option.keyword) || poi.getFullAddress().contains(option.keyword))), option));
    }

    public JDLbsSearchCity nearestCity(double lat, double lng) {
        return cities.stream().min(Comparator.comparingDouble(city -> distance(lat, lng, city.lat, city.lng))).get();
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /**
     * For example, pageIndex 2 with pageSize 10 skips 10 matches and keeps at most 10.
     */
    private static <T> ArrayList<T> page(Stream<T> found, JDLbsSearchOption option) {
        return found.skip((option.pageIndex - 1L) * option.pageSize).limit(option.pageSize).collect(Collectors.toCollection(ArrayList::new));
    }

    private static <T> void answer(Listener<T> listener, ArrayList<T> result) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    }
}
