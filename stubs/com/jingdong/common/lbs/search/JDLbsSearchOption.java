/*
 * JDLbsSearchManager reads these fields directly, pageIndex starts at 1, and the business id is
 * dropped.
 */
package com.jingdong.common.lbs.search;

/** Stand-in for the JD LBS request options. */
public class JDLbsSearchOption {
    double lat;
    double lng;
    int radius;
    int pageSize;
    int pageIndex = 1;
    String keyword;
    String city;

    public void setBusinessId(String businessId) {
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
