/*
 * Gives typed access to the LinearLayout root of row_download_option, its quality RadioButton and
 * its title TextView. Both inflate paths go through bind, which looks up the two children in a
 * fixed order. It either returns a binding holding all three views or throws for the first child
 * it cannot find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * The Binding of the View "row_download_option.xml"
 */
public final class RowDownloadOptionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton qualityRadioButton;

  @NonNull
  public final TextView qualityTitleText;

  public RowDownloadOptionBinding(@NonNull LinearLayout root, @NonNull RadioButton qualityRadioButton, @NonNull TextView qualityTitleText) {
    this.root = root;
    this.qualityRadioButton = qualityRadioButton;
    this.qualityTitleText = qualityTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowDownloadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDownloadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_download_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDownloadOptionBinding bind(@NonNull View rootView) {
    // Example: if rbQuality is present but tvQualityTitle is not, id is left at
    // R.id.tvQualityTitle when the block is left. getResourceName then turns that id into the name
    // shown in the exception message.
    int id;
    missingId: {
      id = R.id.rbQuality;
      RadioButton qualityRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityRadioButton == null) {
        break missingId;
      }

      id = R.id.tvQualityTitle;
      TextView qualityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (qualityTitleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with a
      // ClassCastException after both children were found.
      return new RowDownloadOptionBinding((LinearLayout) rootView, qualityRadioButton, qualityTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
