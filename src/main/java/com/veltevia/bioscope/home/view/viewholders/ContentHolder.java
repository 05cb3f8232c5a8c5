/*
 * A plain RecyclerView holder for a content row. ButterKnife binds a nested list, a title and a
 * more button by id in the constructor, and callers use the public fields directly.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class ContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    @BindView(R.id.tvContentTitle)
    public TextViewRobotoBold tvContentTitle;

    @BindView(R.id.ibContentMore)
    public AppCompatImageButton ibContentMore;

    public ContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
