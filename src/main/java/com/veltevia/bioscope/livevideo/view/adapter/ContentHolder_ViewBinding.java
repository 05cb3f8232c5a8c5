/*
 * Fills ContentHolder's three view fields from the row view by id, and clears them again on
 * unbind. The constructor must run before any field is read, and unbind can succeed only once per
 * instance, because it drops its target before clearing.
 */
package com.veltevia.bioscope.livevideo.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder_ViewBinding implements Unbinder
{
    private ContentHolder target;

    /**
     * Annotated to run on the main thread, since it reads the view hierarchy under source.
     */
    @UiThread
    public ContentHolder_ViewBinding (ContentHolder target, View source)
    {
        this.target = target;

        // Each required lookup throws with the quoted field description when the id is missing
        // from source, so the row layout has to contain all three ids.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextViewRobotoMedium.class);
        // Only a plain View is needed here, so no type check is made for viewBottom.
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBelow, "field 'viewBottom'");
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        // Copying target to a local and nulling the field before clearing means a second call
        // fails at the null check instead of clearing twice.
        ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.tvContentTitle = null;
        target.viewBottom = null;
    }
}
