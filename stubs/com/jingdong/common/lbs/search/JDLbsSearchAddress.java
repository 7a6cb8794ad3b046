/*
 * Wraps one split data line without checks, and the number getters parse their column on each
 * call, so a bad value throws only when it is read.
 */
package com.jingdong.common.lbs.search;

/**
 * Stand-in for the JD LBS search result (a POI), a line of JDLbsSearchManager's data:
 * poi,title,fullAddress,detailAddress,type,provinceCode,cityCode,districtCode,townCode,lat,lng
 */
public class JDLbsSearchAddress {
    private final String[] fields;

    JDLbsSearchAddress(String[] fields) {
        this.fields = fields;
    }

    public String getTitle() {
        return fields[1];
    }

    public String getFullAddress() {
        return fields[2];
    }

    public String getDetailAddress() {
        return fields[3];
    }

    public String getType() {
        return fields[4];
    }

    public int getProvinceCode() {
        return Integer.parseInt(fields[5]);
    }

    public int getCityCode() {
        return Integer.parseInt(fields[6]);
    }

    public int getDistrictCode() {
        return Integer.parseInt(fields[7]);
    }

    public int getTownCode() {
        return Integer.parseInt(fields[8]);
    }

    public double getLat() {
        return Double.parseDouble(fields[9]);
    }

    public double getLng() {
        return Double.parseDouble(fields[10]);
    }
}
