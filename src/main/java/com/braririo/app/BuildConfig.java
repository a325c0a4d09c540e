package com.braririo.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.braririo.malta";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "maltaProdGoogle";
  public static final String FLAVOR_city = "malta";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_mobileServices = "google";
  public static final String URL_CDN = "https://cdn.example/";
  public static final boolean DEBUG = false;
  public static final String USER_AGENT = "braririo-android-app/5.4.7-build.1407/com.braririo.malta";
  public static final int VERSION_CODE = 1407;
  public static final String VERSION_NAME = "5.4.7-build.1407";
}
