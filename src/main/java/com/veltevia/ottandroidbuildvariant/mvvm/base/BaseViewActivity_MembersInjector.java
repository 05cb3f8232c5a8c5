/*
 * Fills five dependency fields of a BaseViewActivity from javax.inject providers. The constructor
 * keeps the providers. injectMembers takes one value from each provider in declaration order and
 * passes it to the matching static setter, which assigns the instance field directly. Unlike the
 * fragment, dialog and bottom sheet injectors in this package, no DbController is set here.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base;

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewActivity_MembersInjector implements MembersInjector<BaseViewActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseViewActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider,
      Provider<ViewUtils> viewUtilsProvider, Provider<Gson> gsonProvider,
      Provider<LocalData> localDataProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  // Every provider is asked anew on each call. A provider that throws leaves the fields before it
  // assigned and the rest untouched.
  @Override
  public void injectMembers(BaseViewActivity instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
    injectViewUtils(instance, viewUtilsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalData(instance, localDataProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  // These setters are plain assignments with no null check, so a single field can be set without a
  // provider. They need the target fields to be reachable from this package.
  public static void injectAppDataStore(BaseViewActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

  public static void injectViewUtils(BaseViewActivity instance, ViewUtils viewUtils) {
    instance.viewUtils = viewUtils;
  }

  public static void injectGson(BaseViewActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLocalData(BaseViewActivity instance, LocalData localData) {
    instance.localData = localData;
  }

  public static void injectPreferencesHelper(BaseViewActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
