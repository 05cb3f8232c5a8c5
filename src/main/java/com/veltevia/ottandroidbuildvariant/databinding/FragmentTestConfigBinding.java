/*
 * Gives typed, non-null access to the views of the test configuration layout: a confirm button,
 * three switches and a console text view. inflate creates the tree and passes its root to bind.
 * bind resolves each id beneath that root in order and constructs the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentTestConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final SwitchMaterial dtSwitch;

  @NonNull
  public final SwitchMaterial gpSyncSwitch;

  @NonNull
  public final SwitchMaterial loadThumbSwitch;

  @NonNull
  public final TextView consoleText;

  public FragmentTestConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton okButton, @NonNull SwitchMaterial dtSwitch,
      @NonNull SwitchMaterial gpSyncSwitch, @NonNull SwitchMaterial loadThumbSwitch,
      @NonNull TextView consoleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.dtSwitch = dtSwitch;
    this.gpSyncSwitch = gpSyncSwitch;
    this.loadThumbSwitch = loadThumbSwitch;
    this.consoleText = consoleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout params while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_test_config, parent, false);
    // A null parent with attachToParent true fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btOk;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.swDt;
      // The three switches share one type, so the compiler cannot catch a swap of their ids or
      // constructor arguments; dtSwitch, gpSyncSwitch and loadThumbSwitch depend on this exact
      // order.
      SwitchMaterial dtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dtSwitch == null) {
        break missingId;
      }

      id = R.id.swGPSync;
      SwitchMaterial gpSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gpSyncSwitch == null) {
        break missingId;
      }

      id = R.id.swLoadThumb;
      SwitchMaterial loadThumbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loadThumbSwitch == null) {
        break missingId;
      }

      id = R.id.tvConsole;
      TextView consoleText = ViewBindings.findChildViewById(rootView, id);
      if (consoleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the lookups above only search beneath it,
      // so a wrong root type surfaces here as ClassCastException.
      return new FragmentTestConfigBinding((LinearLayout) rootView, okButton, dtSwitch,
          gpSyncSwitch, loadThumbSwitch, consoleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
