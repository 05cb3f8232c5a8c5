/*
 * Fills the dependency fields of a BaseViewFragment from six javax.inject providers, as a Dagger
 * MembersInjector. The constructor keeps the providers. injectMembers pulls one value from each
 * provider in a fixed order and passes it to a static setter, which assigns the matching field on
 * the fragment. Since the fields are written directly, they must remain accessible from this
 * package.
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
public final class BaseViewFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseViewFragment<VB>> {
  // get() is called on each provider for every fragment injected, so whether fragments share an
  // instance is decided by the providers' scoping. If one provider fails, the fields assigned
  // before it keep their values and the later ones stay unset.
  @Override
  public void injectMembers(BaseViewFragment<VB> instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
    injectViewUtils(instance, viewUtilsProvider.get());
    injectDbController(instance, dbControllerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalData(instance, localDataProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public BaseViewFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider,
      Provider<ViewUtils> viewUtilsProvider, Provider<DbController> dbControllerProvider,
      Provider<Gson> gsonProvider, Provider<LocalData> localDataProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.dbControllerProvider = dbControllerProvider;
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  // Each static setter does a single assignment with no null check. A caller can use them to set
  // one field with a value it already holds.
  public static <VB extends ViewBinding> void injectAppDataStore(BaseViewFragment<VB> instance,
      AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

  public static <VB extends ViewBinding> void injectViewUtils(BaseViewFragment<VB> instance,
      ViewUtils viewUtils) {
    instance.viewUtils = viewUtils;
  }

  public static <VB extends ViewBinding> void injectDbController(BaseViewFragment<VB> instance,
      DbController dbController) {
    instance.dbController = dbController;
  }

  public static <VB extends ViewBinding> void injectGson(BaseViewFragment<VB> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <VB extends ViewBinding> void injectLocalData(BaseViewFragment<VB> instance,
      LocalData localData) {
    instance.localData = localData;
  }

  public static <VB extends ViewBinding> void injectPreferencesHelper(
      BaseViewFragment<VB> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  // Stored once in the constructor and read on every injectMembers call.
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<DbController> dbControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;
}
