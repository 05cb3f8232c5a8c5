package com.veltevia.bioscope.ui.livevideo.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

/**
 * Row holder for a titled section that wraps a nested RecyclerView; its fields are filled by
 * ContentHolder_ViewBinding.
 */
public class ContentHolder extends RecyclerView.ViewHolder {

    @BindView
    public TextViewRobotoMedium tvContentTitle;

    @BindView
    public RecyclerView rvContent;

    @BindView
    public View viewBottom;

    protected ContentHolder() {
        // Passes null as the item view; RecyclerView.ViewHolder rejects a null itemView by
        // throwing, so this constructor cannot build a working holder as written.
        super(null);
    }
}
