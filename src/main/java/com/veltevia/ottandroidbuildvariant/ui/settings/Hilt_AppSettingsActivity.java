/*
 * Base for AppSettingsActivity that injects the activity's members through its component as soon
 * as the activity gets a context, and only once per instance.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppSettingsActivity extends BaseViewActivity {
  /**
   * Set before the injector call, so repeat calls to inject return without injecting again.
   */
  public boolean injected10 = false;

  public Hilt_AppSettingsActivity() {
    registerContextListener();
  }

  /**
   * Injects the activity as soon as a context becomes available.
   */
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs inject on each context availability; the flag turns every call after the first into
        // a no-op.
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected10) {
      injected10 = true;
      ((AppSettingsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAppSettingsActivity(UnsafeCasts.<AppSettingsActivity>unsafeCast(this));
    }
  }
}
