package com.garrovel.moto.motoservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garrovel.moto.motoservice";
  public static final String BUILD_TYPE = "release";
  // Field from product flavor: pre
  public static final String FLAVOR = "pre";
  public static final String H5_URL = "http://203.0.113.10:6602";
  public static final String WS_URL = "wss://service.example";
}
