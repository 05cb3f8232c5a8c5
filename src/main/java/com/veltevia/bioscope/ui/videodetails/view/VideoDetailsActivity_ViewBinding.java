/*
 * Connects a VideoDetailsActivity to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view by id under the given root, casts it to the declared type and
 * stores it in the matching activity field. For six of these views it also installs a click
 * listener that forwards to an activity handler. unbind() reverses this: it nulls every activity
 * field, then detaches the six listeners through references kept here. It may run only once per
 * instance, and only after the constructor.
 */
package com.veltevia.bioscope.ui.videodetails.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements butterknife's Unbinder, so the owner keeps this object after binding and calls
 * unbind() when it tears down its views.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that null is how a second unbind() call
     * is detected.
     */
    private VideoDetailsActivity target;
    /**
     * Each of these six fields keeps the same view that was stored in a target field. unbind()
     * nulls the target fields first, so it needs these copies to reach the views and remove their
     * listeners.
     */
    private View btnHomeView;
    private View btnFavouriteView;
    private View btnShowTvListView;
    private View rlChannelListContainerView;
    private View btnTryAgainView;
    private View tvTakeHomeView;

    /**
     * Must run on the main thread because it reads the view hierarchy and sets listeners. source
     * is the root to search, normally the activity's decor view. If a required id is missing, or a
     * view has the wrong class, butterknife's Utils throws IllegalStateException. The quoted
     * description string becomes part of that message, and the constructor stops at the first
     * failure.
     */
    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call does the lookup and the cast in one step. Changing a
        // field's type in the activity without changing the layout widget makes the cast fail at
        // bind time.
        target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", MaterialFavoriteButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // No cast here because the field is a plain View. Note that the layout id ends in 1 while
        // the field name does not, so renaming either one must keep this pairing.
        target.viewMostWanted = Utils.findRequiredView(source, R.id.viewMostWanted1, "field 'viewMostWanted'");
        target.llEpisode = Utils.findRequiredViewAsType(source, R.id.llEpisode, "field 'llEpisode'", LinearLayout.class);
        target.rlTopLayer = Utils.findRequiredViewAsType(source, R.id.rlTopLayer, "field 'rlTopLayer'", RelativeLayout.class);
        target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scrContainer, "field 'scrContainer'", ScrollView.class);
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        // Id and field name differ here, as they also do for rvEpisod, ratingBarDetails, linear1
        // and vod_media_route_button. The layout must use these exact ids.
        target.bongoPlayerView = Utils.findRequiredViewAsType(source, R.id.bongoPlayerViewVod, "field 'bongoPlayerView'", BongoPlayerView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
        // The id is spelled without the final e, while the activity field rvEpisode has it.
        target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rvEpisod, "field 'rvEpisode'", RecyclerView.class);
        target.rvContentSelectors = Utils.findRequiredViewAsType(source, R.id.rvContentSelectors, "field 'rvContentSelectors'", RecyclerView.class);
        target.tvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tvTitleVideo, "field 'tvTitleVideo'", TextViewRobotoMedium.class);
        target.tvDirectorName = Utils.findRequiredViewAsType(source, R.id.tvDirectorName, "field 'tvDirectorName'", TextViewRobotoMedium.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tvRelease, "field 'tvRelease'", TextViewRobotoMedium.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextViewRobotoMedium.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoBold.class);
        target.tvTitleCast = Utils.findRequiredViewAsType(source, R.id.tvTitleCast, "field 'tvTitleCast'", TextViewRobotoMedium.class);
        target.tvCasts = Utils.findRequiredViewAsType(source, R.id.tvCasts, "field 'tvCasts'", TextViewRobotoMedium.class);
        target.tvTitleDescription = Utils.findRequiredViewAsType(source, R.id.tvTitleDescription, "field 'tvTitleDescription'", TextViewRobotoMedium.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextViewRobotoMedium.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
        target.expandableButton3 = Utils.findRequiredViewAsType(source, R.id.expandableButton3, "field 'expandableButton3'", LinearLayout.class);
        target.llExpandable = Utils.findRequiredViewAsType(source, R.id.llExpandable, "field 'llExpandable'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBarDetails, "field 'ratingBar'", RatingBar.class);
        target.ratingRelative = Utils.findRequiredViewAsType(source, R.id.ratingRelative, "field 'ratingRelative'", RelativeLayout.class);
        target.detailsLayout1 = Utils.findRequiredViewAsType(source, R.id.detailsLayout1, "field 'detailsLayout1'", LinearLayout.class);
        target.detailsLayout2 = Utils.findRequiredViewAsType(source, R.id.detailsLayout2, "field 'detailsLayout2'", LinearLayout.class);
        target.linLayoutRecommendedWrapper = Utils.findRequiredViewAsType(source, R.id.linLayoutRecommendedWrapper, "field 'linLayoutRecommendedWrapper'", LinearLayout.class);
        target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rvRecommended, "field 'rvRecommended'", RecyclerView.class);
        target.rvFeatured = Utils.findRequiredViewAsType(source, R.id.rvFeatured, "field 'rvFeatured'", RecyclerView.class);
        target.linearLayoutFeaturedWrapper = Utils.findRequiredViewAsType(source, R.id.linearLayoutFeaturedWrapper, "field 'linearLayoutFeaturedWrapper'", LinearLayout.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linearLayout1'", LinearLayout.class);
        target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
        target.tvMyrating = Utils.findRequiredViewAsType(source, R.id.tvMyrating, "field 'tvMyrating'", TextViewRobotoMedium.class);
        target.tvOwnerText = Utils.findRequiredViewAsType(source, R.id.tvOwnerText, "field 'tvOwnerText'", TextViewRobotoMedium.class);
        target.linearCast = Utils.findRequiredViewAsType(source, R.id.linearCast, "field 'linearCast'", LinearLayout.class);
        target.linearDescription = Utils.findRequiredViewAsType(source, R.id.linearDescription, "field 'linearDescription'", LinearLayout.class);
        target.dividerCast = Utils.findRequiredView(source, R.id.dividerCast, "field 'dividerCast'");
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlow'", TagFlowLayout.class);
        // Reused for every clickable view. Each is found once as an untyped View so the same
        // reference can be cast for the field, kept for unbind() and given a listener.
        View btn;
        // The description names both the field and the handler because a missing id breaks both of
        // them.
        btn = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClickHome'");
        target.btnHome = Utils.castView(btn, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
        btnHomeView = btn;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // pending one, so a quick double tap calls the handler once.
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the constructor's target parameter captured by the anonymous
                // class, not through this.target. Nulling this.target therefore does not stop the
                // call, which is why unbind() removes the listener.
                target.onClickHome();
            }
        });
        btn = Utils.findRequiredView(source, R.id.btnFavourite, "field 'btnFavourite' and method 'onClickFavourite'");
        target.btnFavourite = Utils.castView(btn, R.id.btnFavourite, "field 'btnFavourite'", LinearLayout.class);
        btnFavouriteView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavourite();
            }
        });
        // The field is an ImageView, but the listener sits on the same underlying view.
        btn = Utils.findRequiredView(source, R.id.btnShowTvList, "field 'btnShowTvList' and method 'onTvBTNClick'");
        target.btnShowTvList = Utils.castView(btn, R.id.btnShowTvList, "field 'btnShowTvList'", ImageView.class);
        btnShowTvListView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvBTNClick();
            }
        });
        // Only a field; the list itself gets no listener, unlike its container on the next line.
        target.rvChannelList = Utils.findRequiredViewAsType(source, R.id.rvChannelList, "field 'rvChannelList'", RecyclerView.class);
        // A click anywhere on the container layout reaches onChannelContainerClick. Clicks
        // consumed by child views such as the list do not reach this listener.
        btn = Utils.findRequiredView(source, R.id.rlChannelListContainer, "field 'rlChannelListContainer' and method 'onChannelContainerClick'");
        target.rlChannelListContainer = Utils.castView(btn, R.id.rlChannelListContainer, "field 'rlChannelListContainer'", RelativeLayout.class);
        rlChannelListContainerView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChannelContainerClick();
            }
        });
        target.linearLayoutContentSelectersWrapper = Utils.findRequiredViewAsType(source, R.id.linearLayoutContentSelectersWrapper, "field 'linearLayoutContentSelectersWrapper'", LinearLayout.class);
        target.viewBlockBuster = Utils.findRequiredView(source, R.id.viewBlockBuster, "field 'viewBlockBuster'");
        target.frameMain = Utils.findRequiredViewAsType(source, R.id.frameMain, "field 'frameMain'", FrameLayout.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextViewRobotoMedium.class);
        target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.tvFavourite, "field 'tvFavourite'", TextViewRobotoMedium.class);
        target.rlBottomNav = Utils.findRequiredViewAsType(source, R.id.rlBottomNav, "field 'rlBottomNav'", RelativeLayout.class);
        target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
        // Stored as AppCompatButton; the layout widget must be that class or a subclass for
        // castView to succeed.
        btn = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onClickTryAgain'");
        target.btnTryAgain = Utils.castView(btn, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
        btnTryAgainView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTryAgain();
            }
        });
        // A text view used as a clickable control. Setting an OnClickListener also makes the view
        // clickable.
        btn = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'onClickTakeMeHome'");
        target.tvTakeHome = Utils.castView(btn, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
        tvTakeHomeView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTakeMeHome();
            }
        });
        target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tvWatch, "field 'tvWatch'", TextViewRobotoMedium.class);
        target.tvRecommendedTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommendedTitle, "field 'tvRecommendedTitle'", TextViewRobotoMedium.class);
        target.tvFeaturedTitle = Utils.findRequiredViewAsType(source, R.id.tvFeaturedTitle, "field 'tvFeaturedTitle'", TextViewRobotoMedium.class);
        target.relativeContainer = Utils.findRequiredViewAsType(source, R.id.relativeContainer, "field 'relativeContainer'", RelativeLayout.class);
        // Last lookup; the constructor does no further setup, so the order of these assignments
        // does not matter except for which error is reported first.
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.vod_media_route_button, "field 'mediaRouteButton'", MediaRouteButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // A second call, or a call on a binding whose target was already cleared, fails here
        // before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the loop of assignments so that the state check above sees null on any
        // later call.
        this.target = null;

        // Drops the activity's references to its views, so the activity does not keep the old view
        // tree reachable through these fields after unbinding.
        target.ivFavorite = null;
        target.toolbar = null;
        target.viewMostWanted = null;
        target.llEpisode = null;
        target.rlTopLayer = null;
        target.scrContainer = null;
        target.rlNetworkError = null;
        target.bongoPlayerView = null;
        target.rlLayout = null;
        target.rvEpisode = null;
        target.rvContentSelectors = null;
        target.tvTitleVideo = null;
        target.tvDirectorName = null;
        target.tvRelease = null;
        target.tvDuration = null;
        target.tvRating = null;
        target.tvTitleCast = null;
        target.tvCasts = null;
        target.tvTitleDescription = null;
        target.tvDescription = null;
        target.ivExpand = null;
        target.expandableButton3 = null;
        target.llExpandable = null;
        target.ivShare = null;
        target.ratingBar = null;
        target.ratingRelative = null;
        target.detailsLayout1 = null;
        target.detailsLayout2 = null;
        target.linLayoutRecommendedWrapper = null;
        target.rvRecommended = null;
        target.rvFeatured = null;
        target.linearLayoutFeaturedWrapper = null;
        target.linearLayout1 = null;
        target.ratingBar2 = null;
        target.tvMyrating = null;
        target.tvOwnerText = null;
        target.linearCast = null;
        target.linearDescription = null;
        target.dividerCast = null;
        target.tagFlow = null;
        target.btnHome = null;
        target.btnFavourite = null;
        target.btnShowTvList = null;
        target.rvChannelList = null;
        target.rlChannelListContainer = null;
        target.linearLayoutContentSelectersWrapper = null;
        target.viewBlockBuster = null;
        target.frameMain = null;
        target.tvHome = null;
        target.tvFavourite = null;
        target.rlBottomNav = null;
        target.tvNetworkErrorMsg = null;
        target.btnTryAgain = null;
        target.tvTakeHome = null;
        target.tvWatch = null;
        target.tvRecommendedTitle = null;
        target.tvFeaturedTitle = null;
        target.relativeContainer = null;
        target.mediaRouteButton = null;

        // The listener objects hold the activity through the captured target, so removing them
        // from the views breaks that link. Each kept reference is then nulled.
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        btnFavouriteView.setOnClickListener(null);
        btnFavouriteView = null;
        btnShowTvListView.setOnClickListener(null);
        btnShowTvListView = null;
        rlChannelListContainerView.setOnClickListener(null);
        rlChannelListContainerView = null;
        btnTryAgainView.setOnClickListener(null);
        btnTryAgainView = null;
        // The last listener removal. After this, this instance holds no references to views or to
        // the activity.
        tvTakeHomeView.setOnClickListener(null);
        tvTakeHomeView = null;
    }
}
