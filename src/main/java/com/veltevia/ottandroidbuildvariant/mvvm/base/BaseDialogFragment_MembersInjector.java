/*
 * Fills the dependency fields of a BaseDialogFragment from six javax.inject providers, as a Dagger
 * MembersInjector. The constructor stores the providers. injectMembers draws one value from each
 * provider in declaration order and hands it to a static setter, which writes the value straight
 * into the instance's field. The fields must stay visible from this package, since they are
 * assigned directly rather than through methods.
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
public final class BaseDialogFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseDialogFragment<VB>> {
  // Each provider is asked for a value on every call, so reuse of an object across dialogs depends
  // on the providers' scoping. A provider that throws stops the sequence: fields set before it
  // keep their values and the later ones are never assigned.
  @Override
  public void injectMembers(BaseDialogFragment<VB> instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
    injectViewUtils(instance, viewUtilsProvider.get());
    injectDbController(instance, dbControllerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalData(instance, localDataProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public BaseDialogFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider,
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

  // Each static setter does one unchecked assignment. A caller can use them to set a single
  // dependency with a value already in hand.
  public static <VB extends ViewBinding> void injectAppDataStore(
      BaseDialogFragment<VB> instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

  public static <VB extends ViewBinding> void injectViewUtils(BaseDialogFragment<VB> instance,
      ViewUtils viewUtils) {
    instance.viewUtils = viewUtils;
  }

  public static <VB extends ViewBinding> void injectDbController(BaseDialogFragment<VB> instance,
      DbController dbController) {
    instance.dbController = dbController;
  }

  public static <VB extends ViewBinding> void injectGson(BaseDialogFragment<VB> instance,
      Gson gson) {
    instance.gson = gson;
  }

  public static <VB extends ViewBinding> void injectLocalData(BaseDialogFragment<VB> instance,
      LocalData localData) {
    instance.localData = localData;
  }

  public static <VB extends ViewBinding> void injectPreferencesHelper(
      BaseDialogFragment<VB> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  // Read on every injectMembers call and never replaced after construction.
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<DbController> dbControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;
}
