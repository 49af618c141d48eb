package com.gartara.android_core_ui;

/** Build constants of this module; the app is built as a release build. */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
