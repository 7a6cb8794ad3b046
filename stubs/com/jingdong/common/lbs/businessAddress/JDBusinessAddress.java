/*
 * Each setter stores its value under a fixed key in first-set order, and getJsonStr writes only
 * the keys that were set as one JSON object.
 */
package com.jingdong.common.lbs.businessAddress;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the JD LBS address that the screens hand back as JSON. */
public class JDBusinessAddress {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setProvinceCode(int provinceCode) {
        fields.put("provinceCode", provinceCode);
    }

    public void setCityCode(int cityCode) {
        fields.put("cityCode", cityCode);
    }

    public void setDistrictCode(int districtCode) {
        fields.put("districtCode", districtCode);
    }

    public void setTownCode(int townCode) {
        fields.put("townCode", townCode);
    }

    public void setFullAddress(String fullAddress) {
        fields.put("fullAddress", fullAddress);
    }

    public void setDetailAddress(String detailAddress) {
        fields.put("detailAddress", detailAddress);
    }

    public void setType(String type) {
        fields.put("type", type);
    }

    public String getTitle() {
        return (String) fields.get("title");
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setLat(double lat) {
        fields.put("lat", lat);
    }

    public void setLng(double lng) {
        fields.put("lng", lng);
    }

    public String getJsonStr() {
        return new JSONObject(fields).toString();
    }
}
