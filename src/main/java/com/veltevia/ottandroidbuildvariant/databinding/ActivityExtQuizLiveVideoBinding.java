/*
 * Holds the quiz live screen's views: the root FrameLayout, the frameContainer, the
 * BongoPlayerView and the quiz WebView. inflate builds the layout and passes it to bind. bind
 * looks up each required child by id in a fixed order and throws NullPointerException naming the
 * first one that is absent, so a binding that is returned always has every field non-null.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevio.bongoplayerlib.BongoPlayerView;

import com.veltevia.bioscope.R;

/**
 * Binds the quiz live show: the player and the quiz page over it.
 */
public final class ActivityExtQuizLiveVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BongoPlayerView playerView;

  @NonNull
  public final WebView webExtQuizLive;

  public ActivityExtQuizLiveVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer, @NonNull BongoPlayerView playerView, @NonNull WebView webExtQuizLive) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.playerView = playerView;
    this.webExtQuizLive = webExtQuizLive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtQuizLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtQuizLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view by hand, so bind receives
    // the layout root itself. Passing attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_ext_quiz_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtQuizLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id. The order runs frameContainer,
    // then playerView, then webExtQuizLive, so when several views are absent the first of these is
    // the one reported.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      BongoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.webExtQuizLive;
      WebView webExtQuizLive = ViewBindings.findChildViewById(rootView, id);
      if (webExtQuizLive == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ActivityExtQuizLiveVideoBinding((FrameLayout) rootView, frameContainer, playerView, webExtQuizLive);
    }
    // getResourceName turns the id into its full resource name for the message. It can itself
    // throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
