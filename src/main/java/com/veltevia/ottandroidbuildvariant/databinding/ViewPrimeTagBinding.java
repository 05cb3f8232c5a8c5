/*
 * Binds a RelativeLayout tag view holding one title TextView. bind finds the title by id or throws
 * a NullPointerException naming it. On success it stores the root twice, as rootView and as
 * viewPrimeTag.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewPrimeTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final RelativeLayout viewPrimeTag;

  public ViewPrimeTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTagTitle,
      @NonNull RelativeLayout viewPrimeTag) {
    this.rootView = rootView;
    this.tvTagTitle = tvTagTitle;
    this.viewPrimeTag = viewPrimeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimeTagBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can read which id was being searched.
    int id;
    missingId: {
      id = R.id.tvTagTitle;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewPrimeTag = (RelativeLayout) rootView;

      return new ViewPrimeTagBinding((RelativeLayout) rootView, tvTagTitle, viewPrimeTag);
    }
    // Reached only when tvTagTitle was not found, so id is always R.id.tvTagTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
