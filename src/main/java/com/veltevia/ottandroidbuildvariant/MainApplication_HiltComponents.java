/*
 * Defines the app's dependency-injection graph as a tree of Dagger components, one for each
 * Android lifetime, with SingletonC at the root. Each component lists the classes it can inject by
 * implementing their injector interfaces, and each child has a nested Builder so that a parent can
 * create it when needed. Control runs downward. The root hands out builders for the
 * activity-retained and service components, and the activity-retained component builds activity
 * components. Activity components build fragment and view components, and fragments build
 * view-with-fragment components. Each scope annotation ties cached instances to one component
 * instance.
 */
package com.veltevia.ottandroidbuildvariant;

import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.deeplink.notifications.FMService_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.home.view.CategoryFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.home.view.HomeFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtLiveVodActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtQuizLiveActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.NavHostBaseActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.CommentsBottomSheet_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.DescriptionBottomSheet_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.DownloadBottomSheet_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.dialogfragments.UserVoteDialogFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.MoreLikeThisFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.VodWidgetFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastPlayerBottomSheet_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.shorts.ShortsActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.browser.BrowserActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.AvatarActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_home.DiscoverHomeFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile.SourceProfileFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_src.ContentSourceFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.AccountMergeFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.InputOtpFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.InputPhoneFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginOptionFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.MergePopupFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.offline.no_internet.NoInternetActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.offline.offline_player.OfflinePlayerActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.search.search_result.SearchResultActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.settings.ConnectTvFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.settings.TvAuthorizationModalFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.settings.UpgradeToPremiumModalFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper.ConfirmationBottomSheet_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.PackageListFragment2_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.test.TestActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.test.test_config.TestConfigFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestDialogFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestThemeFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item.RentItemFragment_GeneratedInjector;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history.WatchHistoryFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Groups the component and module types; it has no state or methods of its own.
 */
public final class MainApplication_HiltComponents {

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * Also empty; named for ActivityRetainedC, whose builder the root exposes to the
   * activity-retained component manager.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Named for ActivityC; a binding method added here would become visible in whichever component
   * includes this module, so check that graph before adding one.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Empty module named for ViewModelC; it carries no view-model bindings itself.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Empty module named for ViewC.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Empty module named for FragmentC.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Empty module named for ViewWithFragmentC, the fragment-owned view graph.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements LandingActivity_GeneratedInjector,
      ExtLiveVodActivity_GeneratedInjector,
      ExtQuizLiveActivity_GeneratedInjector,
      LiveVideoActivity_GeneratedInjector,
      NavHostBaseActivity_GeneratedInjector,
      VideoDetailsActivity2_GeneratedInjector,
      BaseViewActivity_GeneratedInjector,
      MyDownloadActivity_GeneratedInjector,
      ShortsActivity_GeneratedInjector,
      BrowserActivity_GeneratedInjector,
      ContentSelectorActivity_GeneratedInjector,
      AvatarActivity_GeneratedInjector,
      DiscoverActivity_GeneratedInjector,
      HelpAndSupportActivity_GeneratedInjector,
      NoInternetActivity_GeneratedInjector,
      OfflinePlayerActivity_GeneratedInjector,
      ObActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SearchResultActivity_GeneratedInjector,
      AppSettingsActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      TestActivity_GeneratedInjector,
      UserPrefActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      FavoriteActivity_GeneratedInjector,
      MyLibraryActivity_GeneratedInjector,
      ProfileUpdateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * ActivityComponentManager gets this builder through ActivityRetainedC's entry point;
     * ActivityComponentBuilder takes the Activity instance before build(), which binds that
     * activity into this graph.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FMService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained through the root's ServiceComponentBuilderEntryPoint; ServiceComponentBuilder takes
     * the Service instance before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Fetched from SingletonC through the activity-retained builder entry point; each build()
     * starts a fresh retained scope with its own cached instances.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Used by the Hilt view-model factory when it creates a view model; each build gives that view
     * model its own scope.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      ComingSoonFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      EpisodeListFragment_GeneratedInjector,
      VideoDetailsFragment_GeneratedInjector,
      CommentsBottomSheet_GeneratedInjector,
      DescriptionBottomSheet_GeneratedInjector,
      DownloadBottomSheet_GeneratedInjector,
      UserVoteDialogFragment_GeneratedInjector,
      MoreLikeThisFragment_GeneratedInjector,
      VodWidgetFragment_GeneratedInjector,
      SamsungCastPlayerBottomSheet_GeneratedInjector,
      DiscoverHomeFragment_GeneratedInjector,
      SourceProfileFragment_GeneratedInjector,
      ContentSourceFragment_GeneratedInjector,
      AccountMergeFragment_GeneratedInjector,
      InputOtpFragment_GeneratedInjector,
      InputPhoneFragment_GeneratedInjector,
      LoginModal_GeneratedInjector,
      LoginOptionFragment_GeneratedInjector,
      MergePopupFragment_GeneratedInjector,
      AppSettingsFragment_GeneratedInjector,
      ConnectTvFragment_GeneratedInjector,
      TvAuthorizationModalFragment_GeneratedInjector,
      UpgradeToPremiumModalFragment_GeneratedInjector,
      ConfirmationBottomSheet_GeneratedInjector,
      PackageListFragment2_GeneratedInjector,
      TestConfigFragment_GeneratedInjector,
      TestDialogFragment_GeneratedInjector,
      TestThemeFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      RentItemFragment_GeneratedInjector,
      WatchHistoryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentBuilder takes the Fragment before build(); FragmentComponentManager fetches
    // this builder from ActivityC, so the host activity's component must exist before any fragment
    // is injected.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Graph for views tied to an activity, built through ActivityC's view-builder entry point. It
   * lists no view injector interfaces, so it adds no injection methods beyond those of
   * ViewComponent.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentBuilder takes the View before build(); ViewComponentManager obtains it from the
     * activity's component.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through FragmentC's ViewWithFragmentComponentBuilderEntryPoint;
     * ViewWithFragmentComponentBuilder takes the View before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
