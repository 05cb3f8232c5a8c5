/*
 * Binds and releases the thirteen view fields of VodPlacardViewHolder, including the PlayerView
 * used for inline playback. The constructor assigns each field the result of Utils.b on the source
 * view, passing the layout id and the view class that the field declares. unbind nulls the same
 * fields and drops the target. A second unbind throws IllegalStateException instead of clearing
 * again.
 */
package com.veltevia.bioscope.home.view.viewholders.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodPlacardViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound and null after unbind, which is how a repeated unbind is detected.
     */
    private VodPlacardViewHolder target;

    @UiThread
    public VodPlacardViewHolder_ViewBinding(VodPlacardViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.b(source, R.id.tv_title, "field 'tvTitle'", TextViewRobotoBold.class);
        target.tvGenreAndPublishYear = Utils.b(source, R.id.tv_genre_and_publish_year, "field 'tvGenreAndPublishYear'", TextView.class);
        target.llCountdown = Utils.b(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
        target.llWatchNow = Utils.b(source, R.id.ll_watchNow, "field 'llWatchNow'", LinearLayout.class);
        target.tvCountdown = Utils.b(source, R.id.tv_countdown, "field 'tvCountdown'", TextViewRobotoBold.class);
        target.ivVodPromoSelectorBg = Utils.b(source, R.id.iv_vodPromoSelectorBg, "field 'ivVodPromoSelectorBg'", ImageView.class);
        target.ivReminderBell = Utils.b(source, R.id.iv_reminderBell, "field 'ivReminderBell'", ImageView.class);
        target.tvDescription = Utils.b(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.rlPlayer = Utils.b(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
        target.rlVideoThumb = Utils.b(source, R.id.rl_videoThumb, "field 'rlVideoThumb'", RelativeLayout.class);
        target.ivContentThumb = Utils.b(source, R.id.iv_contentThumb, "field 'ivContentThumb'", ImageView.class);
        target.ibVideoThumbPlay = Utils.b(source, R.id.ib_videoThumbPlay, "field 'ibVideoThumbPlay'", ImageView.class);
        // This is the only field whose id, R.id.playerView, does not follow the field's name; it
        // is bound as a PlayerView.
        target.bongoPlayerView = Utils.b(source, R.id.playerView, "field 'bongoPlayerView'", PlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before the fields, so a second call fails at the check
        // without touching any field.
        VodPlacardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view references, the PlayerView included, so the holder no longer points at
        // the views after unbind.
        target.tvTitle = null;
        target.tvGenreAndPublishYear = null;
        target.llCountdown = null;
        target.llWatchNow = null;
        target.tvCountdown = null;
        target.ivVodPromoSelectorBg = null;
        target.ivReminderBell = null;
        target.tvDescription = null;
        target.rlPlayer = null;
        target.rlVideoThumb = null;
        target.ivContentThumb = null;
        target.ibVideoThumbPlay = null;
        target.bongoPlayerView = null;
    }
}
