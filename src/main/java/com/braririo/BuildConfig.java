package com.braririo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braririo.malta";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "maltaProdGoogle";
  public static final int VERSION_CODE = 447;
  public static final String VERSION_NAME = "4.2.1-build.447";
  public static final String FLAVOR_city = "malta";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_mobileServices = "google";
  public static final String URL_CDN = "https://cdn.tours.example/";
  public static final String USER_AGENT = "tours-android-app/4.2.1-build.447/com.braririo.malta";
}
