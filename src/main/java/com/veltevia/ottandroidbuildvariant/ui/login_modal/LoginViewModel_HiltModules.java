/*
 * Registers LoginViewModel with Hilt: KeyModule adds the class name to the activity-retained key
 * set that marks which ViewModels Hilt may create, while BindsModule, installed in the ViewModel
 * component, declares no bindings.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The map key and the returned value are both LoginViewModel's fully qualified name, so
     * renaming or moving that class means changing both strings.
     */
    @Provides
    @IntoMap
    @StringKey("com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel")
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel";
    }
  }
}
