/*
 * Fills the title and logo fields of a genre row holder from its item view, and clears them again
 * in unbind.
 */
package com.veltevia.bioscope.home.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CategoryGenresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryGenresAdapter.ViewHolder target;

  @UiThread
  public CategoryGenresAdapter$ViewHolder_ViewBinding(CategoryGenresAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both widgets are required lookups, and each description string names the holder field that
    // the id fills.
    target.tvGenreItemTitle = Utils.findRequiredViewAsType(source, R.id.tvGenreItemTitle, "field \'tvGenreItemTitle\'", TextView.class);
    target.ivGenreLogo = Utils.findRequiredViewAsType(source, R.id.ivGenreLogo, "field \'ivGenreLogo\'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGenresAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGenreItemTitle = null;
    target.ivGenreLogo = null;
  }
}
