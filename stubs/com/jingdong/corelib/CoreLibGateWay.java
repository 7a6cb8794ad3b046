package com.jingdong.corelib;

/** Stand-in for the JD core library's start-up: the other stand-ins need nothing set up. */
public class CoreLibGateWay {
    public static void init(boolean isDebug) {
    }
}
