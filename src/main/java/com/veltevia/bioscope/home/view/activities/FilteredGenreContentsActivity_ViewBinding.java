/*
 * Connects the activity's fields and click handlers to views found under a given root view, and
 * later undoes that. The constructor looks up five required views and casts each to its field's
 * type. It then registers debounced click listeners on three more views that forward to the
 * activity's handler methods, and keeps those three so unbind can clear their listeners. unbind
 * nulls every bound field and listener, and it can run only once.
 */
package com.veltevia.bioscope.home.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class FilteredGenreContentsActivity_ViewBinding
implements Unbinder
{
  private FilteredGenreContentsActivity target;
  private View backButtonView;
  private View tryAgainView;
  private View takeHomeView;
  
  @UiThread
  public FilteredGenreContentsActivity_ViewBinding(final FilteredGenreContentsActivity target, View source)
  {
    this.target = target;
    // Each required lookup throws an error naming the field when the id is missing or the view has
    // a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSearchBtn = Utils.findRequiredViewAsType(source, R.id.ivSearchBtn, "field 'ivSearchBtn'", AppCompatImageView.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tvGenre, "field 'tvGenre'", TextViewRobotoBold.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.ivBackBTN, "method 'onBackBTNClick'");
    // Kept so unbind can remove this listener later.
    this.backButtonView = view;
    // The debouncing listener ignores clicks that come in rapid succession, so a quick double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBackBTNClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onClickTryAgainToConnect'");
    this.tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClickTryAgainToConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "method 'takeHomeBtn'");
    this.takeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.takeHomeBtn();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Copying to a local lets the field be cleared first; a second call finds null and throws.
    FilteredGenreContentsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.toolbar = null;
    target.ivSearchBtn = null;
    target.tvGenre = null;
    target.rvHome = null;
    target.rlNetworkError = null;
    // Clearing the listeners means the views no longer hold the activity through these callbacks.
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
    this.tryAgainView.setOnClickListener(null);
    this.tryAgainView = null;
    this.takeHomeView.setOnClickListener(null);
    this.takeHomeView = null;
  }
}
