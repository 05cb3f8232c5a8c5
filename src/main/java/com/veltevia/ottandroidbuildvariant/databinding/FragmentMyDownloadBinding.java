/*
 * Maps the my-download layout onto eleven typed child views plus its RelativeLayout root. inflate
 * builds the tree detached, attaches it only on request, and calls bind. bind resolves each child
 * by id in declaration order, and the first null result sends control to a NullPointerException
 * naming that id. Some field types differ from what their prefixes suggest, and the field type is
 * what the layout must provide.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMyDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final CardView btnDeleteVideos;

  @NonNull
  public final ImageView ivDeleteButton;

  @NonNull
  public final ImageView ivEditDownloadList;

  @NonNull
  public final LinearLayout llDeleteVideos;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDownloadIconWrapper;

  @NonNull
  public final LinearLayout rlEmptyContentsUI;

  @NonNull
  public final TextView tvDeleteVideos;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvMyDownloadHint;

  /**
   * Stores the given views without validation. Callers outside bind must pass views that match
   * each declared type.
   */
  public FragmentMyDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btLogin, @NonNull CardView btnDeleteVideos,
      @NonNull ImageView ivDeleteButton, @NonNull ImageView ivEditDownloadList,
      @NonNull LinearLayout llDeleteVideos, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDownloadIconWrapper, @NonNull LinearLayout rlEmptyContentsUI,
      @NonNull TextView tvDeleteVideos, @NonNull TextView tvMyDownload,
      @NonNull TextView tvMyDownloadHint) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btnDeleteVideos = btnDeleteVideos;
    this.ivDeleteButton = ivDeleteButton;
    this.ivEditDownloadList = ivEditDownloadList;
    this.llDeleteVideos = llDeleteVideos;
    this.recyclerView = recyclerView;
    this.rlDownloadIconWrapper = rlDownloadIconWrapper;
    this.rlEmptyContentsUI = rlEmptyContentsUI;
    this.tvDeleteVideos = tvDeleteVideos;
    this.tvMyDownload = tvMyDownload;
    this.tvMyDownloadHint = tvMyDownloadHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it. If attachToParent is true, parent has to be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Ordering matters only for the error message: the earliest id in this sequence that is
    // missing is the one reported.
    missingId: {
      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btnDeleteVideos;
      // Despite its prefix, this id must resolve to a CardView, because the generic lookup casts
      // to the declared variable type.
      CardView btnDeleteVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideos == null) {
        break missingId;
      }

      id = R.id.ivDeleteButton;
      ImageView ivDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteButton == null) {
        break missingId;
      }

      id = R.id.ivEditDownloadList;
      ImageView ivEditDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDownloadList == null) {
        break missingId;
      }

      id = R.id.llDeleteVideos;
      LinearLayout llDeleteVideos = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteVideos == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDownloadIconWrapper;
      RelativeLayout rlDownloadIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadIconWrapper == null) {
        break missingId;
      }

      id = R.id.rlEmptyContentsUI;
      // This id must be a LinearLayout, matching the field's declared type rather than its prefix.
      LinearLayout rlEmptyContentsUI = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyContentsUI == null) {
        break missingId;
      }

      id = R.id.tvDeleteVideos;
      TextView tvDeleteVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVideos == null) {
        break missingId;
      }

      id = R.id.tvMyDownload;
      TextView tvMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tvMyDownloadHint;
      TextView tvMyDownloadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownloadHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The two RelativeLayout and three TextView
      // arguments must stay in constructor order, because swapping same-typed ones would compile.
      return new FragmentMyDownloadBinding((RelativeLayout) rootView, btLogin, btnDeleteVideos,
          ivDeleteButton, ivEditDownloadList, llDeleteVideos, recyclerView, rlDownloadIconWrapper,
          rlEmptyContentsUI, tvDeleteVideos, tvMyDownload, tvMyDownloadHint);
    }
    // id holds the last id tried, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
