/*
 * Holds one content row of the home list: a title, a RecyclerView of items, a "more" label and an
 * extra view bound from id viewBelow. The constructor binds these and sets only the "more" text;
 * the title and list content are left to the code that binds each row.
 */
package com.veltevia.bioscope.ui.home.view.viewholders.homefragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvContentTitle)
    public TextViewRobotoMedium tvContentTitle;
    @BindView(R.id.tvContentMore)
    public TextViewRobotoBold tvContentMore;
    @BindView(R.id.viewBelow)
    public View viewBottom;

    public ContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        tvContentMore.setText(R.string.more);
    }
}
