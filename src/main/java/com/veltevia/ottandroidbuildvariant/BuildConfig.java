package com.veltevia.ottandroidbuildvariant;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
  // Field from build type: release
  public static final Boolean IS_HUAWEI = false;
}
