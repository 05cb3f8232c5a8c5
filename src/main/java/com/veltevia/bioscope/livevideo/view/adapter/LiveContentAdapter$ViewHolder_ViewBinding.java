/*
 * Assigns LiveContentAdapter.ViewHolder's four package-private view fields from a tile view and
 * nulls them on unbind. The holder's constructor reaches it through ButterKnife.bind, so the
 * fields are set before bindItemHolder uses them, and unbind can succeed only once.
 */
package com.veltevia.bioscope.livevideo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class LiveContentAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private LiveContentAdapter.ViewHolder target;

    @UiThread
    public LiveContentAdapter$ViewHolder_ViewBinding (LiveContentAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // The field order here has no effect: each assignment reads its own id from source, and
        // the four are independent.
        target.dataPackGpPremiumTag = Utils.b(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.contentFreeTag = Utils.b(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
        target.tvTrendingName = Utils.b(source, R.id.tvTrendingName, "field 'tvTrendingName'", TextViewRobotoMedium.class);
        target.ivMostWanted = Utils.b(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        // Taking target into a local and nulling the field first makes any repeated call throw at
        // the check below rather than clear a holder again.
        LiveContentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the four fields drops the holder's references to the tile's child views; nothing
        // else is held here, since no listeners are set.
        target.dataPackGpPremiumTag = null;
        target.contentFreeTag = null;
        target.tvTrendingName = null;
        target.ivMostWanted = null;
    }
}
