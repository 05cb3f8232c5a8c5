/*
 * Keeps typed references to every view the video-detail screen needs from fragment_video_details.
 * This covers the player, thumbnails, action texts, tabs with their pager, progress bars,
 * session-restriction panel, and three nested bindings for included layouts. inflate builds the
 * tree and hands its root to bind. bind checks each required id in a fixed order and wraps each
 * included view in its own binding. It then passes the results to the constructor, or throws
 * naming the first id it could not find. Because every field is final and non-null, code holding
 * an instance can use any view without null checks.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veltevia.bioscope.R;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVideoDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivContentThumbnail;

  @NonNull
  public final TextView btSkipIntro;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final ConstraintLayout clDetailButtons;

  @NonNull
  public final ConstraintLayout clParentVod;

  @NonNull
  public final AppCompatImageView contentThumbnail;

  /**
   * Nested binding over the included view with id layoutInteractive; its own fields give access to
   * that layout's children.
   */
  @NonNull
  public final LayoutInteractivePopupBinding layoutInteractive;

  @NonNull
  public final RelativeLayout llRemoveAds;

  @NonNull
  public final BongoPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDownload;

  /**
   * Holds the same object as rootView; both come from the one root passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayoutCopy;

  @NonNull
  public final RelativeLayout rlSessionRestriction;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMyList;

  @NonNull
  public final TextView tvRemindMe;

  @NonNull
  public final TextView tvSessionRestrictionErrMsg;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVodInfo;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final ViewAdmobVideoDetailsBinding viewAdmobVideoDetails;

  /**
   * Declared as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View viewBottomSheet;

  @NonNull
  public final ViewMediaRouteButtonBinding viewMediaRouteButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Arguments are positional, and several share a type, such as the ten TextViews. Swapping two of
   * the same type still compiles and silently wires the wrong view to a field.
   */
  public FragmentVideoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivContentThumbnail, @NonNull TextView btSkipIntro,
      @NonNull MaterialButton btnRemoveAds, @NonNull ConstraintLayout clDetailButtons,
      @NonNull ConstraintLayout clParentVod, @NonNull AppCompatImageView contentThumbnail,
      @NonNull LayoutInteractivePopupBinding layoutInteractive, @NonNull RelativeLayout llRemoveAds,
      @NonNull BongoPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarDownload, @NonNull RelativeLayout rootLayoutCopy,
      @NonNull RelativeLayout rlSessionRestriction, @NonNull TabLayout tabLayout,
      @NonNull TextView tvComment, @NonNull TextView tvDescription, @NonNull TextView tvDownload,
      @NonNull TextView tvMyList, @NonNull TextView tvRemindMe,
      @NonNull TextView tvSessionRestrictionErrMsg, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvVodInfo, @NonNull TextView tvVote,
      @NonNull ViewAdmobVideoDetailsBinding viewAdmobVideoDetails,
      @NonNull View viewBottomSheet, @NonNull ViewMediaRouteButtonBinding viewMediaRouteButton,
      @NonNull ViewPager2 viewPager, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.acivContentThumbnail = acivContentThumbnail;
    this.btSkipIntro = btSkipIntro;
    this.btnRemoveAds = btnRemoveAds;
    this.clDetailButtons = clDetailButtons;
    this.clParentVod = clParentVod;
    this.contentThumbnail = contentThumbnail;
    this.layoutInteractive = layoutInteractive;
    this.llRemoveAds = llRemoveAds;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressBarDownload = progressBarDownload;
    this.rootLayoutCopy = rootLayoutCopy;
    this.rlSessionRestriction = rlSessionRestriction;
    this.tabLayout = tabLayout;
    this.tvComment = tvComment;
    this.tvDescription = tvDescription;
    this.tvDownload = tvDownload;
    this.tvMyList = tvMyList;
    this.tvRemindMe = tvRemindMe;
    this.tvSessionRestrictionErrMsg = tvSessionRestrictionErrMsg;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVodInfo = tvVodInfo;
    this.tvVote = tvVote;
    this.viewAdmobVideoDetails = viewAdmobVideoDetails;
    this.viewBottomSheet = viewBottomSheet;
    this.viewMediaRouteButton = viewMediaRouteButton;
    this.viewPager = viewPager;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from
    // parent without adding the view. Attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views in the tree are complete before bind runs, so bind sees the same result whether or not
    // the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: success returns from inside. A break jumps past the return to the code after
    // the block, with id set to the id whose lookup came back null.
    missingId: {
      id = R.id.acivContentThumbnail;
      // findChildViewById is generic, so the assignment checks the found view against the declared
      // type. A view of another type under this id fails with ClassCastException, not the
      // missing-view message.
      AppCompatImageView acivContentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (acivContentThumbnail == null) {
        break missingId;
      }

      id = R.id.btSkipIntro;
      TextView btSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (btSkipIntro == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.clDetailButtons;
      ConstraintLayout clDetailButtons = ViewBindings.findChildViewById(rootView, id);
      if (clDetailButtons == null) {
        break missingId;
      }

      id = R.id.clParentVod;
      ConstraintLayout clParentVod = ViewBindings.findChildViewById(rootView, id);
      if (clParentVod == null) {
        break missingId;
      }

      id = R.id.contentThumbnail;
      AppCompatImageView contentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contentThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutInteractive;
      // Found as a plain View first so the null check can report this id. Only then is it handed
      // to the nested binding's bind.
      View layoutInteractive = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteractive == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before llRemoveAds and the
      // lookups after it run.
      LayoutInteractivePopupBinding binding_layoutInteractive = LayoutInteractivePopupBinding.bind(layoutInteractive);

      id = R.id.llRemoveAds;
      RelativeLayout llRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAds == null) {
        break missingId;
      }

      id = R.id.playerView;
      BongoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      // This cast runs after the first eleven lookups. A root that is not a RelativeLayout but
      // contains those ids throws ClassCastException here, before rlSessionRestriction is checked.
      RelativeLayout rootLayoutCopy2 = (RelativeLayout) rootView;

      id = R.id.rlSessionRestriction;
      RelativeLayout rlSessionRestriction = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionRestriction == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvMyList;
      TextView tvMyList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyList == null) {
        break missingId;
      }

      id = R.id.tvRemindMe;
      TextView tvRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMe == null) {
        break missingId;
      }

      id = R.id.tvSessionRestrictionErrMsg;
      TextView tvSessionRestrictionErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionRestrictionErrMsg == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVodInfo;
      TextView tvVodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVodInfo == null) {
        break missingId;
      }

      id = R.id.tvVote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.viewAdmobVideoDetails;
      // The included view is checked for null before its nested bind, so a missing include is
      // reported under viewAdmobVideoDetails' own id.
      View viewAdmobVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAdmobVideoDetails == null) {
        break missingId;
      }
      ViewAdmobVideoDetailsBinding binding_viewAdmobVideoDetails = ViewAdmobVideoDetailsBinding.bind(viewAdmobVideoDetails);

      id = R.id.viewBottomSheet;
      // Only presence is checked here, because the declared type is View.
      View viewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheet == null) {
        break missingId;
      }

      id = R.id.viewMediaRouteButton;
      // As with the other includes, absence is reported under this id before
      // ViewMediaRouteButtonBinding.bind is called.
      View viewMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRouteButton == null) {
        break missingId;
      }
      ViewMediaRouteButtonBinding binding_viewMediaRouteButton = ViewMediaRouteButtonBinding.bind(viewMediaRouteButton);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // rootView was already cast to RelativeLayout for rootLayoutCopy2, so this cast cannot fail
      // at this point. The root appears twice in the constructor call, as rootView and as
      // rootLayoutCopy.
      return new FragmentVideoDetailsBinding((RelativeLayout) rootView, acivContentThumbnail,
          btSkipIntro, btnRemoveAds, clDetailButtons, clParentVod, contentThumbnail,
          binding_layoutInteractive, llRemoveAds, playerView, progressBar, progressBarDownload,
          rootLayoutCopy2, rlSessionRestriction, tabLayout, tvComment, tvDescription, tvDownload,
          tvMyList, tvRemindMe, tvSessionRestrictionErrMsg, tvShare, tvTitle, tvVodInfo, tvVote,
          binding_viewAdmobVideoDetails, viewBottomSheet, binding_viewMediaRouteButton, viewPager,
          viewVerticalLine);
    }
    // For example, if tvShare is absent, every lookup before it has passed, id holds R.id.tvShare,
    // and the message ends with its full name in the form package:id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
