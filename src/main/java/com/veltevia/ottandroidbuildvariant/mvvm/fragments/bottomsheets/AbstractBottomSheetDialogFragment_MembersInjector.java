/*
 * Sets six dependencies on an AbstractBottomSheetDialogFragment for Dagger. The constructor stores
 * one Provider per dependency. injectMembers asks each provider for a value and passes it to the
 * matching static setter, which writes it straight into the fragment's field. The static setters
 * can also be called alone to set a single field without going through the providers.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets;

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
public final class AbstractBottomSheetDialogFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<AbstractBottomSheetDialogFragment<VB>> {
  /**
   * The six Provider fields are kept for the injector's lifetime. Each injectMembers call invokes
   * get() on every one of them again, so whether two fragments share an object depends on how each
   * provider is scoped.
   */
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<DbController> dbControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AbstractBottomSheetDialogFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<DbController> dbControllerProvider,
      Provider<Gson> gsonProvider,
      Provider<LocalData> localDataProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.dbControllerProvider = dbControllerProvider;
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Fields are filled in a fixed order: data store, view utilities, database controller, Gson,
   * local data, then preferences helper. If one provider throws, the sequence stops and the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(AbstractBottomSheetDialogFragment<VB> instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
    injectViewUtils(instance, viewUtilsProvider.get());
    injectDbController(instance, dbControllerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalData(instance, localDataProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }


    /**
     * Plain field write with no checks, so a null argument leaves the field null. The setters
     * below follow the same pattern.
     */
    public static void injectAppDataStore(AbstractBottomSheetDialogFragment instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }

    public static void injectViewUtils(AbstractBottomSheetDialogFragment instance, ViewUtils viewUtils) {
        instance.viewUtils = viewUtils;
    }

    public static void injectDbController(AbstractBottomSheetDialogFragment instance, DbController dbController) {
        instance.dbController = dbController;
    }

    public static void injectGson(AbstractBottomSheetDialogFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectLocalData(AbstractBottomSheetDialogFragment instance, LocalData localData) {
        instance.localData = localData;
    }

    /**
     * Being static and taking the fragment directly, these setters let callers inject one
     * dependency without building the whole injector.
     */
    public static void injectPreferencesHelper(AbstractBottomSheetDialogFragment instance, PreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }
}
