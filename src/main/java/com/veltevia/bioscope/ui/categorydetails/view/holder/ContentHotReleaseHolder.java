/*
 * Holds a hot-release row made of a nested RecyclerView and its title, both bound by id in the
 * constructor. It sets no adapter, text or listener itself.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHotReleaseHolder extends RecyclerView.ViewHolder {
    public @BindView(R.id.rvHotReleaseContent)
    RecyclerView rvHotReleaseContent;
    @BindView(R.id.tvContentHotReleaseTitle)
    public TextViewRobotoMedium tvContentHotReleaseTitle;

    public ContentHotReleaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
