package com.lanvarix.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanvarix.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "0.1.0-ae6c204";
  public static final String API_BASE_URL = "https://api.service.example";
  public static final String WEB_BASE_URL = "https://service.example";
  public static final String GOOGLE_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
  public static final boolean USE_STUB_SIGN_IN = false;
}
