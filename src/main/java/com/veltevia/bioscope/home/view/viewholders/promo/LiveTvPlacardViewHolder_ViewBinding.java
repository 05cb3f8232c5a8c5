/*
 * Binds and releases the eight view fields of LiveTvPlacardViewHolder. The constructor assigns
 * each field the result of Utils.b on the source view, passing the layout id and the view class
 * that the field declares. unbind nulls the same fields and drops the target. A second unbind
 * throws IllegalStateException instead of clearing again.
 */
package com.veltevia.bioscope.home.view.viewholders.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class LiveTvPlacardViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound and null after unbind, which is how a repeated unbind is detected.
     */
    private LiveTvPlacardViewHolder target;

    @UiThread
    public LiveTvPlacardViewHolder_ViewBinding(LiveTvPlacardViewHolder target, View source) {
        this.target = target;

        target.llLiveTvAirDate = Utils.b(source, R.id.ll_liveTvAirDate, "field 'llLiveTvAirDate'", LinearLayout.class);
        target.llLiveTvWatchNow = Utils.b(source, R.id.ll_liveTvWatchNow, "field 'llLiveTvWatchNow'", LinearLayout.class);
        target.tvLiveTvAirDate = Utils.b(source, R.id.tv_liveTvAirDate, "field 'tvLiveTvAirDate'", TextViewRobotoBold.class);
        target.ivLiveTvPromoSelectorBg = Utils.b(source, R.id.iv_liveTvPromoSelectorBg, "field 'ivLiveTvPromoSelectorBg'", ImageView.class);
        target.ivLiveTvReminderBell = Utils.b(source, R.id.iv_liveTvReminderBell, "field 'ivLiveTvReminderBell'", ImageView.class);
        target.ivLiveTvChannelLogo = Utils.b(source, R.id.iv_liveTvChannelLogo, "field 'ivLiveTvChannelLogo'", ImageView.class);
        target.tvLiveTvChannelName = Utils.b(source, R.id.tv_liveTvChannelName, "field 'tvLiveTvChannelName'", TextViewRobotoMedium.class);
        target.tvLiveTvContentTitle = Utils.b(source, R.id.tv_liveTvContentTitle, "field 'tvLiveTvContentTitle'", TextViewRobotoBold.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before the fields, so a second call fails at the check
        // without touching any field.
        LiveTvPlacardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view references so the holder no longer points at the views after unbind.
        target.llLiveTvAirDate = null;
        target.llLiveTvWatchNow = null;
        target.tvLiveTvAirDate = null;
        target.ivLiveTvPromoSelectorBg = null;
        target.ivLiveTvReminderBell = null;
        target.ivLiveTvChannelLogo = null;
        target.tvLiveTvChannelName = null;
        target.tvLiveTvContentTitle = null;
    }
}
