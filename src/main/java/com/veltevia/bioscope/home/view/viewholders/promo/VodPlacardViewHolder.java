/*
 * Renders one VOD promo placard in the home list, with an inline video preview, a reminder bell
 * and a watch-now row. bind takes the VodPromo from the HomeItem, loads the promo background and
 * content thumbnail with Glide, and builds the genre-and-year line. It then uses the time until
 * the content's publish date to show either watch-now or a day countdown with the bell, and
 * attaches listeners that read vodPromo and reminderSet when clicked. The play button checks
 * connectivity, then has HomeActivity swap the thumbnail for the player and play the promo's video
 * URL in the bound PlayerView.
 */
package com.veltevia.bioscope.home.view.viewholders.promo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.tracker.AnalyticsTracker;
import com.veltevia.bioscope.events.promo.VodReminderEvent;
import com.veltevia.bioscope.events.promo.VodWatchNowEvent;
import com.veltevia.bioscope.home.contract.HomeBinding.ReminderCallback;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.promo.VodPromo;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.viewholders.BaseHomeViewHolder;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.utils.DateUtils;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ReminderCallback so the login flow started from the bell can finish the reminder on
 * this same holder.
 */
public class VodPlacardViewHolder extends BaseHomeViewHolder implements ReminderCallback {
    @BindView(R.id.tv_title)
    public TextViewRobotoBold tvTitle;
    @BindView(R.id.tv_genre_and_publish_year)
    public TextView tvGenreAndPublishYear;
    @BindView(R.id.ll_countdown)
    public LinearLayout llCountdown;
    @BindView(R.id.ll_watchNow)
    public LinearLayout llWatchNow;
    @BindView(R.id.tv_countdown)
    public TextViewRobotoBold tvCountdown;
    @BindView(R.id.iv_vodPromoSelectorBg)
    public ImageView ivVodPromoSelectorBg;
    @BindView(R.id.iv_reminderBell)
    public ImageView ivReminderBell;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.rl_player)
    public RelativeLayout rlPlayer;
    @BindView(R.id.rl_videoThumb)
    public RelativeLayout rlVideoThumb;
    @BindView(R.id.iv_contentThumb)
    public ImageView ivContentThumb;
    @BindView(R.id.ib_videoThumbPlay)
    public ImageView ibVideoThumbPlay;
    /**
     * Handed to HomeActivity.playVideo as the view the inline preview plays in.
     */
    @BindView(R.id.playerView)
    public PlayerView bongoPlayerView;

    private final Context context;
    private VodPromo vodPromo;
    /**
     * Blocks repeat bell taps once true; bind refreshes it from HomeActivity only for unreleased
     * items, where the bell is visible.
     */
    private boolean reminderSet;

    public VodPlacardViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife fills the @BindView fields here, so no view may be touched before this call.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * show player view layout
     */
    private void showPlayerLayout() {
        // Hides the thumbnail, shows the player container, then enters player mode, all through
        // HomeActivity; with any other host nothing changes.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).hideThumbnail(rlVideoThumb);

            ((HomeActivity) context).showPlayerContainer(rlPlayer);
            ((HomeActivity) context).enterPlayerMode();
        }
    }

    /**
     * Runs at the end of each bind; setOnClickListener replaces any earlier listener, so a
     * recycled holder keeps one listener per view.
     */
    private void setListeners() {
        ibVideoThumbPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to onPlayClicked so the connectivity check runs before any layout
                // change.
                onPlayClicked();
            }
        });

        ivReminderBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("VodPlacardViewHolder", "VOD placard reminder bell clicked");
                // A reminder that is already set is not posted again.
                if (!reminderSet) {
                    if (LoginHelper.isLoggedIn()) {
                        setReminder();
                    } else {
                        if (context instanceof HomeActivity)
                            ((HomeActivity) context).showLoginForReminder(asReminderCallback());
                    }
                }
            }
        });

        llWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("VodPlacardViewHolder", "VOD placard WatchNow clicked");
                // Reads vodPromo at click time, so the event carries the promo of the latest bind.
                EventBus.getDefault().d(new VodWatchNowEvent(vodPromo));
            }
        });

    }

    /**
     * Inside the anonymous listener "this" names the listener, so the holder is passed through
     * this helper.
     */
    private ReminderCallback asReminderCallback() {
        return this;
    }

    /**
     * The flag is set last, after the toast, the selected bell, the reminder event and the
     * analytics call; from then on bell taps are ignored.
     */
    private void setReminder() {
        if (context != null) {
            ToastUtils.show(context.getResources().getString(R.string.vod_placard_reminder_set_toast_message));
        }
        ivReminderBell.setBackgroundResource(R.drawable.ic_reminder_bell_selected);
        EventBus.getDefault().d(new VodReminderEvent(vodPromo));
        AnalyticsTracker.getInstance().trackReminder(vodPromo);
        reminderSet = true;
    }

    private void onPlayClicked() {
        // When offline, only a toast is shown and the thumbnail stays in place.
        if (NetworkUtils.isConnected(context))
            startPlayback();
        else
            ToastUtils.show(
                    context.getResources().getString(R.string.msg_no_internet)
            );
    }

    private void startPlayback() {
        // The video URL comes from the promo of the most recent bind.
        String streamURL = vodPromo.getVideoUrl();

        Log.d("VodPlacardViewHolder", "videoUrl: " + streamURL);

        // The layout switches before playVideo, so the player container is already visible when
        // playback is requested.
        showPlayerLayout();

        if (context instanceof HomeActivity)
            ((HomeActivity) context).playVideo(streamURL, bongoPlayerView);
    }

    /**
     * Lets the login flow that was given this holder in showLoginForReminder complete the
     * reminder, using the same steps as a logged-in tap.
     */
    @Override
    public void onSetReminder() {
        setReminder();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return null;
    }

    @Override
    public void bind(HomeItem homeItem) {
        // When the item has no VOD data, the views and listeners keep whatever the previous bind
        // set.
        vodPromo = homeItem.getVodPromoData();

        if (vodPromo != null) {
            String vodPromoSelectorUrl = "https://cdn.promo-assets.example/upload/promo/promoVodMobile/" + vodPromo.getPromoId() + ".jpg";
            Glide.with(context).load(vodPromoSelectorUrl).into(ivVodPromoSelectorBg);

            // The thumbnail image is keyed by the content id, while the selector background above
            // is keyed by the promo id.
            String posterImageUrl = "http://cdn.media-catalog.example/upload/content/landscape/hd/" + vodPromo.getContentId() + ".jpg";
            Glide.with(context).load(posterImageUrl).into(ivContentThumb);

            tvTitle.setText(vodPromo.getTitle());

            // Joins the genre names with ", " and no trailing separator; for example, Drama and
            // Thriller give "Drama, Thriller".
            String genres = "";
            if (vodPromo.getGenres() != null && vodPromo.getGenres().size() > 0) {
                for (int i = 0; i < vodPromo.getGenres().size(); i++) {
                    genres = genres.concat(vodPromo.getGenres().get(i).getName());
                    if (i < vodPromo.getGenres().size() - 1)
                        genres = genres.concat(", ");
                }
            }
            // A null year becomes empty, but the " | " separator is always added. Genres with no
            // year give "Drama, Thriller | ", and a year with no genres gives text starting with "
            // | ".
            String publishYear = vodPromo.getPublishYear() == null ? "" : vodPromo.getPublishYear();
            String genreAndPublishYear = genres.concat(" | ").concat(publishYear);

            // Hidden only when both genres and year are empty; otherwise it is shown again, so a
            // recycled holder does not stay hidden.
            if (TextUtils.isEmpty(genres) && TextUtils.isEmpty(publishYear))
                tvGenreAndPublishYear.setVisibility(View.GONE);
            else {
                tvGenreAndPublishYear.setText(genreAndPublishYear);
                tvGenreAndPublishYear.setVisibility(View.VISIBLE);
            }

            String releaseDate = null;
            String releaseDateTimezone = null;

            // The date and timezone stay null when the promo has no content or its content has no
            // publish date.
            if (vodPromo.getContent() != null) {
                if (vodPromo.getContent().getPublishDate() != null) {
                    releaseDate = vodPromo.getContent().getPublishDate().getDate();
                    releaseDateTimezone = vodPromo.getContent().getPublishDate().getTimezone();
                }
            }

            long timeUntilReleaseDate = DateUtils.getTimeUntil(releaseDate, releaseDateTimezone);

            // Already released: offer "watch now"; otherwise show the day countdown and the reminder bell
            if (timeUntilReleaseDate < 0) {
                ivReminderBell.setVisibility(View.GONE);
                llCountdown.setVisibility(View.GONE);
                llWatchNow.setVisibility(View.VISIBLE);
            } else {
                // The value from getTimeUntil is formatted into the "days to go" text, e.g. 3
                // gives "3 days to go".
                String countdown = context.getResources().getString(R.string.days_to_go, timeUntilReleaseDate);

                tvCountdown.setText(countdown);

                // Reminder state is looked up by the content's getBongoId value; this cast needs a
                // HomeActivity context.
                reminderSet = ((HomeActivity) context).isReminderSet(vodPromo.getContent().getBongoId());
                ivReminderBell.setBackgroundResource(reminderSet ? R.drawable.ic_reminder_bell_selected : R.drawable.ic_reminder_bell_unselected);

                // Each branch sets all three visibilities, so a recycled holder never shows rows
                // from the other state.
                llWatchNow.setVisibility(View.GONE);
                ivReminderBell.setVisibility(View.VISIBLE);
                llCountdown.setVisibility(View.VISIBLE);
            }

            // The description is set whichever branch ran.
            tvDescription.setText(vodPromo.getDescription());

            setListeners();
        }
    }
}
