package com.dornenex.mycimavip;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dornenex.mycimavip";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.0.2";
  // Field from build type: release
  public static final String URLBASE = "https://settings-host.example/config.html";
}
