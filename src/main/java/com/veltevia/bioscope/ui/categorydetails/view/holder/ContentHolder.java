package com.veltevia.bioscope.ui.categorydetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

/**
 * Holder with a nested list, a title and a "more" label.
 */
public class ContentHolder extends RecyclerView.ViewHolder {
    public @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvContentTitle)
    public TextViewRobotoMedium tvContentTitle;
    @BindView(R.id.tvContentMore)
    public TextViewRobotoBold tvContentMore;

    /**
     * It passes a null item view to RecyclerView.ViewHolder, which rejects null, so this
     * constructor cannot produce a usable holder.
     */
    protected ContentHolder() {
        super(null);

    }
}
