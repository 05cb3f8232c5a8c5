/*
 * The whole binding is one TextView root; it is mutable and unset here, so getRoot returns null
 * until a caller assigns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerPromptHeaderBinding implements ViewBinding {

  @NonNull
  public TextView root;

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
