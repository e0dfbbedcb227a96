package com.sg.gardatro;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tencent.tmgp.gardatro";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tengxunyingyongbao";
    public static final int VERSION_CODE = 180;
    public static final String VERSION_NAME = "1.8.0";
}
