/*
 * Fills the holder's sale, title and description text views from the row view when it is built,
 * and sets them to null on unbind. The holder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.veltevia.bioscope.subscription.view.data_pack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class DatapackPackageAdapter$PlanDetailsHolder_ViewBinding implements Unbinder {
  private DatapackPackageAdapter.PlanDetailsHolder target;

  @UiThread
  public DatapackPackageAdapter$PlanDetailsHolder_ViewBinding(
      DatapackPackageAdapter.PlanDetailsHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // is not a TextView.
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'tvSale'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_view_plan_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatapackPackageAdapter.PlanDetailsHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSale = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
