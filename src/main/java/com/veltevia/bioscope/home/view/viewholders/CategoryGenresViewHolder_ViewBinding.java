/*
 * Finds the holder's single RecyclerView by id and assigns it, and nulls it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class CategoryGenresViewHolder_ViewBinding implements Unbinder {
  private CategoryGenresViewHolder target;

  @UiThread
  public CategoryGenresViewHolder_ViewBinding(CategoryGenresViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGenresViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
