/*
 * Maps the live video screen's layout onto typed fields so callers reach its views without
 * repeated lookups. inflate expands the activity_live_video layout, optionally attaches it to a
 * parent, and hands the root to bind. bind finds each required child by ID, wraps included
 * sub-layouts in their own binding objects, and passes everything to the constructor. If a
 * required view is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that ID. The resulting object only holds view references and keeps
 * no other state.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Generated class
 * **/
public final class ActivityLiveVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to RelativeLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for an included sub-layout rather than a plain view; bind runs the sub-layout's own
   * bind on the child found under this ID, and its views are reached through that object's fields.
   */
  @NonNull
  public final ViewAdmobVideoDetailsBinding admobVideoDetails;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final AppCompatImageView contentThumbnail;

  @NonNull
  public final FragmentContainerView fcvLiveChatContainer;

  @NonNull
  public final ImageButton ibLiveChat;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTvLogo;

  /**
   * Sub-layout binding for the error container, built the same way as admobVideoDetails.
   */
  @NonNull
  public final FragmentErrorContainerBinding layoutError;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIconsEnd;

  @NonNull
  public final RelativeLayout llRemoveAds;

  @NonNull
  public final RelativeLayout mainLayoutLinear;

  /**
   * Player view from an imported library, found by ID like the other views; bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final BongoPlayerView playerView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching by ID, so this
   * field can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rlLiveTvMainWrapper;

  @NonNull
  public final RelativeLayout rlSessionRestriction;

  @NonNull
  public final ScrollView scrContainer;

  @NonNull
  public final LinearLayout tvLinear;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvSessionRestrictionErrMsg;

  @NonNull
  public final TextView tvTVname;

  @NonNull
  public final TextView tvWatchCatchUp;

  @NonNull
  public final TextView tvWatchLive;

  /**
   * This and the next three fields are sub-layout bindings, each built by calling the matching
   * binding class's bind on the child view found by ID.
   */
  @NonNull
  public final ViewBottomCustomTabLayoutBinding viewBottomCustomTabLayout;

  @NonNull
  public final ViewCommonContentSelectorsBinding viewCommonContentSelectors;

  @NonNull
  public final ViewEpgSectionWrapperBinding viewEpgSectionWrapper;

  @NonNull
  public final ViewMediaRouteButtonBinding viewMediaRouteButton;

  /**
   * Only stores the given references without checking them; going through bind is what ensures
   * every argument was actually found.
   */
  public ActivityLiveVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewAdmobVideoDetailsBinding admobVideoDetails,
      @NonNull MaterialButton btnRemoveAds, @NonNull AppCompatImageView contentThumbnail,
      @NonNull FragmentContainerView fcvLiveChatContainer, @NonNull ImageButton ibLiveChat,
      @NonNull ImageView ivShare, @NonNull ImageView ivTvLogo,
      @NonNull FragmentErrorContainerBinding layoutError, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llIconsEnd, @NonNull RelativeLayout llRemoveAds,
      @NonNull RelativeLayout mainLayoutLinear, @NonNull BongoPlayerView playerView,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout rlLiveTvMainWrapper,
      @NonNull RelativeLayout rlSessionRestriction, @NonNull ScrollView scrContainer,
      @NonNull LinearLayout tvLinear, @NonNull TextView tvProgramName,
      @NonNull TextView tvSessionRestrictionErrMsg, @NonNull TextView tvTVname,
      @NonNull TextView tvWatchCatchUp, @NonNull TextView tvWatchLive,
      @NonNull ViewBottomCustomTabLayoutBinding viewBottomCustomTabLayout,
      @NonNull ViewCommonContentSelectorsBinding viewCommonContentSelectors,
      @NonNull ViewEpgSectionWrapperBinding viewEpgSectionWrapper,
      @NonNull ViewMediaRouteButtonBinding viewMediaRouteButton) {
    this.rootView = rootView;
    this.admobVideoDetails = admobVideoDetails;
    this.btnRemoveAds = btnRemoveAds;
    this.contentThumbnail = contentThumbnail;
    this.fcvLiveChatContainer = fcvLiveChatContainer;
    this.ibLiveChat = ibLiveChat;
    this.ivShare = ivShare;
    this.ivTvLogo = ivTvLogo;
    this.layoutError = layoutError;
    this.llContainer = llContainer;
    this.llIconsEnd = llIconsEnd;
    this.llRemoveAds = llRemoveAds;
    this.mainLayoutLinear = mainLayoutLinear;
    this.playerView = playerView;
    this.rootContainer = rootContainer;
    this.rlLiveTvMainWrapper = rlLiveTvMainWrapper;
    this.rlSessionRestriction = rlSessionRestriction;
    this.scrContainer = scrContainer;
    this.tvLinear = tvLinear;
    this.tvProgramName = tvProgramName;
    this.tvSessionRestrictionErrMsg = tvSessionRestrictionErrMsg;
    this.tvTVname = tvTVname;
    this.tvWatchCatchUp = tvWatchCatchUp;
    this.tvWatchLive = tvWatchLive;
    this.viewBottomCustomTabLayout = viewBottomCustomTabLayout;
    this.viewCommonContentSelectors = viewCommonContentSelectors;
    this.viewEpgSectionWrapper = viewEpgSectionWrapper;
    this.viewMediaRouteButton = viewMediaRouteButton;
  }

  /**
   * Returns the root that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout attributes into layout
    // parameters, so they take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // attaching, and makes it return the layout's own root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_live_video, parent, false);
    // The root is added before bind runs, so if bind throws, the inflated view stays attached to
    // parent.
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being searched for; each step sets it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below it, while full success
    // returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.admobVideoDetails;
      // Searches the views under rootView for this ID and gives null when none matches.
      View admobVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (admobVideoDetails == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a view missing inside the sub-layout
      // before any of the remaining lookups here run.
      ViewAdmobVideoDetailsBinding binding_admobVideoDetails = ViewAdmobVideoDetailsBinding.bind(admobVideoDetails);

      id = R.id.btnRemoveAds;
      // The generic lookup casts to the declared type, so a view with this ID but of an unrelated
      // class fails with ClassCastException instead of breaking out.
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.contentThumbnail;
      AppCompatImageView contentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contentThumbnail == null) {
        break missingId;
      }

      id = R.id.fcvLiveChatContainer;
      FragmentContainerView fcvLiveChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvLiveChatContainer == null) {
        break missingId;
      }

      id = R.id.ibLiveChat;
      ImageButton ibLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (ibLiveChat == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTvLogo;
      ImageView ivTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTvLogo == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      FragmentErrorContainerBinding binding_layoutError = FragmentErrorContainerBinding.bind(layoutError);

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llIconsEnd;
      LinearLayout llIconsEnd = ViewBindings.findChildViewById(rootView, id);
      if (llIconsEnd == null) {
        break missingId;
      }

      id = R.id.llRemoveAds;
      RelativeLayout llRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAds == null) {
        break missingId;
      }

      id = R.id.mainLayoutLinear;
      RelativeLayout mainLayoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutLinear == null) {
        break missingId;
      }

      id = R.id.playerView;
      BongoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself fills this field, and the cast throws
      // ClassCastException if the root is not a RelativeLayout, before the later lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rlLiveTvMainWrapper;
      RelativeLayout rlLiveTvMainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveTvMainWrapper == null) {
        break missingId;
      }

      id = R.id.rlSessionRestriction;
      RelativeLayout rlSessionRestriction = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionRestriction == null) {
        break missingId;
      }

      id = R.id.scrContainer;
      ScrollView scrContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrContainer == null) {
        break missingId;
      }

      id = R.id.tvLinear;
      LinearLayout tvLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvLinear == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvSessionRestrictionErrMsg;
      TextView tvSessionRestrictionErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionRestrictionErrMsg == null) {
        break missingId;
      }

      id = R.id.tvTVname;
      TextView tvTVname = ViewBindings.findChildViewById(rootView, id);
      if (tvTVname == null) {
        break missingId;
      }

      id = R.id.tvWatchCatchUp;
      TextView tvWatchCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCatchUp == null) {
        break missingId;
      }

      id = R.id.tvWatchLive;
      TextView tvWatchLive = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchLive == null) {
        break missingId;
      }

      // The four remaining IDs are all included sub-layouts, each checked for null and then
      // wrapped by its own binding class.
      id = R.id.viewBottomCustomTabLayout;
      View viewBottomCustomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCustomTabLayout == null) {
        break missingId;
      }
      ViewBottomCustomTabLayoutBinding binding_viewBottomCustomTabLayout = ViewBottomCustomTabLayoutBinding.bind(viewBottomCustomTabLayout);

      id = R.id.viewCommonContentSelectors;
      View viewCommonContentSelectors = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonContentSelectors == null) {
        break missingId;
      }
      ViewCommonContentSelectorsBinding binding_viewCommonContentSelectors = ViewCommonContentSelectorsBinding.bind(viewCommonContentSelectors);

      id = R.id.viewEpgSectionWrapper;
      View viewEpgSectionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewEpgSectionWrapper == null) {
        break missingId;
      }
      ViewEpgSectionWrapperBinding binding_viewEpgSectionWrapper = ViewEpgSectionWrapperBinding.bind(viewEpgSectionWrapper);

      id = R.id.viewMediaRouteButton;
      View viewMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRouteButton == null) {
        break missingId;
      }
      ViewMediaRouteButtonBinding binding_viewMediaRouteButton = ViewMediaRouteButtonBinding.bind(viewMediaRouteButton);

      // Reached only when every lookup succeeded; rootView is cast again here and also passed as
      // rootContainer, so both fields refer to one view.
      return new ActivityLiveVideoBinding((RelativeLayout) rootView, binding_admobVideoDetails,
          btnRemoveAds, contentThumbnail, fcvLiveChatContainer, ibLiveChat, ivShare, ivTvLogo,
          binding_layoutError, llContainer, llIconsEnd, llRemoveAds, mainLayoutLinear, playerView,
          rootContainer, rlLiveTvMainWrapper, rlSessionRestriction, scrContainer, tvLinear,
          tvProgramName, tvSessionRestrictionErrMsg, tvTVname, tvWatchCatchUp, tvWatchLive,
          binding_viewBottomCustomTabLayout, binding_viewCommonContentSelectors,
          binding_viewEpgSectionWrapper, binding_viewMediaRouteButton);
    }
    // getResourceName turns the numeric ID into its full name; for example, if playerView is
    // absent, id still holds R.id.playerView and the message ends in a name of the form
    // package:id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and both inflate methods; views found before the failure are
    // discarded and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
