/*
 * Builds the navigation actions that leave the video details screen. One action opens the same
 * destination again with new content arguments, and the other opens an error screen. Each action
 * keeps its arguments in a map, turns them into a Bundle for the Navigation library in
 * getArguments, and names its graph action in getActionId. Each also defines equals, hashCode and
 * toString over those arguments plus the action id. The static factories here are the only way to
 * create them, because both constructors are private.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.veltevia.bioscope.R;

import java.util.HashMap;

public class VideoDetailsFragmentDirections {
  /**
   * None of the five values is checked for null. A null string is stored as-is and later written
   * to the Bundle as null.
   */
  @NonNull
  public static ActionVideoDetailsFragmentSelf actionVideoDetailsFragmentSelf(String bongoId,
      boolean isFromSearchResult, String keyContentType,
      String keyProgramFirstEpisodeId, String keyContentId) {
    return new ActionVideoDetailsFragmentSelf(bongoId, isFromSearchResult, keyContentType, keyProgramFirstEpisodeId, keyContentId);
  }

  /**
   * Both strings must be non-null, or the constructor throws IllegalArgumentException.
   */
  @NonNull
  public static ActionVideoDetailsFragmentToErrorFragment actionVideoDetailsFragmentToErrorFragment(
      @NonNull String errorMsg, @NonNull String errorType) {
    return new ActionVideoDetailsFragmentToErrorFragment(errorMsg, errorType);
  }

  public static class ActionVideoDetailsFragmentSelf implements NavDirections {
    /**
     * Keyed by the Bundle key names. The constructor stores all five keys, so every containsKey
     * check below passes unless this public map is changed afterwards.
     */
    public final HashMap arguments = new HashMap();

    private ActionVideoDetailsFragmentSelf(String bongoId, boolean isFromSearchResult,
        String keyContentType, String keyProgramFirstEpisodeId,
        String keyContentId) {
      this.arguments.put("bongo_id", bongoId);
      // Stored boxed as a Boolean. getArguments and isFromSearchResult unbox it, so this key must
      // still hold a value when they read it.
      this.arguments.put("is_from_search_result", isFromSearchResult);
      this.arguments.put("key_content_type", keyContentType);
      this.arguments.put("key_program_first_episode_id", keyProgramFirstEpisodeId);
      this.arguments.put("key_content_id", keyContentId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Copies each present key into a new Bundle under the same name, using putBoolean for the
      // flag and putString for the rest. Renaming a key changes what the receiving destination
      // finds in its Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("bongo_id")) {
        String bongoId = (String) arguments.get("bongo_id");
        __result.putString("bongo_id", bongoId);
      }
      if (arguments.containsKey("is_from_search_result")) {
        boolean isFromSearchResult = (boolean) arguments.get("is_from_search_result");
        __result.putBoolean("is_from_search_result", isFromSearchResult);
      }
      if (arguments.containsKey("key_content_type")) {
        String keyContentType = (String) arguments.get("key_content_type");
        __result.putString("key_content_type", keyContentType);
      }
      if (arguments.containsKey("key_program_first_episode_id")) {
        String keyProgramFirstEpisodeId = (String) arguments.get("key_program_first_episode_id");
        __result.putString("key_program_first_episode_id", keyProgramFirstEpisodeId);
      }
      if (arguments.containsKey("key_content_id")) {
        String keyContentId = (String) arguments.get("key_content_id");
        __result.putString("key_content_id", keyContentId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getBongoId() {
      return (String) arguments.get("bongo_id");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromSearchResult() {
      // Unboxes the stored value back to a primitive boolean.
      return (boolean) arguments.get("is_from_search_result");
    }

    @SuppressWarnings("unchecked")
    public String getKeyContentId() {
      return (String) arguments.get("key_content_id");
    }

    @SuppressWarnings("unchecked")
    public String getKeyContentType() {
      return (String) arguments.get("key_content_type");
    }

    @SuppressWarnings("unchecked")
    public String getKeyProgramFirstEpisodeId() {
      return (String) arguments.get("key_program_first_episode_id");
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph, which the NavController resolves to a
      // destination.
      return R.id.action_videoDetailsFragment_self;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVideoDetailsFragmentSelf that = (ActionVideoDetailsFragmentSelf) object;
      // For each of the five keys, both sides must agree on whether the key is present and on its
      // value, compared null-safely. The action ids are compared last, and all must match for the
      // result to be true.
      if (arguments.containsKey("bongo_id") != that.arguments.containsKey("bongo_id")) {
          return false;
      }
      if (getBongoId() != null ? !getBongoId().equals(that.getBongoId()) : that.getBongoId() != null) {
          return false;
      }
      if (arguments.containsKey("is_from_search_result") != that.arguments.containsKey("is_from_search_result")) {
          return false;
      }
      if (isFromSearchResult() != that.isFromSearchResult()) {
          return false;
      }
      if (arguments.containsKey("key_content_type") != that.arguments.containsKey("key_content_type")) {
          return false;
      }
      if (getKeyContentType() != null ? !getKeyContentType().equals(that.getKeyContentType()) : that.getKeyContentType() != null) {
          return false;
      }
      if (arguments.containsKey("key_program_first_episode_id") != that.arguments.containsKey("key_program_first_episode_id")) {
          return false;
      }
      if (getKeyProgramFirstEpisodeId() != null ? !getKeyProgramFirstEpisodeId().equals(that.getKeyProgramFirstEpisodeId()) : that.getKeyProgramFirstEpisodeId() != null) {
          return false;
      }
      if (arguments.containsKey("key_content_id") != that.arguments.containsKey("key_content_id")) {
          return false;
      }
      if (getKeyContentId() != null ? !getKeyContentId().equals(that.getKeyContentId()) : that.getKeyContentId() != null) {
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
      // Uses a 31-multiplier hash over the same fields that equals compares, so equal actions get
      // equal hashes. int arithmetic wraps on overflow. The flag adds 1 when true and 0 when
      // false.
      result = 31 * result + (getBongoId() != null ? getBongoId().hashCode() : 0);
      result = 31 * result + (isFromSearchResult() ? 1 : 0);
      result = 31 * result + (getKeyContentType() != null ? getKeyContentType().hashCode() : 0);
      result = 31 * result + (getKeyProgramFirstEpisodeId() != null ? getKeyProgramFirstEpisodeId().hashCode() : 0);
      result = 31 * result + (getKeyContentId() != null ? getKeyContentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ActionVideoDetailsFragmentSelf(actionId=N){bongoId=...,
      // isFromSearchResult=true, ...}, where N is the resource id and null strings print as null.
      return "ActionVideoDetailsFragmentSelf(actionId=" + getActionId() + "){"
          + "bongoId=" + getBongoId()
          + ", isFromSearchResult=" + isFromSearchResult()
          + ", keyContentType=" + getKeyContentType()
          + ", keyProgramFirstEpisodeId=" + getKeyProgramFirstEpisodeId()
          + ", keyContentId=" + getKeyContentId()
          + "}";
    }
  }

  public static class ActionVideoDetailsFragmentToErrorFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionVideoDetailsFragmentToErrorFragment(@NonNull String errorMsg,
        @NonNull String errorType) {
      // error_msg is checked before anything is stored, and error_type is checked after error_msg
      // is stored. A throw from either check leaves the caller with no object.
      if (errorMsg == null) {
        throw new IllegalArgumentException("Argument \"error_msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error_msg", errorMsg);
      if (errorType == null) {
        throw new IllegalArgumentException("Argument \"error_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error_type", errorType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // The constructor puts both keys, so the Bundle receives both strings unless the public map
      // was changed.
      Bundle __result = new Bundle();
      if (arguments.containsKey("error_msg")) {
        String errorMsg = (String) arguments.get("error_msg");
        __result.putString("error_msg", errorMsg);
      }
      if (arguments.containsKey("error_type")) {
        String errorType = (String) arguments.get("error_type");
        __result.putString("error_type", errorType);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorMsg() {
      return (String) arguments.get("error_msg");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorType() {
      return (String) arguments.get("error_type");
    }

    @Override
    public int getActionId() {
      return R.id.action_videoDetailsFragment_to_errorFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVideoDetailsFragmentToErrorFragment that = (ActionVideoDetailsFragmentToErrorFragment) object;
      // Follows the same order as the other equals: key presence, then the null-safe value, for
      // error_msg and then error_type, and finally the action id.
      if (arguments.containsKey("error_msg") != that.arguments.containsKey("error_msg")) {
          return false;
      }
      if (getErrorMsg() != null ? !getErrorMsg().equals(that.getErrorMsg()) : that.getErrorMsg() != null) {
          return false;
      }
      if (arguments.containsKey("error_type") != that.arguments.containsKey("error_type")) {
          return false;
      }
      if (getErrorType() != null ? !getErrorType().equals(that.getErrorType()) : that.getErrorType() != null) {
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
      // Worked example: if errorMsg hashes to 5, errorType hashes to 7 and the action id is A, the
      // result goes 1, then 31+5=36, then 31*36+7=1123, then 31*1123+A = 34813+A.
      result = 31 * result + (getErrorMsg() != null ? getErrorMsg().hashCode() : 0);
      result = 31 * result + (getErrorType() != null ? getErrorType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both strings on one line, for example
      // ActionVideoDetailsFragmentToErrorFragment(actionId=N){errorMsg=..., errorType=...}.
      return "ActionVideoDetailsFragmentToErrorFragment(actionId=" + getActionId() + "){"
          + "errorMsg=" + getErrorMsg()
          + ", errorType=" + getErrorType()
          + "}";
    }
  }
}
