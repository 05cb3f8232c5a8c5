/*
 * Binds a SeriesContentViewHolder to its row through Butter Knife. The constructor looks up every
 * view by id, failing with the quoted field name when one is missing, and assigns each to the
 * holder. It also routes debounced taps on the see-all and prime containers to onClickSeeAll and
 * onClickGetPrime. unbind nulls all eleven holder fields and detaches both listeners. It may run
 * only once, since a second call finds target null and throws.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class SeriesContentViewHolder_ViewBinding implements Unbinder {
  private SeriesContentViewHolder target;

  /**
   * A raw reference to the see-all container, kept so unbind can clear its listener independently
   * of the holder's field.
   */
  private View seeAllButtonView;

  /**
   * The same kind of saved reference, for the prime container.
   */
  private View primeButtonView;

  @UiThread
  public SeriesContentViewHolder_ViewBinding(final SeriesContentViewHolder target, View source) {
    this.target = target;

    // One View variable is reused for both clickable containers; each is fetched uncast so the
    // same object can get the typed field, the listener and the saved reference.
    View view;
    target.rv_recentContents = Utils.findRequiredViewAsType(source, R.id.rv_recentContents, "field 'rv_recentContents'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextViewRobotoBold.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextViewRobotoRegular.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextViewRobotoRegular.class);
    target.iv_starGif = Utils.findRequiredViewAsType(source, R.id.iv_starGif, "field 'iv_starGif'", ImageView.class);
    target.ll_newContentsTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_newContentsTitleContainer, "field 'll_newContentsTitleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_seeAllButtonContainer, "field 'll_seeAllButtonContainer'");
    target.ll_seeAllButtonContainer = Utils.castView(view, R.id.ll_seeAllButtonContainer, "field 'll_seeAllButtonContainer'", LinearLayout.class);
    seeAllButtonView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables clicks on the main
    // thread, so a rapid double tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_primeButtonContainer, "field 'll_primeButtonContainer'");
    target.ll_primeButtonContainer = Utils.castView(view, R.id.ll_primeButtonContainer, "field 'll_primeButtonContainer'", LinearLayout.class);
    primeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetPrime();
      }
    });
    // Fields without click handling are fetched with their type in one call, since nothing else
    // needs the raw View.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.seriesSelectorBg = Utils.findRequiredViewAsType(source, R.id.iv_seriesSelectorBg, "field 'seriesSelectorBg'", ImageView.class);
    target.seriesSelectorBgGradient = Utils.findRequiredViewAsType(source, R.id.iv_seriesSelectorBgGradient, "field 'seriesSelectorBgGradient'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recentContents = null;
    target.tv_title = null;
    target.tv_genre = null;
    target.tv_description = null;
    target.iv_starGif = null;
    target.ll_newContentsTitleContainer = null;
    target.ll_seeAllButtonContainer = null;
    target.ll_primeButtonContainer = null;
    target.rl_root = null;
    target.seriesSelectorBg = null;
    target.seriesSelectorBgGradient = null;

    // Listeners are removed through the saved references, because the holder's container fields
    // were nulled just above.
    seeAllButtonView.setOnClickListener(null);
    seeAllButtonView = null;
    primeButtonView.setOnClickListener(null);
    primeButtonView = null;
  }
}
