/*
 * Connects the six widgets of a content row holder (image, title, rating and three tag containers)
 * to its fields, and releases them in unbind.
 */
package com.veltevia.bioscope.home.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class ContentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentsAdapter.ViewHolder target;

  @UiThread
  public ContentsAdapter$ViewHolder_ViewBinding(ContentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Rows in both the portrait and the landscape layout go through this one binding, so both
    // layouts are looked up for the same six ids.
    target.ivContentItem = Utils.b(source, R.id.ivContentItem, "field \'ivContentItem\'", ImageView.class);
    target.tvContentItemTitle = Utils.b(source, R.id.tvContentItemTitle, "field \'tvContentItemTitle\'", TextViewRobotoMedium.class);
    target.tvRating = Utils.b(source, R.id.tvRating, "field \'tvRating\'", TextViewRobotoRegular.class);
    target.dataPackGpPremiumTag = Utils.b(source, R.id.dataPackGpPremiumTag, "field \'dataPackGpPremiumTag\'", RelativeLayout.class);
    // onlyGpDataTag is filled from the id gpDataPackTag; the field and the id have different
    // names.
    target.onlyGpDataTag = Utils.b(source, R.id.gpDataPackTag, "field \'onlyGpDataTag\'", RelativeLayout.class);
    target.contentFreeTag = Utils.b(source, R.id.contentFreeTag, "field \'contentFreeTag\'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.tvRating = null;
    target.dataPackGpPremiumTag = null;
    target.onlyGpDataTag = null;
    target.contentFreeTag = null;
  }
}
