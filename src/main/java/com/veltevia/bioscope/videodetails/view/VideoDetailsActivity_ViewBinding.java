/*
 * Connects VideoDetailsActivity to its layout. The constructor looks up each view by resource id
 * inside source, checks it against the declared widget type and stores it in the matching field of
 * the activity. It also attaches debounced click listeners to three views, and those listeners
 * call the activity's handlers. Those three views are kept in this object's own fields so that
 * unbind can later detach their listeners. unbind is the last call in this object's life: it drops
 * the stored activity, nulls every field the constructor set and removes the listeners, and
 * calling it a second time throws. The constructor is marked to run on the UI thread.
 */
package com.veltevia.bioscope.videodetails.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so the activity can hold this object and release all of its view references
 * with one call.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private VideoDetailsActivity target;
    
    /**
     * Kept only so unbind can remove the click listener; the activity's own field tvTakeHome holds
     * the same view.
     */
    private View tvTakeHomeView;
    private View ivBackView;
    /**
     * btnTryAgain has no field in the activity, so this is the only reference this code keeps to
     * that view.
     */
    private View btnTryAgainView;

    /**
     * Each required lookup fails with the quoted description naming the field when the layout
     * lacks that id, so the layout must contain every view listed here.
     */
    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks it against the given class, so
        // changing a widget type in the layout must be matched in the activity field.
        target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", AppCompatImageView.class);
        target.llEpisode = Utils.findRequiredViewAsType(source, R.id.llEpisode, "field 'llEpisode'", LinearLayout.class);
        target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scrContainer, "field 'scrContainer'", NestedScrollView.class);
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
        // The id and the field name differ here (playerView goes into bongoPlayerView), so
        // renaming either side means editing this line.
        target.bongoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'bongoPlayerView'", PlayerView.class);
        target.flAutoplayWindow = Utils.findRequiredViewAsType(source, R.id.flAutoplayWindow, "field 'flAutoplayWindow'", FrameLayout.class);
        target.tvAutoplayContent = Utils.findRequiredViewAsType(source, R.id.tvAutoplayContent, "field 'tvAutoplayContent'", TextView.class);
        target.tvAutoplayTimer = Utils.findRequiredViewAsType(source, R.id.tvAutoplayTimer, "field 'tvAutoplayTimer'", TextView.class);
        target.ivContentBanner = Utils.findRequiredViewAsType(source, R.id.ivContentBanner, "field 'ivContentBanner'", ImageView.class);
        // The layout id is rvEpisod while the field is rvEpisode; the two are linked only by this
        // call.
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
        // Id ratingBarDetails feeds the field ratingBar.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBarDetails, "field 'ratingBar'", RatingBar.class);
        // ratingOverlay is bound as a plain View, so no type check is applied to it; dividerCast
        // below is handled the same way.
        target.ratingOverlay = Utils.findRequiredView(source, R.id.rating_overlay, "field 'ratingOverlay'");
        target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", RelativeLayout.class);
        target.clSeasonTopView = Utils.findRequiredViewAsType(source, R.id.clSeasonTopView, "field 'clSeasonTopView'", ConstraintLayout.class);
        target.linLayoutRecommendedWrapper = Utils.findRequiredViewAsType(source, R.id.linLayoutRecommendedWrapper, "field 'linLayoutRecommendedWrapper'", LinearLayout.class);
        target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rvRecommended, "field 'rvRecommended'", RecyclerView.class);
        target.rvFeatured = Utils.findRequiredViewAsType(source, R.id.rvFeatured, "field 'rvFeatured'", RecyclerView.class);
        target.linearLayoutFeaturedWrapper = Utils.findRequiredViewAsType(source, R.id.linearLayoutFeaturedWrapper, "field 'linearLayoutFeaturedWrapper'", LinearLayout.class);
        // Id linear1 feeds the field linearLayout1.
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linearLayout1'", LinearLayout.class);
        target.tvOwnerText = Utils.findRequiredViewAsType(source, R.id.tvOwnerText, "field 'tvOwnerText'", TextViewRobotoMedium.class);
        target.linearCast = Utils.findRequiredViewAsType(source, R.id.linearCast, "field 'linearCast'", LinearLayout.class);
        target.linearDescription = Utils.findRequiredViewAsType(source, R.id.linearDescription, "field 'linearDescription'", LinearLayout.class);
        target.dividerCast = Utils.findRequiredView(source, R.id.dividerCast, "field 'dividerCast'");
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlow'", TagFlowLayout.class);
        target.linearLayoutContentSelectersWrapper = Utils.findRequiredViewAsType(source, R.id.linearLayoutContentSelectersWrapper, "field 'linearLayoutContentSelectersWrapper'", LinearLayout.class);
        target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
        // view is reused for each of the three clickable views, so the same object can be cast
        // into a field, stored for unbind and given a listener.
        View view;
        // The description names both the field and the handler because a single missing id breaks
        // both bindings.
        view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'onClickTakeMeHome'");
        // castView checks the found view against TextViewRobotoMedium before assigning it to the
        // activity.
        target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
        tvTakeHomeView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not
        // run onClickTakeMeHome twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the activity through the constructor parameter, not
                // this.target, so it keeps calling the activity until unbind removes it from the
                // view.
                target.onClickTakeMeHome();
            }
        });
        target.tvRecommendedTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommendedTitle, "field 'tvRecommendedTitle'", TextViewRobotoBold.class);
        target.tvFeaturedTitle = Utils.findRequiredViewAsType(source, R.id.tvFeaturedTitle, "field 'tvFeaturedTitle'", TextViewRobotoBold.class);
        target.ibContentMore = Utils.findRequiredViewAsType(source, R.id.ibContentMore, "field 'ibContentMore'", ImageButton.class);
        // Id btCast feeds the field mediaRouteButton.
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.btCast, "field 'mediaRouteButton'", MediaRouteButton.class);
        target.exo_tv_skipintro = Utils.findRequiredViewAsType(source, R.id.exo_tv_skipintro, "field 'exo_tv_skipintro'", TextView.class);
        target.exo_tv_next = Utils.findRequiredViewAsType(source, R.id.exo_tv_next, "field 'exo_tv_next'", TextView.class);
        // Id ivBack feeds the field ivvBack; unlike the take-home view, the description names only
        // the field, although a click handler is attached below.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivvBack'");
        target.ivvBack = Utils.castView(view, R.id.ivBack, "field 'ivvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so the handler receives the view that was
                // tapped.
                target.onClickButton(v);
            }
        });
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", AppCompatImageView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextViewRobotoBold.class);
        target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
        target.rlDownloading = Utils.findRequiredViewAsType(source, R.id.rlDownloading, "field 'rlDownloading'", RelativeLayout.class);
        target.rlDownloaded = Utils.findRequiredViewAsType(source, R.id.rlDownloaded, "field 'rlDownloaded'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Id spinnerSeason feeds the field spinner.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerSeason, "field 'spinner'", Spinner.class);
        // Only a click handler is bound for btnTryAgain; the view is never stored in the activity.
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onClickTryAgain'");
        btnTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTryAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // Checking the stored activity makes a second unbind fail at once instead of clearing
        // fields on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this object no longer keeps the activity
        // reachable.
        this.target = null;

        // Every field set in the constructor is nulled here so the activity holds no views after
        // its layout is gone; a field added to the constructor needs a matching line here.
        target.ivFavorite = null;
        target.llEpisode = null;
        target.scrContainer = null;
        target.frameContainer = null;
        target.rlNetworkError = null;
        target.bongoPlayerView = null;
        target.flAutoplayWindow = null;
        target.tvAutoplayContent = null;
        target.tvAutoplayTimer = null;
        target.ivContentBanner = null;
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
        target.ratingOverlay = null;
        target.detailsLayout = null;
        target.clSeasonTopView = null;
        target.linLayoutRecommendedWrapper = null;
        target.rvRecommended = null;
        target.rvFeatured = null;
        target.linearLayoutFeaturedWrapper = null;
        target.linearLayout1 = null;
        target.tvOwnerText = null;
        target.linearCast = null;
        target.linearDescription = null;
        target.dividerCast = null;
        target.tagFlow = null;
        target.linearLayoutContentSelectersWrapper = null;
        target.tvNetworkErrorMsg = null;
        target.tvTakeHome = null;
        target.tvRecommendedTitle = null;
        target.tvFeaturedTitle = null;
        target.ibContentMore = null;
        target.mediaRouteButton = null;
        target.exo_tv_skipintro = null;
        target.exo_tv_next = null;
        target.ivvBack = null;
        target.ivDownload = null;
        target.tvDownload = null;
        target.rlDownload = null;
        target.rlDownloading = null;
        target.rlDownloaded = null;
        target.progressBar = null;
        target.spinner = null;

        // Removing the listeners drops the callbacks that still hold the activity; after that, the
        // view references themselves are released.
        tvTakeHomeView.setOnClickListener(null);
        tvTakeHomeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnTryAgainView.setOnClickListener(null);
        btnTryAgainView = null;
    }
}
