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

/**
 * Static setters that Dagger calls to fill the fragment's injected fields; each one only assigns
 * and adds no null check.
 */
@QualifierMetadata
@DaggerGenerated
public final class AbstractBottomSheetDialogFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<AbstractBottomSheetDialogFragment<VB>> {

    /**
     * Accepts the raw fragment type so one setter serves every ViewBinding type argument.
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
     * The order in which these setters run is chosen by the caller, so no field may depend on
     * another being set first.
     */
    public static void injectPreferencesHelper(AbstractBottomSheetDialogFragment instance, PreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }
}
