/*
 * Wraps a RelativeLayout root with no child lookups and no bind method; getRoot returns whatever
 * was last assigned to the non-final root field, which is null until a caller sets it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTvodTagPromoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
