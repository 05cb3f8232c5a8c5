/*
 * Carries the pairing data from the connect-TV screen to the TV authorization modal as a
 * navigation action. The factory stores the user code and device name in an untyped map.
 * getArguments copies whichever keys are present into a Bundle as strings, and the typed getters
 * read the same map back. Equality and hashing use both values plus the action id, so two
 * directions built from the same inputs compare equal.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.veltevia.bioscope.R;

import java.util.HashMap;

public class ConnectTvFragmentDirections {
  public static ActionConnectTvFragmentToTvAuthorizationModalFragment actionToTvAuthorizationModalFragment(
      String userCode, String deviceName) {
    return new ActionConnectTvFragmentToTvAuthorizationModalFragment(userCode, deviceName);
  }

  public static class ActionConnectTvFragmentToTvAuthorizationModalFragment implements NavDirections {
    /**
     * Keys are the literal strings "user_code" and "device_name"; the constructor always puts
     * both, even when a value is null.
     */
    public final HashMap arguments = new HashMap();

    private ActionConnectTvFragmentToTvAuthorizationModalFragment(String userCode,
        String deviceName) {
      this.arguments.put("user_code", userCode);
      this.arguments.put("device_name", deviceName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check keeps a removed entry out of the Bundle; a present key with a null value
      // still writes a null string.
      if (arguments.containsKey("user_code")) {
        String userCode = (String) arguments.get("user_code");
        __result.putString("user_code", userCode);
      }
      if (arguments.containsKey("device_name")) {
        String deviceName = (String) arguments.get("device_name");
        __result.putString("device_name", deviceName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_connectTvFragment_to_tvAuthorizationModalFragment;
    }

    @SuppressWarnings("unchecked")
    public String getUserCode() {
      return (String) arguments.get("user_code");
    }

    @SuppressWarnings("unchecked")
    public String getDeviceName() {
      return (String) arguments.get("device_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConnectTvFragmentToTvAuthorizationModalFragment that = (ActionConnectTvFragmentToTvAuthorizationModalFragment) object;
      // Key presence is compared separately because a missing key and a key mapped to null both
      // read as null through the getters.
      if (arguments.containsKey("user_code") != that.arguments.containsKey("user_code")) {
        return false;
      }
      if (getUserCode() != null ? !getUserCode().equals(that.getUserCode()) : that.getUserCode() != null) {
        return false;
      }
      if (arguments.containsKey("device_name") != that.arguments.containsKey("device_name")) {
        return false;
      }
      if (getDeviceName() != null ? !getDeviceName().equals(that.getDeviceName()) : that.getDeviceName() != null) {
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
      // Example: userCode "A" (hash 65), a null device name and action id X give
      // 31*(31*(31+65)+0)+X = 92256+X.
      result = 31 * result + (getUserCode() != null ? getUserCode().hashCode() : 0);
      result = 31 * result + (getDeviceName() != null ? getDeviceName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConnectTvFragmentToTvAuthorizationModalFragment(actionId=" + getActionId() + "){"
          + "userCode=" + getUserCode()
          + ", deviceName=" + getDeviceName()
          + "}";
    }
  }
}
