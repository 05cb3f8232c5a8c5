/*
 * Binds the logo and version views of SplashActivity from a root view and clears them again on
 * unbind.
 */
package com.veltevia.bioscope.ui.splash.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class SplashActivity_ViewBinding implements Unbinder
{
  private SplashActivity activity;

  @UiThread
  public SplashActivity_ViewBinding( SplashActivity activity, View source )
  {
    this.activity = activity;

    // findRequiredViewAsType fails if either view id is missing or has the wrong type.
    activity.ivSplashLogo = Utils.findRequiredViewAsType(source, R.id.ivSplashLogo, "field 'ivSplashLogo'", ImageView.class);
    activity.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextViewRobotoRegular.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SplashActivity activity = this.activity;
    // A second unbind throws, since the activity reference is cleared on the first.
    if( activity == null )
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivSplashLogo = null;
    activity.tvAppVersion = null;
  }
}
