/*
 * Binds the views of a CampaignContentViewHolder by resource id, wires its see-all and prime click
 * handlers, and releases all of them on unbind. The constructor looks up each required view in the
 * source view and casts it to the field's type. It keeps the two clickable containers so unbind
 * can remove their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class CampaignContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, and that null value marks the binding as already released.
   */
  private CampaignContentViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the see-all container.
   */
  private View seeAllView;

  private View primeView;

  @UiThread
  public CampaignContentViewHolder_ViewBinding(final CampaignContentViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted text names the field in that error.
    target.rv_recentContents = Utils.findRequiredViewAsType(source, R.id.rv_recentContents, "field 'rv_recentContents'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextViewRobotoBold.class);
    view = Utils.findRequiredView(source, R.id.ll_seeAllButtonContainer, "field 'll_seeAllButtonContainer'");
    target.ll_seeAllButtonContainer = Utils.castView(view, R.id.ll_seeAllButtonContainer, "field 'll_seeAllButtonContainer'", LinearLayout.class);
    seeAllView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // onClickSeeAll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_primeButtonContainer, "field 'll_primeButtonContainer'");
    target.ll_primeButtonContainer = Utils.castView(view, R.id.ll_primeButtonContainer, "field 'll_primeButtonContainer'", LinearLayout.class);
    primeView = view;
    // Prime taps follow the same debounced path, into onClickGetPrime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetPrime();
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.campaignSelectorBg = Utils.findRequiredViewAsType(source, R.id.iv_campaignSelectorBg, "field 'campaignSelectorBg'", ImageView.class);
    target.campaignSelectorBgGradient = Utils.findRequiredViewAsType(source, R.id.iv_campaignSelectorBgGradient, "field 'campaignSelectorBgGradient'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignContentViewHolder target = this.target;
    // This guard limits unbind to a single call, because target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recentContents = null;
    target.tv_title = null;
    target.ll_seeAllButtonContainer = null;
    target.ll_primeButtonContainer = null;
    target.rl_root = null;
    target.campaignSelectorBg = null;
    target.campaignSelectorBgGradient = null;

    // Listeners are removed through the stored views rather than the target's fields, which were
    // just nulled.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
    primeView.setOnClickListener(null);
    primeView = null;
  }
}
