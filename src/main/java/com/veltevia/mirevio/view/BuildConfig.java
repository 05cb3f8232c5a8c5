package com.veltevia.mirevio.view;

public final class BuildConfig {
}
