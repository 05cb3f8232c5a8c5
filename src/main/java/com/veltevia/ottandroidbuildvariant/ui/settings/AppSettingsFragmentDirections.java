/*
 * Builds navigation directions with no arguments for the two actions leaving the app settings
 * screen.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veltevia.bioscope.R;

public class AppSettingsFragmentDirections {
  /**
   * Uses ActionOnlyNavDirections, so the resulting bundle carries no arguments.
   */
  public static NavDirections actionToSelf() {
    return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_self);
  }

  public static NavDirections actionToConnectTvFragment() {
    return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_connectTvFragment);
  }
}
