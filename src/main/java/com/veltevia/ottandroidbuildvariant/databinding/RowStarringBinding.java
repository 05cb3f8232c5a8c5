/*
 * Holds typed references to a row layout's root LinearLayout, circular thumbnail and title text.
 * inflate builds the view tree from R.layout.row_starring and hands its root to bind. bind looks
 * up each required child by ID and either returns a new binding or throws, naming the first ID it
 * could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The Binding of the View "row_starring.xml"
 */
public final class RowStarringBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView thumbnail;

  @NonNull
  public final TextView title;

  public RowStarringBinding(@NonNull LinearLayout root, @NonNull CircleImageView thumbnail,
      @NonNull TextView title) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowStarringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row root rather than parent, while parent
    // can still supply layout params; attaching is then done by hand only when asked. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.row_starring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStarringBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view; ivThumb is
    // checked before tvTitle, so if both are absent ivThumb is reported.
    missingId: {
      id = R.id.ivThumb;
      CircleImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowStarringBinding((LinearLayout) rootView, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
