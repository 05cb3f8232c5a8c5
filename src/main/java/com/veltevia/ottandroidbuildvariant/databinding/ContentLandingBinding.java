/*
 * Holds the home content frame. Its two includes, the back bar and the app bar, are wrapped as
 * nested bindings, alongside the fragment container and the two progress bars. It offers only
 * bind, used by ActivityHomeBinding for its contentHome include. bind resolves actionbar, appBar,
 * container, homeProgress and progressBar in that order and throws NullPointerException naming the
 * first absent view.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Binds the home content frame: the app bar, the back bar, the fragment container and the progress views.
 */
public final class ContentLandingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ActionbarLandingBinding actionbar;

  @NonNull
  public final AppBarLandingBinding appBar;

  @NonNull
  public final FrameLayout container;

  /**
   * homeProgress and progressBar are separate ProgressBar views; both are required.
   */
  @NonNull
  public final ProgressBar homeProgress;

  @NonNull
  public final ProgressBar progressBar;

  public ContentLandingBinding(@NonNull FrameLayout rootView, @NonNull ActionbarLandingBinding actionbar, @NonNull AppBarLandingBinding appBar, @NonNull FrameLayout container, @NonNull ProgressBar homeProgress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appBar = appBar;
    this.container = container;
    this.homeProgress = homeProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // ActionbarLandingBinding.bind throws for an absent ivBack before appBar is looked up.
      ActionbarLandingBinding binding_actionbar = ActionbarLandingBinding.bind(actionbar);

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarLandingBinding.bind checks btnSearch and then toolbar, throwing before container is
      // checked.
      AppBarLandingBinding binding_appBar = AppBarLandingBinding.bind(appBar);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.homeProgress;
      ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ContentLandingBinding((FrameLayout) rootView, binding_actionbar, binding_appBar, container, homeProgress, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
