/*
 * Connects SearchActivity to its layout: the constructor looks up each view in source, stores it
 * in the activity's field and, for the five clickable views, attaches a DebouncingOnClickListener
 * that calls the matching @OnClick method. The clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after it clears the activity's fields. unbind may
 * run only once per binding.
 */
package com.veltevia.bioscope.search.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks the binding as already released.
   */
  private SearchActivity target;

  /**
   * Views that received click listeners are held here so unbind can still remove those listeners
   * after the activity's fields are nulled.
   */
  private View btnToHomeView;

  private View ivCrossView;

  private View ivMicView;

  private View tvTakeHomeView;

  private View ivBackBtnView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.b(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llNoItem = Utils.a(source, R.id.llNoItem, "field 'llNoItem'", LinearLayout.class);
    target.rlNetworkError = Utils.b(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.rvSearch = Utils.b(source, R.id.rvSearchData, "field 'rvSearch'", RecyclerView.class);
    // For clickable views the same View gets the listener and is stored in the activity's field,
    // so the field and the click target are one object.
    view = Utils.a(source, R.id.btnToHome, "method 'btnToHome'");
    target.btnToHome = Utils.c(view, R.id.btnToHome, "field 'btnToHome'", Button.class);
    btnToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnToHome();
      }
    });
    view = Utils.a(source, R.id.ivCross, "method 'setCrossBtnAction'");
    target.ivCross = Utils.c(view, R.id.ivCross, "field 'ivCross'", ImageView.class);
    ivCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCrossBtnAction();
      }
    });
    view = Utils.a(source, R.id.ivMic, "field 'ivMic' and method 'setVoiceSearch'");
    target.ivMic = Utils.c(view, R.id.ivMic, "field 'ivMic'", ImageView.class);
    ivMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoiceSearch();
      }
    });
    target.tvNetworkErrorMsg = Utils.b(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
    target.btnTryAgain = Utils.a(source, R.id.btnTryAgain, "field 'btnTryAgain'");
    view = Utils.a(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'takeHomeBtn'");
    target.tvTakeHome = Utils.c(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
    tvTakeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeHomeBtn();
      }
    });
    target.tvTitle = Utils.b(source, R.id.tvTitle, "field 'tvTitle'", TextViewRobotoMedium.class);
    // The back button has no field in the activity; it is looked up only to attach the listener
    // that calls setBackBtnAction.
    view = Utils.a(source, R.id.ivBackBtn, "method 'setBackBtnAction'");
    ivBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtnAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so the activity must not use them after
    // unbind.
    target.toolbar = null;
    target.etSearch = null;
    target.llNoItem = null;
    target.rlNetworkError = null;
    target.rvSearch = null;
    target.btnToHome = null;
    target.ivCross = null;
    target.ivMic = null;
    target.tvNetworkErrorMsg = null;
    target.btnTryAgain = null;
    target.tvTakeHome = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from calling back into the released activity.
    btnToHomeView.setOnClickListener(null);
    btnToHomeView = null;
    ivCrossView.setOnClickListener(null);
    ivCrossView = null;
    ivMicView.setOnClickListener(null);
    ivMicView = null;
    tvTakeHomeView.setOnClickListener(null);
    tvTakeHomeView = null;
    ivBackBtnView.setOnClickListener(null);
    ivBackBtnView = null;
  }
}
