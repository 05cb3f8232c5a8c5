/*
 * Fills the view fields of a PackageViewHolder from its item view, and later clears them. The
 * constructor looks up each id in source and assigns the result directly to the holder's
 * package-private fields. unbind then nulls those fields, and it can run only once per binding
 * instance.
 */
package com.veltevia.bioscope.uicomponents.datapack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class DataPackSubscribeDialog$PackageViewHolder_ViewBinding implements Unbinder {
  private DataPackSubscribeDialog.PackageViewHolder target;

  @UiThread
  public DataPackSubscribeDialog$PackageViewHolder_ViewBinding(
      DataPackSubscribeDialog.PackageViewHolder target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the field, from the quoted description, when the id
    // is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.textViewCurrency, "field 'tvCurrency'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'tvPrice'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.textViewPeriod, "field 'tvPeriod'", TextView.class);
    target.tvTagline = Utils.findRequiredViewAsType(source, R.id.textViewTagline, "field 'tvTagline'", TextView.class);
    target.tvUssd = Utils.findRequiredViewAsType(source, R.id.textViewUssd, "field 'tvUssd'", TextView.class);
    // bottomBorder stays a plain View, so no type check is made for it.
    target.bottomBorder = Utils.findRequiredView(source, R.id.viewBorderBottom, "field 'bottomBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPackSubscribeDialog.PackageViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.tvPeriod = null;
    target.tvTagline = null;
    target.tvUssd = null;
    target.bottomBorder = null;
  }
}
