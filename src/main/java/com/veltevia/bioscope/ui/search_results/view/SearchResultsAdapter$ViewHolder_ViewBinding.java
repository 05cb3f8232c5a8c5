/*
 * Fills the ten view fields of SearchResultsAdapter.ViewHolder from a row view and sets them back
 * to null in unbind. Every lookup is required, so a row layout that lacks one of these ids, or
 * that has a view of the wrong type, throws when the holder is built. No click listeners are
 * attached here, because ViewHolder sets its own row listener. unbind can succeed only once.
 */
package com.veltevia.bioscope.ui.search_results.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class SearchResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchResultsAdapter.ViewHolder target;

    @UiThread
    public SearchResultsAdapter$ViewHolder_ViewBinding(SearchResultsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivSearchResultImage = Utils.findRequiredViewAsType(source, R.id.ivSearchResultImage, "field 'ivSearchResultImage'", ImageView.class);
        target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tvSearchTitle, "field 'tvSearchTitle'", TextViewRobotoBold.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextViewRobotoMedium.class);
        target.relativeLayoutChannel = Utils.findRequiredViewAsType(source, R.id.relativeLayoutChannel, "field 'relativeLayoutChannel'", RelativeLayout.class);
        target.relativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContent, "field 'relativeLayoutContent'", RelativeLayout.class);
        target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tvChannelTitle, "field 'tvChannelTitle'", TextViewRobotoBold.class);
        // The field name tvSubtitleChannel differs in case from the id tvSubTitleChannel, so a
        // rename must keep both sides matched.
        target.tvSubtitleChannel = Utils.findRequiredViewAsType(source, R.id.tvSubTitleChannel, "field 'tvSubtitleChannel'", TextViewRobotoMedium.class);
        target.ivChannelIcon = Utils.findRequiredViewAsType(source, R.id.ivChannelIcon, "field 'ivChannelIcon'", ImageView.class);
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.dataPackGpPremiumTagSerchContent = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTagSerchContent, "field 'dataPackGpPremiumTagSerchContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultsAdapter.ViewHolder target = this.target;
        // A repeat call throws, because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearchResultImage = null;
        target.tvSearchTitle = null;
        target.tvSubTitle = null;
        target.relativeLayoutChannel = null;
        target.relativeLayoutContent = null;
        target.tvChannelTitle = null;
        target.tvSubtitleChannel = null;
        target.ivChannelIcon = null;
        target.dataPackGpPremiumTag = null;
        target.dataPackGpPremiumTagSerchContent = null;
    }
}
