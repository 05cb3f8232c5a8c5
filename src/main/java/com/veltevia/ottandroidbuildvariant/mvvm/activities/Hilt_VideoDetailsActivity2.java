/*
 * Registers a context listener in the constructor, and so before onCreate, that injects
 * VideoDetailsActivity2's fields from the Hilt activity component.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoDetailsActivity2 extends BaseViewActivity {
  public boolean injected2 = false;

  public Hilt_VideoDetailsActivity2() {
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // injected2 lets only the first call inject; the casts assume this object is a
    // VideoDetailsActivity2 that holds a Hilt component, and otherwise they throw
    // ClassCastException.
    if (!injected2) {
      injected2 = true;
      ((VideoDetailsActivity2_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectVideoDetailsActivity2(UnsafeCasts.<VideoDetailsActivity2>unsafeCast(this));
    }
  }
}
