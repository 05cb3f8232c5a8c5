/*
 * Assigns the activity's wrapper LinearLayout to its field when built, and sets that field to null
 * again on unbind. ButterKnife.bind on the activity creates it.
 */
package com.veltevia.bioscope.subscription.view.data_pack;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class DataPackSubscriptionActivity_ViewBinding implements Unbinder {
  private DataPackSubscriptionActivity target;

  @UiThread
  public DataPackSubscriptionActivity_ViewBinding(DataPackSubscriptionActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout; the quoted field name appears in the
    // error.
    target.linDatapackSubscriptionWrapper = Utils.findRequiredViewAsType(source, R.id.linDatapackSubscriptionWrapper, "field 'linDatapackSubscriptionWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPackSubscriptionActivity target = this.target;
    // target is set to null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linDatapackSubscriptionWrapper = null;
  }
}
