/*
 * Binds the bsd_login layout: a LinearLayout root containing an included top bar, wrapped in
 * BsdLoginTopBarBinding, and a FrameLayout named frame2. The one-argument inflate delegates with
 * no parent and no attaching. bind checks both children and throws, naming the missing id, if
 * either is absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class BsdLoginBinding implements ViewBinding{
    public final LinearLayout rootView;
    public final BsdLoginTopBarBinding bsdLoginTopBar;
    public final FrameLayout frame2;
    public final LinearLayout root;

    public BsdLoginBinding(LinearLayout rootView, BsdLoginTopBarBinding bsdLoginTopBar, FrameLayout frame2, LinearLayout root) {
        this.rootView = rootView;
        this.bsdLoginTopBar = bsdLoginTopBar;
        this.frame2 = frame2;
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the layout is inflated standalone and left unattached.
     */
    public static BsdLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static BsdLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bsd_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static BsdLoginBinding bind(View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        // Uses nested ifs instead of early breaks. A missing frame2 skips the return and leaves
        // the block with id set to frame2, reaching the same throw as a missing top bar.
        missingId: {
            View bsdLoginTopBar;
            id = R.id.bsd_login_top_bar;
            if ((bsdLoginTopBar = ViewBindings.findChildViewById(rootView, id)) != null) {
                // Binding the include also validates the top bar's own children, so a missing
                // btBack, btCancel or progressBar throws from BsdLoginTopBarBinding.bind before
                // frame2 is looked up.
                BsdLoginTopBarBinding bsdLoginTopBarBinding = BsdLoginTopBarBinding.bind(bsdLoginTopBar);

                FrameLayout frame2;
                id = R.id.frame2;
                if ((frame2 = ViewBindings.findChildViewById(rootView, id)) != null) {
                    // root and rootView end up as the same LinearLayout instance.
                    LinearLayout root = (LinearLayout)rootView;
                    return new BsdLoginBinding((LinearLayout)rootView, bsdLoginTopBarBinding, frame2, root);
                }

            } else {
                break missingId;
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
