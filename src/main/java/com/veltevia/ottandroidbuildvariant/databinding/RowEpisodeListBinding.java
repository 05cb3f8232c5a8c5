/*
 * Binds row_episode_list: a RelativeLayout root holding a download ProgressBar and status
 * ImageView, two TextViews, a thumbnail, and two included tag views that are each wrapped in their
 * own ViewTvodTagBinding. bind checks the five plain children first and then the two includes, so
 * a missing include is reported only when every plain view exists. Either inflate path ends in
 * bind, and the returned object keeps every reference as final fields.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * The Binding of the View "row_episode_list.xml"
 */
public final class RowEpisodeListBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView downloadStatusButton;

  @NonNull
  public final TextView episodeNameText;

  @NonNull
  public final TextView episodeTimeText;

  @NonNull
  public final ImageView previewThumbImage;

  /**
   * Wraps the view with id primeTag in the same binding type as tvodTag, so both fields expose the
   * same members.
   */
  @NonNull
  public final ViewTvodTagBinding primeTag;

  @NonNull
  public final ViewTvodTagBinding tvodTag;

  public RowEpisodeListBinding(@NonNull RelativeLayout root, @NonNull ProgressBar downloadProgress, @NonNull ImageView downloadStatusButton, @NonNull TextView episodeNameText, @NonNull TextView episodeTimeText, @NonNull ImageView previewThumbImage, @NonNull ViewTvodTagBinding primeTag, @NonNull ViewTvodTagBinding tvodTag) {
    this.root = root;
    this.downloadProgress = downloadProgress;
    this.downloadStatusButton = downloadStatusButton;
    this.episodeNameText = episodeNameText;
    this.episodeTimeText = episodeTimeText;
    this.previewThumbImage = previewThumbImage;
    this.primeTag = primeTag;
    this.tvodTag = tvodTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEpisodeListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break leaves it naming the first absent view.
    // For example, with pbDownload and ivDownloadStatus found but tvEpisodeName absent, the
    // exception names tvEpisodeName and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.pbDownload;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.ivDownloadStatus;
      ImageView downloadStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusButton == null) {
        break missingId;
      }

      id = R.id.tvEpisodeName;
      TextView episodeNameText = ViewBindings.findChildViewById(rootView, id);
      if (episodeNameText == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTime;
      TextView episodeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeTimeText == null) {
        break missingId;
      }

      id = R.id.ivPreviewThumb;
      ImageView previewThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (previewThumbImage == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and only then passed to the nested binding's
      // bind. This null check covers only the include itself; what lies inside it is left to
      // ViewTvodTagBinding.bind.
      id = R.id.primeTag;
      View primeTag = ViewBindings.findChildViewById(rootView, id);
      if (primeTag == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_primeTag = ViewTvodTagBinding.bind(primeTag);

      id = R.id.tvodTag;
      View tvodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvodTag == null) {
        break missingId;
      }
      ViewTvodTagBinding binding_tvodTag = ViewTvodTagBinding.bind(tvodTag);

      return new RowEpisodeListBinding((RelativeLayout) rootView, downloadProgress, downloadStatusButton, episodeNameText, episodeTimeText, previewThumbImage, binding_primeTag, binding_tvodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
