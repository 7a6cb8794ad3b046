package com.jingdong.common.lbs.jdlocation;

/** Stand-in for the JD location request options: the device position needs no business id. */
public class JDLocationOption {
    public void setBusinessId(String businessId) {
    }
}
