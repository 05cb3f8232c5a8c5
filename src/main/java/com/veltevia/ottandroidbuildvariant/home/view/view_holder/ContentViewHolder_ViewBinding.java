/*
 * Binds views from an inflated item layout to the fields of a ContentViewHolder and clears them
 * again. The constructor looks up each view by id in the source view. unbind nulls every field and
 * can run only once per binding.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public final class ContentViewHolder_ViewBinding implements Unbinder {
    public ContentViewHolder target;

    @UiThread
    public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not an
        // ImageView, so the layout must contain ivThumb.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        // Plain findViewById leaves these tag fields null when the layout lacks the id, so code
        // using the holder must null-check them.
        target.viewPrimeTag = source.findViewById(R.id.viewPrimeTag);
        target.viewTvodTag = source.findViewById(R.id.viewTvodTag);
        target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", TextView.class);
        target.tvTagTitleTvod = Utils.findRequiredViewAsType(source, R.id.tvTagTitleTvod, "field 'tvTagTitleTvod'", TextView.class);
    }

    @Override
    public void unbind() {
        ContentViewHolder target = this.target;
        // Clearing target first makes a second unbind fail here instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.viewPrimeTag = null;
        target.viewTvodTag = null;
        target.tvTagTitle = null;
        target.tvTagTitleTvod = null;
    }
}
