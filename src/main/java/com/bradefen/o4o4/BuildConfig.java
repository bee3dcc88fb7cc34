package com.bradefen.o4o4;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradefen.o4o4";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 580;
  public static final String VERSION_NAME = "6.994";
}
