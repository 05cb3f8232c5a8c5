/*
 * Dagger factory that supplies the Gson instance by calling provideGson on the DataModule
 * singleton and rejecting null.
 */
package com.veltevia.mirevio.view.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
@Override
public Gson get() {
return provideGson();
}

public static Gson provideGson() {
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGson());
}

/**
 * No dependencies, so this single instance is shared.
 */
public static final class InstanceHolder {
public static final DataModule_ProvideGsonFactory INSTANCE = new DataModule_ProvideGsonFactory();
}
}
