/*
 * Carries the TV device name from the authorization modal to the connect-TV success screen as a
 * navigation action. The factory stores the name under "tv_device_name" in an untyped map.
 * getArguments copies it into a Bundle as a string, and getTvDeviceName reads it back. Equality
 * and hashing cover the name and the action id.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.veltevia.bioscope.R;

import java.util.HashMap;

public class TvAuthorizationModalFragmentDirections {
  public static ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment actionToConnectTvSuccessFragment(
      String tvDeviceName) {
    return new ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(tvDeviceName);
  }

  public static class ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment implements NavDirections {
    /**
     * The constructor always puts the key, so the Bundle carries it even when the name is null.
     */
    public final HashMap arguments = new HashMap();

    private ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(
        String tvDeviceName) {
      this.arguments.put("tv_device_name", tvDeviceName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without the key, the Bundle is returned empty.
      if (arguments.containsKey("tv_device_name")) {
        String tvDeviceName = (String) arguments.get("tv_device_name");
        __result.putString("tv_device_name", tvDeviceName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_tvAuthorizationModalFragment_to_connectTvSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public String getTvDeviceName() {
      return (String) arguments.get("tv_device_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment that = (ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment) object;
      // Presence is compared first because a missing key and a null value look the same through
      // the getter.
      if (arguments.containsKey("tv_device_name") != that.arguments.containsKey("tv_device_name")) {
        return false;
      }
      if (getTvDeviceName() != null ? !getTvDeviceName().equals(that.getTvDeviceName()) : that.getTvDeviceName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a null name gives 31*(31*1+0)+id = 961+id.
      result = 31 * result + (getTvDeviceName() != null ? getTvDeviceName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(actionId=" + getActionId() + "){"
          + "tvDeviceName=" + getTvDeviceName()
          + "}";
    }
  }
}
