/*
 * Renders one Live TV promo placard in the home list and handles its two actions. bind takes the
 * LiveTvPromo from the HomeItem, loads the promo background and channel logo with Glide, and fills
 * the texts. It then uses the time until the publish date to choose between the watch-now row and
 * the air-date row with its reminder bell, and attaches the click listeners. The listeners read
 * the liveTvPromo and reminderSet fields at click time. Watch-now and reminders leave the holder
 * as EventBus events, and a logged-out bell tap goes through HomeActivity with this holder as the
 * callback.
 */
package com.veltevia.bioscope.home.view.viewholders.promo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.tracker.AnalyticsTracker;
import com.veltevia.bioscope.events.promo.LiveTvReminderEvent;
import com.veltevia.bioscope.events.promo.LiveTvWatchNowEvent;
import com.veltevia.bioscope.home.contract.HomeBinding.ReminderCallback;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.promo.LiveTvPromo;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.viewholders.BaseHomeViewHolder;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.DateUtils;
import com.veltevia.bioscope.utils.ToastUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ReminderCallback so the login flow started from the bell can finish the reminder on
 * this same holder.
 */
public class LiveTvPlacardViewHolder extends BaseHomeViewHolder implements ReminderCallback {
    @BindView(R.id.ll_liveTvAirDate)
    public LinearLayout llLiveTvAirDate;
    @BindView(R.id.ll_liveTvWatchNow)
    public LinearLayout llLiveTvWatchNow;
    @BindView(R.id.tv_liveTvAirDate)
    public TextViewRobotoBold tvLiveTvAirDate;
    @BindView(R.id.iv_liveTvPromoSelectorBg)
    public ImageView ivLiveTvPromoSelectorBg;
    @BindView(R.id.iv_liveTvReminderBell)
    public ImageView ivLiveTvReminderBell;
    @BindView(R.id.iv_liveTvChannelLogo)
    public ImageView ivLiveTvChannelLogo;
    @BindView(R.id.tv_liveTvChannelName)
    public TextViewRobotoMedium tvLiveTvChannelName;
    @BindView(R.id.tv_liveTvContentTitle)
    public TextViewRobotoBold tvLiveTvContentTitle;

    private final Context context;
    private LiveTvPromo liveTvPromo;
    /**
     * Blocks repeat bell taps once true; bind refreshes it from HomeActivity only for upcoming
     * items, where the bell is visible.
     */
    private boolean reminderSet;

    public LiveTvPlacardViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife fills the @BindView fields here, so no view may be touched before this call.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Runs at the end of each bind; setOnClickListener replaces any earlier listener, so a
     * recycled holder keeps one listener per view.
     */
    private void setListeners() {
        ivLiveTvReminderBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LiveTvPlacardViewHolder", "LiveTv placard reminder bell clicked");
                if (!reminderSet) {
                    if (LoginHelper.isLoggedIn()) {
                        setReminder();
                    } else {
                        // When logged out and not hosted by a HomeActivity, the tap does nothing.
                        if (context instanceof HomeActivity)
                            ((HomeActivity) context).showLoginForReminder(asReminderCallback());
                    }
                }
            }
        });

        llLiveTvWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LiveTvPlacardViewHolder", "LiveTv placard WatchNow clicked");
                EventBus.getDefault().post(new LiveTvWatchNowEvent(liveTvPromo));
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
            ToastUtils.show(context.getResources().getString(R.string.live_tv_placard_reminder_set_toast_message));
        }
        ivLiveTvReminderBell.setBackgroundResource(R.drawable.ic_reminder_bell_selected);
        EventBus.getDefault().post(new LiveTvReminderEvent(liveTvPromo));
        AnalyticsTracker.getInstance().trackReminder(liveTvPromo);
        reminderSet = true;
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
        // When the item has no Live TV data, the views and listeners keep whatever the previous
        // bind set.
        liveTvPromo = homeItem.getLiveTvPromoData();

        if (liveTvPromo != null) {
            String promoImageUrl = "https://cdn.promo-assets.example/upload/promo/promoLiveTvMobile/" + liveTvPromo.getPromoId() + ".jpg";
            Glide.with(context).load(promoImageUrl).into(ivLiveTvPromoSelectorBg);

            String channelLogoImageUrl = "https://cdn.media-catalog.example/upload/channels/sd/" + liveTvPromo.getChannel().getBongoId() + ".png";
            Glide.with(context).load(channelLogoImageUrl).into(ivLiveTvChannelLogo);

            tvLiveTvChannelName.setText(liveTvPromo.getChannel().getTitle());
            tvLiveTvContentTitle.setText(liveTvPromo.getContentTitle());

            String publishDate = null;
            String publishTimeZone = null;

            // Without a publish date both values stay null and are passed to DateUtils as they
            // are.
            if (liveTvPromo.getPublishDate() != null) {
                publishDate = liveTvPromo.getPublishDate().getDate();
                publishTimeZone = liveTvPromo.getPublishDate().getTimezone();
            }
            long timeUntil = DateUtils.getTimeUntil(publishDate, publishTimeZone);

            // Already on air: offer "watch now"; otherwise show the air date and the reminder bell
            if (timeUntil < 0) {
                ivLiveTvReminderBell.setVisibility(View.GONE);
                llLiveTvAirDate.setVisibility(View.GONE);
                llLiveTvWatchNow.setVisibility(View.VISIBLE);
            } else {
                String dateString = DateUtils.formatDate(publishDate, publishTimeZone);
                tvLiveTvAirDate.setText(dateString);

                // Reminder state is looked up by the channel's getBongoId value, the same value
                // used for the logo; this cast needs a HomeActivity context.
                reminderSet = ((HomeActivity) context).isReminderSet(liveTvPromo.getChannel().getBongoId());
                ivLiveTvReminderBell.setBackgroundResource(reminderSet ? R.drawable.ic_reminder_bell_selected : R.drawable.ic_reminder_bell_unselected);

                // Each branch sets all three visibilities, so a recycled holder never shows rows
                // from the other state.
                llLiveTvWatchNow.setVisibility(View.GONE);
                ivLiveTvReminderBell.setVisibility(View.VISIBLE);
                llLiveTvAirDate.setVisibility(View.VISIBLE);
            }

            setListeners();
        }
    }
}
