package com.garrovel.moto.externalmoto;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garrovel.moto.externalmoto";
  public static final String BUILD_TYPE = "release";
  public static final String API_BASE_URL = "https://api.moto.example/";
  public static final String FLAVOR = "pre";
  public static final String VERSION_NAME = "2.1.1";
  public static final int VERSION_CODE = 10;
}
