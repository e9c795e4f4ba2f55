package com.valtetor.lianliankan7.mi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valtetor.lianliankan7.mi";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "100.103";
  public static final int VERSION_CODE = 103;
}
