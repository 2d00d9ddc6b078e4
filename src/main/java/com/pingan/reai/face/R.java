package com.pingan.reai.face;

public final class R {
  public static final class string {
    public static final int app_name = com.pingan.authInterface.R.string.app_name;
  }
}
