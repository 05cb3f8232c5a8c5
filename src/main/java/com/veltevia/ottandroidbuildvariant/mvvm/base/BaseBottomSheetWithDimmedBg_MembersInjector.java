/*
 * Fills the dependency fields of a BaseBottomSheetWithDimmedBg from six javax.inject providers, as
 * a Dagger MembersInjector. The constructor keeps the providers. injectMembers takes one value
 * from each provider in a fixed order and passes it to the matching static setter, which assigns
 * the field on the instance directly. Because these are plain field writes, the target fields must
 * stay reachable from this package, or this class no longer compiles.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base;

import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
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
public final class BaseBottomSheetWithDimmedBg_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseBottomSheetWithDimmedBg<VB>> {
  // Calls get() on every provider each time an instance is injected. Whether two sheets share one
  // AppDataStore or Gson therefore depends on how the providers are scoped, not on this class. If
  // a provider throws, the fields set by earlier lines stay set and the later ones stay untouched.
  @Override
  public void injectMembers(BaseBottomSheetWithDimmedBg<VB> instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
    injectViewUtils(instance, viewUtilsProvider.get());
    injectDbController(instance, dbControllerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalData(instance, localDataProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public BaseBottomSheetWithDimmedBg_MembersInjector(
      Provider<AppDataStore> appDataStoreProvider, Provider<ViewUtils> viewUtilsProvider,
      Provider<DbController> dbControllerProvider, Provider<Gson> gsonProvider,
      Provider<LocalData> localDataProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.dbControllerProvider = dbControllerProvider;
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  // Each static setter only assigns its field and does no null check. A caller can use them to set
  // one dependency without going through a provider.
  public static <VB extends ViewBinding> void injectAppDataStore(
      BaseBottomSheetWithDimmedBg<VB> instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

  public static <VB extends ViewBinding> void injectViewUtils(
      BaseBottomSheetWithDimmedBg<VB> instance, ViewUtils viewUtils) {
    instance.viewUtils = viewUtils;
  }

  public static <VB extends ViewBinding> void injectDbController(
      BaseBottomSheetWithDimmedBg<VB> instance, DbController dbController) {
    instance.dbController = dbController;
  }

  public static <VB extends ViewBinding> void injectGson(
      BaseBottomSheetWithDimmedBg<VB> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <VB extends ViewBinding> void injectLocalData(
      BaseBottomSheetWithDimmedBg<VB> instance, LocalData localData) {
    instance.localData = localData;
  }

  public static <VB extends ViewBinding> void injectPreferencesHelper(
      BaseBottomSheetWithDimmedBg<VB> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  // Kept for the injector's whole lifetime and read again on every injectMembers call.
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<DbController> dbControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;
}
