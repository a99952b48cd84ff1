package com.bradebex.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "br.com.lannevio.funcesp";

  public static final String BUILD_TYPE = "prodRelease";

  public static final String FLAVOR = "funcesp";

  public static final int VERSION_CODE = 390;

  public static final String VERSION_NAME = "3.69.0";

  public static final boolean OTA = false;

  public static final String CONFIGURATION_KEY_OTA = "";

  public static final String CONFIGURATION_KEY_PROD = "";
}
