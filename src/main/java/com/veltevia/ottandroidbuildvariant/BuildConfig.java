package com.veltevia.ottandroidbuildvariant;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
