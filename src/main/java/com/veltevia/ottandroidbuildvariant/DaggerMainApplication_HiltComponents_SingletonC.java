/*
 * Wires the app's object graph with Dagger Hilt: a builder turns an ApplicationContextModule into
 * a singleton component, and that component creates child components for retained activity state,
 * activities, fragments, views, view models and services. Each child keeps references to its
 * ancestors so it can reach app-wide objects held by SingletonCImpl. App-wide objects come from
 * DoubleCheck-wrapped switching providers, so each one is built once, on first use. View models
 * are mapped by class-name key to uncached providers, and activity-level helpers are rebuilt on
 * every call. Each inject method copies resolved objects into the fields of a screen through its
 * members-injector helpers.
 */
package com.veltevia.ottandroidbuildvariant;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.veltevia.mirevio.view.di.DataModule_CurlInterceptorFactory;
import com.veltevia.mirevio.view.di.DataModule_HeaderInterceptorFactory;
import com.veltevia.mirevio.view.di.DataModule_LoggingInterceptorFactory;
import com.veltevia.mirevio.view.di.DataModule_OkhttpClientFactory;
import com.veltevia.mirevio.view.di.DataModule_OkhttpProfilerInterceptorFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideContentApiEndpointFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideDiscoverApiEndpointFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideGsonFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideNetworkCallContentFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideNetworkCallDiscoverFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideNetworkCallUserFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideUserApiEndpointFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvideUserApiFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvidesApiServiceLegacyFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvidesApiServiceLegacyHttpFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvidesApiServiceMvpFactory;
import com.veltevia.mirevio.view.di.DataModule_ProvidesApiServiceSaasFactory;
import com.veltevia.mirevio.view.di.DataModule_RetryInterceptorFactory;
import com.veltevia.mirevio.view.di.DataModule_StethoInterceptorFactory;
import com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint;
import com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint;
import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser;
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;
import com.veltevia.mirevio.view.network.ApiServiceLegacy;
import com.veltevia.mirevio.view.network.ApiServiceLegacyHttp;
import com.veltevia.mirevio.view.network.ApiServiceLegacyHttpImpl;
import com.veltevia.mirevio.view.network.ApiServiceLegacyImpl;
import com.veltevia.mirevio.view.network.ApiServiceSaas;
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl;
import com.veltevia.mirevio.view.network.api.UserApi;
import com.veltevia.mirevio.view.repo.ContentRepo;
import com.veltevia.mirevio.view.repo.UserRepo;
import com.veltevia.mirevio.view.repository.ComingSoonRepository;
import com.veltevia.mirevio.view.repository.CommentsSheetRepository;
import com.veltevia.mirevio.view.repository.UserVoteRepository;
import com.veltevia.mirevio.view.repository.VideoDetailsRepository;
import com.veltevia.mirevio.view.repository_mvp.ApiServiceMvp;
import com.veltevia.mirevio.view.repository_mvp.ApiServiceMvpImpl;
import com.veltevia.mirevio.view.repository_mvp.ContentDetailsRepository;
import com.veltevia.mirevio.view.repository_mvp.PageRepository;
import com.veltevia.mirevio.view.utils.DispatcherProvider;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl_Factory;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl_MembersInjector;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.SharedPreferencesUtils;
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonFragment;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.veltevia.ottandroidbuildvariant.deeplink.notifications.FMService;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideAppDataStoreFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideContentRepoFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideContentRepoMvpFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideDbControllerFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideDiscoverRepoFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideDispatchersFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideLocalDataFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideUserRepoFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideUserRepoMvpFactory;
import com.veltevia.ottandroidbuildvariant.di.AppModule_ProvideViewUtilsFactory;
import com.veltevia.ottandroidbuildvariant.di.LifeCycleModule;
import com.veltevia.ottandroidbuildvariant.di.LifeCycleModule_ProvideSharedPreferenceUtilsFactory;
import com.veltevia.ottandroidbuildvariant.home.view.CategoryFragment;
import com.veltevia.ottandroidbuildvariant.home.view.HomeFragment;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtLiveVodActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtLiveVodActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtQuizLiveActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtQuizLiveActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.NavHostBaseActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseBottomSheetWithDimmedBg_MembersInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseDialogFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.AbstractBottomSheetDialogFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.CommentsBottomSheet;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.DescriptionBottomSheet;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.DownloadBottomSheet;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.dialogfragments.UserVoteDialogFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.MoreLikeThisFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.VodWidgetFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel_Factory;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel_MembersInjector;
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl;
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl_Factory;
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl_MembersInjector;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity;
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastPlayerBottomSheet;
import com.veltevia.ottandroidbuildvariant.shorts.ShortsActivity;
import com.veltevia.ottandroidbuildvariant.ui.browser.BrowserActivity;
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.AvatarActivity;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_home.DiscoverHomeFragment;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_home.DiscoverHomeFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile.SourceProfileFragment;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile.SourceProfileFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_src.ContentSourceFragment;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_src.ContentSourceFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.AccountMergeFragment;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.InputOtpFragment;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.InputPhoneFragment;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginOptionFragment;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.MergePopupFragment;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.offline.no_internet.NoInternetActivity;
import com.veltevia.ottandroidbuildvariant.ui.offline.offline_player.OfflinePlayerActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity;
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.search.search_result.SearchResultActivity;
import com.veltevia.ottandroidbuildvariant.ui.search.search_result.SearchResultActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.ConnectTvFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.TvAuthorizationModalFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.UpgradeToPremiumModalFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.repo.AppSettingsRepo;
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel;
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper.ConfirmationBottomSheet;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.PackageListFragment2;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.PackageListFragment2_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.test.TestActivity;
import com.veltevia.ottandroidbuildvariant.ui.test.test_config.TestConfigFragment;
import com.veltevia.ottandroidbuildvariant.ui.test.test_config.TestConfigFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestDialogFragment;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestThemeFragment;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestThemeFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteFragment;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item.RentItemFragment;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item.RentItemFragment_MembersInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history.WatchHistoryFragment;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history.WatchHistoryFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point of the graph; only its static builder() and the nested types are used from outside,
 * and every nested component is reached from a SingletonCImpl built here.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * Returns a fresh Builder each call; builders are not shared, so two calls can produce two
   * independent singleton graphs with separate caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required module before the root component can be created; the private
   * constructor forces callers through builder().
   */
  public static final class Builder {
    /**
     * Holds the module that supplies the application Context for AppDataStore, ViewUtils,
     * SharedPreferencesUtils and several view models; stays null until the setter runs.
     */
    public ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null right away with a NullPointerException from Preconditions.checkNotNull, so a
     * bad argument fails here rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fails with Dagger's builder-requirement error if applicationContextModule was never set,
     * then creates the root component, whose constructor immediately wires all app-wide providers.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the component that holds state kept across activity recreation; it needs only the
   * singleton parent, since no per-instance input is required.
   */
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() gives a new ActivityRetainedCImpl with its own cached
      // ActivityRetainedLifecycle provider, so lifecycles are never shared between two retained
      // components.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity before building an activity component; the two parent references are
   * fixed at construction and cannot be swapped.
   */
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Starts null and must be set through activity() before build(); it is checked for presence in
     * build() but ActivityCImpl does not keep it as a field.
     */
    public Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here, before any component work happens.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // The requirement check runs first so a missing activity is reported as a builder error; a
      // new LifeCycleModule is then made for each activity component, so SharedPreferencesUtils
      // are made through a module instance that belongs to that one activity graph.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new LifeCycleModule(), activity);
    }
  }

  /**
   * Builds fragment components that hang under one activity component; it carries the whole parent
   * chain so fragment injection can read singleton providers and the activity's
   * PreferencesHelperImpl factory method.
   */
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      // Same pattern as the other builders: null-check in the setter, presence check here, then a
      // new FragmentCImpl per call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for views created under a fragment, carrying all four ancestors so the
   * view component could reach any of them.
   */
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view must be set first; a missing one fails the requirement check before
      // ViewWithFragmentCImpl is created.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for views attached directly to an activity, without a fragment parent, so
   * it carries one fewer ancestor than ViewWithFragmentCBuilder.
   */
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Gathers the SavedStateHandle and ViewModelLifecycle that Hilt supplies for each view model; it
   * hangs under the retained component, not under an activity, so view models outlive activity
   * recreation.
   */
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required and checked in this order, so if both are missing the
      // SavedStateHandle error is the one reported.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the service component directly under the singleton; services have no activity or
   * retained parent in this graph.
   */
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View-under-fragment component; it exposes no bindings of its own here and only keeps its
   * ancestor chain.
   */
  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept so this component can hand itself to nested objects in the same way the
     * other components do.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component: routes each fragment type to an injector that fills fields from singleton
   * providers and, for the base-class fragments, a fresh PreferencesHelperImpl from the activity
   * component.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments reuse the view-model factory of their host activity, so a fragment and its
     * activity see the same set of view-model keys and the same retained parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Every call returns a new builder bound to this fragment component, so each view gets its own
     * child component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Public inject methods only forward to the numbered helpers below; the helpers return the
     * instance so the same code can be used where a value result is needed.
     */
    @Override
    public void injectWatchHistoryFragment(WatchHistoryFragment watchHistoryFragment) {
      injectWatchHistoryFragment2(watchHistoryFragment);
    }

    @Override
    public void injectAppSettingsFragment(AppSettingsFragment appSettingsFragment) {
      injectAppSettingsFragment2(appSettingsFragment);
    }

    @Override
    public void injectConfirmationBottomSheet(ConfirmationBottomSheet confirmationBottomSheet) {
      injectConfirmationBottomSheet2(confirmationBottomSheet);
    }

    @Override
    public void injectDescriptionBottomSheet(DescriptionBottomSheet descriptionBottomSheet) {
      injectDescriptionBottomSheet2(descriptionBottomSheet);
    }

    /**
     * MergePopupFragment receives nothing from this graph; calling this leaves the fragment
     * unchanged.
     */
    @Override
    public void injectMergePopupFragment(MergePopupFragment mergePopupFragment) {
    }

    @Override
    public void inject(VideoDetailsFragment videoDetailsFragment) {
      injectVideoDetailsFragment2(videoDetailsFragment);
    }

    @Override
    public void injectTvAuthorizationModalFragment(
        TvAuthorizationModalFragment tvAuthorizationModalFragment) {
      injectTvAuthorizationModalFragment2(tvAuthorizationModalFragment);
    }

    @Override
    public void inject(EpisodeListFragment episodeListFragment) {
      injectEpisodeListFragment2(episodeListFragment);
    }

    @Override
    public void inject(
        UserVoteDialogFragment userVoteDialogFragment) {
      injectUserVoteDialogFragment2(userVoteDialogFragment);
    }

    @Override
    public void injectContentSourceFragment(ContentSourceFragment contentSourceFragment) {
      injectContentSourceFragment2(contentSourceFragment);
    }

    @Override
    public void injectDownloadBottomSheet(DownloadBottomSheet downloadBottomSheet) {
      injectDownloadBottomSheet2(downloadBottomSheet);
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment2(favoriteFragment);
    }

    @Override
    public void injectTestThemeFragment(TestThemeFragment testThemeFragment) {
      injectTestThemeFragment2(testThemeFragment);
    }

    @Override
    public void injectConnectTvFragment(ConnectTvFragment connectTvFragment) {
      injectConnectTvFragment2(connectTvFragment);
    }

    /**
     * The helper name differs from the type name, so search for injectUpgradeToPremiumModal2 when
     * tracing where this fragment's fields come from.
     */
    @Override
    public void injectUpgradeToPremiumModalFragment(UpgradeToPremiumModalFragment upgradeToPremiumModalFragment) {
      injectUpgradeToPremiumModal2(upgradeToPremiumModalFragment);
    }

    /**
     * Because PackageListFragment2 already ends in 2, its helper is named
     * injectPackageListFragment3 to avoid clashing with this interface method.
     */
    @Override
    public void injectPackageListFragment2(PackageListFragment2 packageListFragment2) {
      injectPackageListFragment3(packageListFragment2);
    }

    @Override
    public void injectRentItemFragment(RentItemFragment rentItemFragment) {
      injectRentItemFragment2(rentItemFragment);
    }

    @Override
    public void inject(SamsungCastPlayerBottomSheet samsungCastPlayerBottomSheet) {
      injectSamsungCastPlayerBottomSheet2(samsungCastPlayerBottomSheet);
    }

    @Override
    public void inject(VodWidgetFragment vodWidgetFragment) {
      injectVodWidgetFragment2(vodWidgetFragment);
    }

    @Override
    public void injectCommentsBottomSheet(CommentsBottomSheet commentsBottomSheet) {
      injectCommentsBottomSheet2(commentsBottomSheet);
    }

    @Override
    public void inject(TestConfigFragment testConfigFragment) {
      injectTestConfigFragment2(testConfigFragment);
    }

    /**
     * The login fragments below, the test dialog and the home-area fragments have no injected
     * fields here, so their inject methods do nothing.
     */
    @Override
    public void injectInputPhoneFragment(InputPhoneFragment inputPhoneFragment) {
    }

    @Override
    public void injectLoginOptionFragment(LoginOptionFragment loginOptionFragment) {
    }

    @Override
    public void injectInputOtpFragment(InputOtpFragment inputOtpFragment) {
    }

    @Override
    public void injectLoginModal(LoginModal loginModal) {
    }

    @Override
    public void injectAccountMergeFragment(AccountMergeFragment accountMergeFragment) {
    }

    @Override
    public void inject(MoreLikeThisFragment moreLikeThisFragment) {
      injectMoreLikeThisFragment2(moreLikeThisFragment);
    }

    @Override
    public void injectTestDialogFragment(TestDialogFragment testDialogFragment) {
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
    }

    @Override
    public void injectComingSoonFragment(ComingSoonFragment comingSoonFragment) {
    }

    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void inject(DiscoverHomeFragment discoverHomeFragment) {
      injectDiscoverHomeFragment2(discoverHomeFragment);
    }

    @Override
    public void inject(SourceProfileFragment sourceProfileFragment) {
      injectSourceProfileFragment2(sourceProfileFragment);
    }

    /**
     * Fills the six BaseViewFragment fields. Five come from cached singleton providers and are
     * shared app-wide, while PreferencesHelperImpl is created anew by the activity component on
     * each call. Example: injecting two fragments gives them the same Gson but two different
     * PreferencesHelperImpl objects.
     */
    public final AppSettingsFragment injectAppSettingsFragment2(AppSettingsFragment instance) {
      BaseViewFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseViewFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets derived from AbstractBottomSheetDialogFragment get the same six dependencies
     * as the view fragments, through that base class's injector and in a different field order.
     */
    public final CommentsBottomSheet injectCommentsBottomSheet2(CommentsBottomSheet instance) {
      AbstractBottomSheetDialogFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      AbstractBottomSheetDialogFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * Sheets with a dimmed background share the BaseBottomSheetWithDimmedBg injector; the same
     * helper shape is repeated for SamsungCastPlayerBottomSheet, TvAuthorizationModalFragment and
     * UpgradeToPremiumModalFragment.
     */
    public final ConfirmationBottomSheet injectConfirmationBottomSheet2(ConfirmationBottomSheet instance) {
      BaseBottomSheetWithDimmedBg_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    public final ConnectTvFragment injectConnectTvFragment2(ConnectTvFragment instance) {
      BaseViewFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseViewFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * Discover screens take only the app-wide DiscoverRepo, so the content source, discover home
     * and source profile fragments all read the same cached repository.
     */
    public final ContentSourceFragment injectContentSourceFragment2(ContentSourceFragment instance) {
      ContentSourceFragment_MembersInjector.injectDiscoverRepo(instance, singletonCImpl.discoverRepoProvider.get());
      return instance;
    }

    public final DescriptionBottomSheet injectDescriptionBottomSheet2(DescriptionBottomSheet instance) {
      AbstractBottomSheetDialogFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      AbstractBottomSheetDialogFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    public final DiscoverHomeFragment injectDiscoverHomeFragment2(DiscoverHomeFragment instance) {
      DiscoverHomeFragment_MembersInjector.injectRepo(instance, singletonCImpl.discoverRepoProvider.get());
      return instance;
    }

    public final DownloadBottomSheet injectDownloadBottomSheet2(DownloadBottomSheet instance) {
      AbstractBottomSheetDialogFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      AbstractBottomSheetDialogFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      AbstractBottomSheetDialogFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    public final EpisodeListFragment injectEpisodeListFragment2(EpisodeListFragment instance) {
      BaseViewFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseViewFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * User-area fragments take the MVP UserRepo from mvp_api.repo, not the view.repo UserRepo used
     * by view models; both types share a simple name, so check the package when changing these.
     */
    public final FavoriteFragment injectFavoriteFragment2(FavoriteFragment instance) {
      FavoriteFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final MoreLikeThisFragment injectMoreLikeThisFragment2(MoreLikeThisFragment instance) {
      BaseViewFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseViewFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * Receives both MVP repositories; each is the single cached instance held by SingletonCImpl.
     */
    public final PackageListFragment2 injectPackageListFragment3(PackageListFragment2 instance) {
      PackageListFragment2_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      PackageListFragment2_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final RentItemFragment injectRentItemFragment2(RentItemFragment instance) {
      RentItemFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final SamsungCastPlayerBottomSheet injectSamsungCastPlayerBottomSheet2(SamsungCastPlayerBottomSheet instance) {
      BaseBottomSheetWithDimmedBg_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    public final SourceProfileFragment injectSourceProfileFragment2(SourceProfileFragment instance) {
      SourceProfileFragment_MembersInjector.injectRepo(instance, singletonCImpl.discoverRepoProvider.get());
      return instance;
    }

    public final TestConfigFragment injectTestConfigFragment2(TestConfigFragment instance) {
      TestConfigFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final TestThemeFragment injectTestThemeFragment2(TestThemeFragment instance) {
      TestThemeFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final TvAuthorizationModalFragment injectTvAuthorizationModalFragment2(
        TvAuthorizationModalFragment instance) {
      BaseBottomSheetWithDimmedBg_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    public final UpgradeToPremiumModalFragment injectUpgradeToPremiumModal2(
        UpgradeToPremiumModalFragment instance) {
      BaseBottomSheetWithDimmedBg_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseBottomSheetWithDimmedBg_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * Dialog fragments based on BaseDialogFragment get the same six shared dependencies through
     * their own injector.
     */
    public final UserVoteDialogFragment injectUserVoteDialogFragment2(UserVoteDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseDialogFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseDialogFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseDialogFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseDialogFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseDialogFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * VideoDetailsFragment, VodWidgetFragment, EpisodeListFragment, MoreLikeThisFragment and
     * ConnectTvFragment all use the BaseViewFragment path, so a new base-class field must be added
     * to each of these helpers.
     */
    public final VideoDetailsFragment injectVideoDetailsFragment2(VideoDetailsFragment instance) {
      BaseViewFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseViewFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    public final VodWidgetFragment injectVodWidgetFragment2(VodWidgetFragment instance) {
      BaseViewFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewFragment_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewFragment_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewFragment_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewFragment_MembersInjector.injectPreferencesHelper(instance, activityCImpl.getPreferencesHelper());
      BaseViewFragment_MembersInjector.injectDbController(instance, singletonCImpl.dbControllerProvider.get());
      return instance;
    }

    /**
     * Watch history reads from the shared MVP UserRepo, the same object seen by the favorite and
     * rent-item fragments.
     */
    public final WatchHistoryFragment injectWatchHistoryFragment2(WatchHistoryFragment instance) {
      WatchHistoryFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }
  }

  /**
   * View-under-activity component; it keeps its ancestors but exposes no bindings of its own.
   */
  public static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component: forwards each activity type to an injector, builds fragment and view
   * children, and supplies view-model keys. It also makes non-cached helpers such as
   * PreferencesHelperImpl and NetworkCallImpl, which are rebuilt on every request.
   */
  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    /**
     * The per-activity LifeCycleModule passed in by ActivityCBuilder; sharedPreferencesUtils()
     * depends on it being non-null.
     */
    public final LifeCycleModule lifeCycleModule;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, LifeCycleModule lifeCycleModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.lifeCycleModule = lifeCycleModuleParam;
    }

    /**
     * BrowserActivity gets no injected fields from this graph; the call is a no-op.
     */
    @Override
    public void inject(BrowserActivity browserActivity) {
    }

    /**
     * Pairs the fixed set of view-model keys with a new ViewModelCBuilder so Hilt's default
     * factory can tell which view models it may create and build a ViewModelCImpl for each one.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each fragment gets a new FragmentCBuilder tied to this activity, so fragments of one
     * activity share this component's LifeCycleModule.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Activity inject methods forward to the numbered helpers below; ObActivity and the other
     * activities with empty bodies receive nothing.
     */
    @Override
    public void injectLandingActivity(LandingActivity landingActivity) {
      injectLandingActivity2(landingActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectSearchResultActivity(SearchResultActivity searchResultActivity) {
      injectSearchResultActivity2(searchResultActivity);
    }

    @Override
    public void inject(LiveVideoActivity liveVideoActivity) {
      injectLiveVideoActivity2(liveVideoActivity);
    }

    /**
     * The helper ends in 22 because the type name already ends in 2; it uses the BaseViewActivity
     * field set.
     */
    @Override
    public void injectVideoDetailsActivity2(VideoDetailsActivity2 videoDetailsActivity2) {
      injectVideoDetailsActivity22(videoDetailsActivity2);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
      injectFavoriteActivity2(favoriteActivity);
    }

    @Override
    public void injectMyLibraryActivity(MyLibraryActivity myLibraryActivity) {
      injectMyLibraryActivity2(myLibraryActivity);
    }

    @Override
    public void inject(ContentSelectorActivity contentSelectorActivity) {
      injectContentSelectorActivity2(contentSelectorActivity);
    }

    @Override
    public void injectProfileUpdateActivity(ProfileUpdateActivity profileUpdateActivity) {
      injectProfileUpdateActivity2(profileUpdateActivity);
    }

    @Override
    public void injectUserPrefActivity(UserPrefActivity userPrefActivity) {
      injectUserPrefActivity2(userPrefActivity);
    }

    @Override
    public void injectNavHostBaseActivity(NavHostBaseActivity navHostBaseActivity) {
      injectNavHostBaseActivity2(navHostBaseActivity);
    }

    @Override
    public void inject(DiscoverActivity discoverActivity) {
      injectDiscoverActivity2(discoverActivity);
    }

    @Override
    public void injectObActivity(ObActivity obActivity) {
    }

    @Override
    public void inject(ExtLiveVodActivity extLiveVodActivity) {
      injectExtLiveVodActivity2(extLiveVodActivity);
    }

    @Override
    public void inject(ExtQuizLiveActivity extQuizLiveActivity) {
      injectExtQuizLiveActivity2(extQuizLiveActivity);
    }

    @Override
    public void injectOfflinePlayerActivity(OfflinePlayerActivity offlinePlayerActivity) {
    }

    @Override
    public void injectNoInternetActivity(NoInternetActivity noInternetActivity) {
    }

    @Override
    public void inject(AvatarActivity avatarActivity) {
    }

    @Override
    public void inject(BaseViewActivity baseViewActivity) {
      injectBaseViewActivity2(baseViewActivity);
    }

    @Override
    public void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity) {
    }

    @Override
    public void inject(TestActivity testActivity) {
    }

    @Override
    public void inject(MyDownloadActivity myDownloadActivity) {
    }

    @Override
    public void injectAppSettingsActivity(AppSettingsActivity appSettingsActivity) {
      injectAppSettingsActivity2(appSettingsActivity);
    }

    @Override
    public void injectShortsActivity(ShortsActivity shortsActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
      injectSubscriptionActivity2(subscriptionActivity);
    }

    /**
     * Six keys, one per Hilt view model; they must match the string keys in
     * ViewModelCImpl.getHiltViewModelMap, otherwise a requested view model cannot be found or
     * created.
     */
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of(AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ComingSoonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentsSheetViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserVoteViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), VideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey());
    }

    /**
     * Returns a new builder each time, so every request creates a separate view-model component
     * under the same retained parent.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * BaseViewActivity subclasses receive five fields, one fewer than the fragments: no
     * DbController is injected on this path.
     */
    public final AppSettingsActivity injectAppSettingsActivity2(AppSettingsActivity instance) {
      BaseViewActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewActivity_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewActivity_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewActivity_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewActivity_MembersInjector.injectPreferencesHelper(instance, getPreferencesHelper());
      return instance;
    }

    public final BaseViewActivity injectBaseViewActivity2(BaseViewActivity instance) {
      BaseViewActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewActivity_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewActivity_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewActivity_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewActivity_MembersInjector.injectPreferencesHelper(instance, getPreferencesHelper());
      return instance;
    }

    /**
     * Content selection reads the cached MVP ContentRepo, shared with search, subscription,
     * landing and the live activities.
     */
    public final ContentSelectorActivity injectContentSelectorActivity2(
        ContentSelectorActivity instance) {
      ContentSelectorActivity_MembersInjector.injectRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    public final DiscoverActivity injectDiscoverActivity2(DiscoverActivity instance) {
      DiscoverActivity_MembersInjector.injectRepo(instance, singletonCImpl.discoverRepoProvider.get());
      return instance;
    }

    /**
     * Each live activity gets its own new NetworkCallImpl, with its own page and content-details
     * repositories, together with the shared MVP repositories.
     */
    public final ExtLiveVodActivity injectExtLiveVodActivity2(ExtLiveVodActivity instance) {
      ExtLiveVodActivity_MembersInjector.injectNetworkCall(instance, networkCallImpl());
      ExtLiveVodActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      ExtLiveVodActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final ExtQuizLiveActivity injectExtQuizLiveActivity2(ExtQuizLiveActivity instance) {
      ExtQuizLiveActivity_MembersInjector.injectNetworkCall(instance, networkCallImpl());
      ExtQuizLiveActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      ExtQuizLiveActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final FavoriteActivity injectFavoriteActivity2(FavoriteActivity instance) {
      FavoriteActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    /**
     * Landing gets a fresh NetworkCallImpl plus the shared MVP ContentRepo; two landing instances
     * never share the network-call object.
     */
    public final LandingActivity injectLandingActivity2(LandingActivity instance) {
      LandingActivity_MembersInjector.injectNetworkCall(instance, networkCallImpl());
      LandingActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    public final LiveVideoActivity injectLiveVideoActivity2(LiveVideoActivity instance) {
      LiveVideoActivity_MembersInjector.injectNetworkCall(instance, networkCallImpl());
      LiveVideoActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    public final MyLibraryActivity injectMyLibraryActivity2(MyLibraryActivity instance) {
      MyLibraryActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final NavHostBaseActivity injectNavHostBaseActivity2(NavHostBaseActivity instance) {
      BaseViewActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewActivity_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewActivity_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewActivity_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewActivity_MembersInjector.injectPreferencesHelper(instance, getPreferencesHelper());
      return instance;
    }

    /**
     * Sets the two repository fields on a NetworkCallImpl; each repository wraps a new
     * ApiServiceMvpImpl around the one cached ApiServiceMvp.
     */
    public final NetworkCallImpl injectNetworkCallImpl(NetworkCallImpl instance) {
      NetworkCallImpl_MembersInjector.injectPageRepository(instance, pageRepo());
      NetworkCallImpl_MembersInjector.injectContentDetailsRepository(instance, contentDetailsRepo());
      return instance;
    }

    /**
     * Puts a SharedPreferencesUtils into the helper; the utils object is made anew on each call
     * through this activity's LifeCycleModule.
     */
    public final PreferencesHelperImpl injectPreferencesHelperImpl(PreferencesHelperImpl instance) {
      PreferencesHelperImpl_MembersInjector.injectSharedPrefsUtils(instance, sharedPreferencesUtils());
      return instance;
    }

    public final ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final ProfileUpdateActivity injectProfileUpdateActivity2(ProfileUpdateActivity instance) {
      ProfileUpdateActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      return instance;
    }

    public final SearchActivity injectSearchActivity2(SearchActivity instance) {
      SearchActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    public final SearchResultActivity injectSearchResultActivity2(SearchResultActivity instance) {
      SearchResultActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    /**
     * Subscription needs only the shared MVP ContentRepo.
     */
    public final SubscriptionActivity injectSubscriptionActivity2(SubscriptionActivity instance) {
      SubscriptionActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    public final UserPrefActivity injectUserPrefActivity2(UserPrefActivity instance) {
      UserPrefActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoMvpProvider.get());
      UserPrefActivity_MembersInjector.injectContentRepo(instance, singletonCImpl.contentRepoMvpProvider.get());
      return instance;
    }

    public final VideoDetailsActivity2 injectVideoDetailsActivity22(VideoDetailsActivity2 instance) {
      BaseViewActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      BaseViewActivity_MembersInjector.injectViewUtils(instance, singletonCImpl.viewUtilsProvider.get());
      BaseViewActivity_MembersInjector.injectLocalData(instance, singletonCImpl.localDataProvider.get());
      BaseViewActivity_MembersInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
      BaseViewActivity_MembersInjector.injectPreferencesHelper(instance, getPreferencesHelper());
      return instance;
    }

    /**
     * Creates the object with its factory and then injects its fields; both steps run on every
     * call, so each caller gets a separate NetworkCallImpl.
     */
    public final NetworkCallImpl networkCallImpl() {
      return injectNetworkCallImpl(NetworkCallImpl_Factory.newInstance());
    }

    /**
     * Not cached: injecting six fragments into one activity creates six PreferencesHelperImpl
     * objects, each with its own SharedPreferencesUtils.
     */
    public final PreferencesHelperImpl getPreferencesHelper() {
      return injectPreferencesHelperImpl(PreferencesHelperImpl_Factory.newInstance());
    }

    /**
     * Passes the application Context, not the activity, to the module, so the utils do not hold a
     * reference to the activity.
     */
    public final SharedPreferencesUtils sharedPreferencesUtils() {
      return LifeCycleModule_ProvideSharedPreferenceUtilsFactory.provideSharedPreferenceUtils(lifeCycleModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Builds a new repository and a new ApiServiceMvpImpl wrapper each call; only the underlying
     * ApiServiceMvp is shared.
     */
    public final PageRepository pageRepo() {
      return new PageRepository(apiServiceMvpImpl());
    }

    /**
     * Wrapper around the singleton ApiServiceMvp; pageRepo() and contentDetailsRepo() each get
     * their own wrapper.
     */
    public final ApiServiceMvpImpl apiServiceMvpImpl() {
      return new ApiServiceMvpImpl(singletonCImpl.apiServiceMvpProvider.get());
    }

    public final ContentDetailsRepository contentDetailsRepo() {
      return new ContentDetailsRepository(apiServiceMvpImpl());
    }
  }

  /**
   * Retained component that parents activities and view models; it owns one cached
   * ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize() during construction; reading it before the constructor finishes
     * would give null.
     */
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();
    }

    /**
     * Wraps switching provider id 0 in DoubleCheck so the lifecycle object is created on the first
     * get() and reused after that.
     */
    @SuppressWarnings("unchecked")
    public final void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle instance on every call for this retained component, because the
     * provider caches it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatches on an integer id rather than using one class per binding; the id given at
     * construction picks the case in get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists here; it asks Hilt's lifecycle module for a new
        // ActivityRetainedLifecycle, which the DoubleCheck wrapper then keeps.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id without a case is a wiring error and fails fast with the id in the
          // AssertionError message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component directly under the singleton; it keeps only its parent reference.
   */
  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * FMService gets no injected fields from this graph, so injecting it does nothing.
     */
    @Override
    public void inject(FMService fMService) {
    }
  }

  /**
   * Per-view-model component: holds one uncached provider per Hilt view model and builds
   * repositories on demand around the cached singleton API services.
   */
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * These six providers are not wrapped in DoubleCheck, so each get() builds a new view model;
     * Hilt's ViewModelStore, not this class, decides how long an instance is reused.
     */
    public Provider<AppSettingsViewModel> appSettingsViewModelProvider;

    public Provider<ComingSoonViewModel> comingSoonViewModelProvider;

    public Provider<CommentsSheetViewModel> commentsSheetViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<UserVoteViewModel> userVoteViewModelProvider;

    public Provider<VideoDetailsViewModel> videoDetailsViewModelProvider;

    /**
     * The SavedStateHandle and lifecycle are passed straight into initialize(); the parent
     * references must be set first because the providers capture them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new AppSettingsRepo with a new ApiServiceSaasImpl wrapper on each call; the wrapped
     * ApiServiceSaas is the app-wide instance.
     */
    public final AppSettingsRepo appSettingsRepo() {
      return new AppSettingsRepo(apiServiceSaasImpl());
    }

    /**
     * Shared helper for the four SaaS-only repositories below and the first argument of
     * videoDetailsRepo(); each call wraps the same cached ApiServiceSaas.
     */
    public final ApiServiceSaasImpl apiServiceSaasImpl() {
      return new ApiServiceSaasImpl(singletonCImpl.apiServiceSaasProvider.get());
    }

    public final ComingSoonRepository comingSoonRepo() {
      return new ComingSoonRepository(apiServiceSaasImpl());
    }

    public final CommentsSheetRepository commentsSheetRepo() {
      return new CommentsSheetRepository(apiServiceSaasImpl());
    }

    public final UserVoteRepository userVoteRepo() {
      return new UserVoteRepository(apiServiceSaasImpl());
    }

    /**
     * Combines three service wrappers: SaaS, legacy and legacy HTTP. The legacy service is the one
     * cached binding built without the shared OkHttpClient factory call.
     */
    public final VideoDetailsRepository videoDetailsRepo() {
      return new VideoDetailsRepository(apiServiceSaasImpl(), apiServiceLegacyImpl(), apiServiceLegacyHttpImpl());
    }

    public final ApiServiceLegacyImpl apiServiceLegacyImpl() {
      return new ApiServiceLegacyImpl(singletonCImpl.apiServiceLegacyProvider.get());
    }

    public final ApiServiceLegacyHttpImpl apiServiceLegacyHttpImpl() {
      return new ApiServiceLegacyHttpImpl(singletonCImpl.apiServiceLegacyHttpProvider.get());
    }

    /**
     * Only sets up provider objects; nothing is built until a provider's get() runs, so the order
     * of these assignments does not matter.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.appSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.comingSoonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commentsSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.userVoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.videoDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
    }

    /**
     * VideoDetailsViewModel is built through its factory and then gets ViewUtils by field
     * injection, which is why case 5 calls this instead of a plain constructor.
     */
    public final VideoDetailsViewModel injectVideoDetailsViewModel(VideoDetailsViewModel instance) {
      VideoDetailsViewModel_MembersInjector.injectUtils(instance, singletonCImpl.viewUtilsProvider.get());
      return instance;
    }

    /**
     * Maps each view model's fully qualified class name to its provider; the raw Provider casts
     * let providers of different types share one map value type. Example: a request keyed by the
     * LoginViewModel name reaches loginViewModelProvider, which calls case 3.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(6).put("com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel", ((Provider) appSettingsViewModelProvider)).put("com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel", ((Provider) comingSoonViewModelProvider)).put("com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel", ((Provider) commentsSheetViewModelProvider)).put("com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel", ((Provider) userVoteViewModelProvider)).put("com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel", ((Provider) videoDetailsViewModelProvider)).build();
    }

    /**
     * Same id-dispatch pattern as the other switching providers, with access to this view-model
     * component for repositories that are built per call.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new view model; the ids 0 to 5 must match the numbers used in
        // initialize().
        switch (id) {
          case 0: // com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel 
          return (T) new AppSettingsViewModel(viewModelCImpl.appSettingsRepo());

          case 1: // com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel 
          // ComingSoonViewModel gets the application Context from the singleton's module along
          // with a fresh ComingSoonRepository.
          return (T) new ComingSoonViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.comingSoonRepo());

          case 2: // com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel 
          return (T) new CommentsSheetViewModel(viewModelCImpl.commentsSheetRepo());

          case 3: // com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel 
          // Traced: userRepoProvider (id 16) gets userApiProvider (id 17), which builds an
          // OkHttpClient and UserApi once; dispatcherProviderProvider (id 18) caches its
          // dispatchers. Later LoginViewModel instances reuse both cached objects.
          return (T) new LoginViewModel(singletonCImpl.userRepoProvider.get(), singletonCImpl.dispatcherProviderProvider.get());

          case 4: // com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel 
          return (T) new UserVoteViewModel(viewModelCImpl.userVoteRepo());

          case 5: // com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel 
          // Passes four constructor arguments, including the view.repo UserRepo and ContentRepo
          // rather than the MVP ones, then runs field injection before returning.
          return (T) viewModelCImpl.injectVideoDetailsViewModel(VideoDetailsViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.videoDetailsRepo(), singletonCImpl.userRepoProvider.get(), singletonCImpl.contentRepoProvider.get()));

          // An id outside 0 to 5 means the provider table and the cases disagree, and the
          // AssertionError reports the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component: owns the application context module and every app-wide cached provider; child
   * components read these public fields directly.
   */
  public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned once in initialize() and holds a DoubleCheck wrapper,
     * so the object behind it is built once per SingletonCImpl.
     */
    public Provider<ApiServiceMvp> apiServiceMvpProvider;

    public Provider<DbController> dbControllerProvider;

    public Provider<NetworkCallContent> networkCallContentProvider;

    public Provider<ContentApiEndpoint> contentApiEndpointProvider;

    /**
     * The fully qualified type separates the MVP ContentRepo from the view.repo ContentRepo held
     * in contentRepoProvider; the UserRepo pair below follows the same split.
     */
    public Provider<com.veltevia.mirevio.view.mvp_api.repo.ContentRepo> contentRepoMvpProvider;

    public Provider<NetworkCallUser> networkCallUserProvider;

    public Provider<UserApiEndpoint> userApiEndpointProvider;

    public Provider<com.veltevia.mirevio.view.mvp_api.repo.UserRepo> userRepoMvpProvider;

    public Provider<AppDataStore> appDataStoreProvider;

    public Provider<ViewUtils> viewUtilsProvider;

    public Provider<Gson> gsonProvider;

    public Provider<LocalData> localDataProvider;

    public Provider<NetworkCallDiscover> networkCallDiscoverProvider;

    public Provider<DiscoverApiEndpoint> discoverApiEndpointProvider;

    public Provider<DiscoverRepo> discoverRepoProvider;

    public Provider<ApiServiceSaas> apiServiceSaasProvider;

    public Provider<UserApi> userApiProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<DispatcherProvider> dispatcherProviderProvider;

    public Provider<ApiServiceLegacy> apiServiceLegacyProvider;

    public Provider<ApiServiceLegacyHttp> apiServiceLegacyHttpProvider;

    /**
     * The view.repo ContentRepo, built from the SaaS service and used by VideoDetailsViewModel.
     */
    public Provider<ContentRepo> contentRepoProvider;

    /**
     * The module is stored before initialize() runs, because providers that need the Context read
     * this field when get() is first called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: every call assembles a new client with six new interceptors. Cases 0, 3, 6, 13,
     * 15, 17 and 20 call it, so up to seven separate clients exist, each made once when its cached
     * provider first resolves.
     */
    public final OkHttpClient okHttpClient() {
      return DataModule_OkhttpClientFactory.provideOkHttpClient(DataModule_LoggingInterceptorFactory.provideLoggingInterceptor(), DataModule_CurlInterceptorFactory.provideCurlInterceptor(), DataModule_OkhttpProfilerInterceptorFactory.provideOkhttpProfilerInterceptor(), DataModule_StethoInterceptorFactory.provideStethoInterceptor(), DataModule_HeaderInterceptorFactory.provideHeaderInterceptor(), DataModule_RetryInterceptorFactory.provideRetryInterceptor());
    }

    /**
     * Ids are handed out in dependency order, parents after their inputs, but since get() reads
     * the fields only when called, any order works as long as all are set before first use.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.apiServiceMvpProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceMvp>(singletonCImpl, 0));
      this.contentApiEndpointProvider = DoubleCheck.provider(new SwitchingProvider<ContentApiEndpoint>(singletonCImpl, 3));
      this.networkCallContentProvider = DoubleCheck.provider(new SwitchingProvider<NetworkCallContent>(singletonCImpl, 2));
      this.contentRepoMvpProvider = DoubleCheck.provider(new SwitchingProvider<com.veltevia.mirevio.view.mvp_api.repo.ContentRepo>(singletonCImpl, 1));
      this.userApiEndpointProvider = DoubleCheck.provider(new SwitchingProvider<UserApiEndpoint>(singletonCImpl, 6));
      this.networkCallUserProvider = DoubleCheck.provider(new SwitchingProvider<NetworkCallUser>(singletonCImpl, 5));
      this.userRepoMvpProvider = DoubleCheck.provider(new SwitchingProvider<com.veltevia.mirevio.view.mvp_api.repo.UserRepo>(singletonCImpl, 4));
      this.appDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppDataStore>(singletonCImpl, 7));
      this.viewUtilsProvider = DoubleCheck.provider(new SwitchingProvider<ViewUtils>(singletonCImpl, 8));
      // gsonProvider is assigned before localDataProvider because case 9 builds LocalData from the
      // cached Gson.
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 10));
      this.localDataProvider = DoubleCheck.provider(new SwitchingProvider<LocalData>(singletonCImpl, 9));
      this.discoverApiEndpointProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverApiEndpoint>(singletonCImpl, 13));
      this.networkCallDiscoverProvider = DoubleCheck.provider(new SwitchingProvider<NetworkCallDiscover>(singletonCImpl, 12));
      this.discoverRepoProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverRepo>(singletonCImpl, 11));
      this.dbControllerProvider = DoubleCheck.provider(new SwitchingProvider<DbController>(singletonCImpl, 14));
      this.apiServiceSaasProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceSaas>(singletonCImpl, 15));
      this.userApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 17));
      this.userRepoProvider = DoubleCheck.provider(new SwitchingProvider<UserRepo>(singletonCImpl, 16));
      this.dispatcherProviderProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 18));
      this.apiServiceLegacyProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceLegacy>(singletonCImpl, 19));
      this.apiServiceLegacyHttpProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceLegacyHttp>(singletonCImpl, 20));
      this.contentRepoProvider = DoubleCheck.provider(new SwitchingProvider<ContentRepo>(singletonCImpl, 21));
    }

    /**
     * MainApplication itself receives no injected fields here.
     */
    @Override
    public void inject(MainApplication mainApplication) {
    }

    /**
     * Returns an empty immutable set, so this component contributes no values to that
     * multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call makes a new retained-component builder bound to this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Resolves app-wide bindings by id; every instance is wrapped in DoubleCheck in initialize(),
     * so each case runs at most once per root component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases ask other cached providers for their inputs, so the first get() can run a chain.
        // Example: id 1 calls id 2, which calls id 3, which builds an OkHttpClient; a later get()
        // on id 1 returns the cached repository without rebuilding anything.
        switch (id) {
          case 0: // com.veltevia.mirevio.view.repository_mvp.ApiServiceMvp 
          // The MVP API service is built with its own OkHttpClient from okHttpClient().
          return (T) DataModule_ProvidesApiServiceMvpFactory.provideApiServiceMvp(singletonCImpl.okHttpClient());

          case 1: // com.veltevia.mirevio.view.mvp_api.repo.ContentRepo 
          // The MVP ContentRepo depends on the cached NetworkCallContent rather than directly on
          // the endpoint.
          return (T) AppModule_ProvideContentRepoMvpFactory.provideContentRepoMvp(singletonCImpl.networkCallContentProvider.get());

          case 2: // com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent 
          return (T) DataModule_ProvideNetworkCallContentFactory.provideNetworkCallContent(singletonCImpl.contentApiEndpointProvider.get());

          case 3: // com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint 
          // The content endpoint builds a separate client; it does not share the one built for
          // ApiServiceMvp.
          return (T) DataModule_ProvideContentApiEndpointFactory.provideContentApiEndpoint(singletonCImpl.okHttpClient());

          case 4: // com.veltevia.mirevio.view.mvp_api.repo.UserRepo 
          return (T) AppModule_ProvideUserRepoMvpFactory.provideUserRepoMvp(singletonCImpl.networkCallUserProvider.get());

          case 5: // com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser 
          return (T) DataModule_ProvideNetworkCallUserFactory.provideNetworkCallUser(singletonCImpl.userApiEndpointProvider.get());

          case 6: // com.veltevia.mirevio.view.mvp_api.UserApiEndpoint 
          return (T) DataModule_ProvideUserApiEndpointFactory.provideUserApiEndpoint(singletonCImpl.okHttpClient());

          case 7: // com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore 
          // AppDataStore and ViewUtils both receive the application Context from the stored
          // module.
          return (T) AppModule_ProvideAppDataStoreFactory.provideAppDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils 
          return (T) AppModule_ProvideViewUtilsFactory.provideViewUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData 
          // LocalData takes the shared Gson, so JSON handling through LocalData and through
          // injected Gson fields uses one instance.
          return (T) AppModule_ProvideLocalDataFactory.provideLocalData(singletonCImpl.gsonProvider.get());

          case 10: // com.google.gson.Gson 
          return (T) DataModule_ProvideGsonFactory.provideGson();

          case 11: // com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo 
          return (T) AppModule_ProvideDiscoverRepoFactory.provideDiscoverRepo(singletonCImpl.networkCallDiscoverProvider.get());

          case 12: // com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover 
          return (T) DataModule_ProvideNetworkCallDiscoverFactory.provideNetworkCallDiscover(singletonCImpl.discoverApiEndpointProvider.get());

          case 13: // com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint 
          return (T) DataModule_ProvideDiscoverApiEndpointFactory.provideDiscoverApiEndpoint(singletonCImpl.okHttpClient());

          // DbController and DispatcherProvider take no inputs from this graph.
          case 14: // com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController 
          return (T) AppModule_ProvideDbControllerFactory.provideDbController();

          case 15: // com.veltevia.mirevio.view.network.ApiServiceSaas 
          return (T) DataModule_ProvidesApiServiceSaasFactory.provideApiServiceSaas(singletonCImpl.okHttpClient());

          case 16: // com.veltevia.mirevio.view.repo.UserRepo 
          return (T) AppModule_ProvideUserRepoFactory.provideUserRepo(singletonCImpl.userApiProvider.get());

          case 17: // com.veltevia.mirevio.view.network.api.UserApi 
          return (T) DataModule_ProvideUserApiFactory.provideUserApi(singletonCImpl.okHttpClient());

          case 18: // com.veltevia.mirevio.view.utils.DispatcherProvider 
          return (T) AppModule_ProvideDispatchersFactory.provideDispatchers();

          case 19: // com.veltevia.mirevio.view.network.ApiServiceLegacy 
          // The legacy service is the one API binding created without an OkHttpClient argument.
          return (T) DataModule_ProvidesApiServiceLegacyFactory.provideApiServiceLegacy();

          case 20: // com.veltevia.mirevio.view.network.ApiServiceLegacyHttp 
          return (T) DataModule_ProvidesApiServiceLegacyHttpFactory.provideApiServiceLegacyHttp(singletonCImpl.okHttpClient());

          case 21: // com.veltevia.mirevio.view.repo.ContentRepo 
          // The view.repo ContentRepo reuses the cached ApiServiceSaas, the same object that the
          // view-model repositories wrap.
          return (T) AppModule_ProvideContentRepoFactory.provideContentRepo(singletonCImpl.apiServiceSaasProvider.get());

          // An id with no case means the provider table is out of step with this switch; the
          // AssertionError reports that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
