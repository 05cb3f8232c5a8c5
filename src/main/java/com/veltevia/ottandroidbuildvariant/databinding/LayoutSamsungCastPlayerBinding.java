/*
 * Holds every control of the Samsung TV remote sheet, the layout layout_samsung_cast_player.
 * inflate builds it and hands it to bind. bind looks up fourteen required children one by one, in
 * the order the fields are declared, and throws NullPointerException naming the first absent one,
 * so every field of a returned binding is non-null. There are no nested includes, so every failure
 * names a direct id of this layout.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Binds the Samsung TV remote sheet: thumbnail, title, playback and volume controls.
 */
public final class LayoutSamsungCastPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView rather than a button, so it is clickable only if a listener is set on it.
   */
  @NonNull
  public final ImageView btCancel;

  /**
   * A text Button, unlike the ImageButton transport controls below.
   */
  @NonNull
  public final Button btStopCasting;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRewind;

  @NonNull
  public final ImageButton btnStop;

  /**
   * A LinearLayout, bound like the other views and required as well.
   */
  @NonNull
  public final LinearLayout playbackControlsLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Two separate SeekBars, one for playback position and one for volume; both are required.
   */
  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Every argument is expected non-null; bind only calls this after all fourteen lookups have
   * succeeded.
   */
  public LayoutSamsungCastPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCancel, @NonNull Button btStopCasting, @NonNull ImageButton btnForward, @NonNull ImageButton btnMute, @NonNull ImageButton btnNext, @NonNull ImageButton btnPlay, @NonNull ImageButton btnPrevious, @NonNull ImageButton btnRewind, @NonNull ImageButton btnStop, @NonNull LinearLayout playbackControlsLayout, @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull SeekBar videoSeekBar, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btStopCasting = btStopCasting;
    this.btnForward = btnForward;
    this.btnMute = btnMute;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.btnStop = btnStop;
    this.playbackControlsLayout = playbackControlsLayout;
    this.thumbnail = thumbnail;
    this.title = title;
    this.videoSeekBar = videoSeekBar;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSamsungCastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSamsungCastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the LinearLayout root, then adds it to parent only on
    // request. That request needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_samsung_cast_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSamsungCastPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding that view's id. The order runs btCancel first
    // and volumeSeekBar last. Example: with both btnMute and title absent, the message names
    // btnMute, because it is looked up fourth and title thirteenth.
    missingId: {
      id = R.id.btCancel;
      ImageView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btStopCasting;
      Button btStopCasting = ViewBindings.findChildViewById(rootView, id);
      if (btStopCasting == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      ImageButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.playbackControlsLayout;
      LinearLayout playbackControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlsLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoSeekBar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutSamsungCastPlayerBinding((LinearLayout) rootView, btCancel, btStopCasting, btnForward, btnMute, btnNext, btnPlay, btnPrevious, btnRewind, btnStop, playbackControlsLayout, thumbnail, title, videoSeekBar, volumeSeekBar);
    }
    // getResourceName gives the full name of the first absent view, and the NullPointerException
    // stops the caller's setup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
