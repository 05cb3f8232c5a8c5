/*
 * Wires the four views of a MoreActivityAdapter.SliderHolder from its row layout and releases them
 * again. The constructor looks up each id inside the passed row view and stores the result in the
 * holder's field, and a required view that is missing makes the lookup throw. unbind drops the
 * holder reference and nulls the same four fields, so it is meant to run once per binding.
 */
package com.veltevia.bioscope.ui.moreactivity.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoreActivityAdapter$SliderHolder_ViewBinding implements Unbinder {
    private MoreActivityAdapter.SliderHolder target;

    @UiThread
    public MoreActivityAdapter$SliderHolder_ViewBinding(MoreActivityAdapter.SliderHolder target, View view) {
        this.target = target;
        target.ivMoreImage = Utils.findRequiredViewAsType(view, R.id.ivMoreImage, "field 'ivMoreImage'", RoundedImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(view, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextViewRobotoBold.class);
        target.tvCastName = Utils.findRequiredViewAsType(view, R.id.tvCastName, "field 'tvCastName'", TextViewRobotoMedium.class);
        target.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActivityAdapter.SliderHolder target = this.target;
        // Because target is cleared just below, a second unbind call finds null here and throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivMoreImage = null;
        target.tvVideoTitle = null;
        target.tvCastName = null;
        target.divider = null;
    }
}
