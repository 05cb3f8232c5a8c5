package com.veltevia.ottandroidbuildvariant;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
  public static final Boolean IS_HUAWEI = Boolean.parseBoolean("false");
}
