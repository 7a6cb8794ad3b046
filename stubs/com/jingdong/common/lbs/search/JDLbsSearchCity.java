package com.jingdong.common.lbs.search;

/** Stand-in for the JD LBS city; code and centre come from JDLbsSearchManager's data. */
public class JDLbsSearchCity {
    private String name;
    int cityCode;
    double lat;
    double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
