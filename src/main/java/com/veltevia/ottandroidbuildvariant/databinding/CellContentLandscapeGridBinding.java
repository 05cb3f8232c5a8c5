/*
 * Binds the cell_content_landscape_grid layout: a CardView root with a thumbnail ImageView and
 * included prime and TVOD tag views, each wrapped in its own binding. inflate creates the tree and
 * passes it to bind. bind checks the thumbnail, then the prime tag, then the TVOD tag, and returns
 * a binding only when all three are found.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class CellContentLandscapeGridBinding implements ViewBinding{
    public final CardView rootView;
    /**
     * Same object as rootView; bind casts the root view for both.
     */
    public final CardView cardviewgrid;
    public final ViewPrimeTagBinding primetag;
    public final ImageView thumb;
    public final ViewTvodTagBinding tvodTag;

    /**
     * Parameter order is rootView, thumb, cardviewgrid, primetag, tvodTag, which differs from the
     * field declaration order; callers must match this order.
     */
    public CellContentLandscapeGridBinding(CardView rootView, ImageView thumb, CardView cardviewgrid, ViewPrimeTagBinding primetag, ViewTvodTagBinding tvodTag) {
        this.rootView = rootView;
        this.cardviewgrid = cardviewgrid;
        this.primetag = primetag;
        this.thumb = thumb;
        this.tvodTag = tvodTag;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CellContentLandscapeGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching below requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_content_landscape_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static CellContentLandscapeGridBinding bind(View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        // Nested ifs: a missing prime or TVOD tag skips the return and falls out of the block with
        // id naming that view. For example, a missing view_tvod_tag is reported after the prime
        // tag has already been bound.
        missingId: {
            ImageView thumb;
            // The field is thumb, but its resource id is ivThumbGridWidgetLand, which is the name
            // reported if it is missing.
            id = R.id.ivThumbGridWidgetLand;
            if ((thumb = ViewBindings.findChildViewById(rootView, id)) != null) {
                // The root must itself be a CardView or this cast throws ClassCastException.
                CardView cardViewGrid = (CardView)rootView;

                View primeTag;
                id = R.id.view_prime_tag;
                if ((primeTag = ViewBindings.findChildViewById(rootView, id)) != null) {
                    ViewPrimeTagBinding viewPrimeTagBinding = ViewPrimeTagBinding.bind(primeTag);

                    View tvodTag;
                    id = R.id.view_tvod_tag;
                    if ((tvodTag = ViewBindings.findChildViewById(rootView, id)) != null) {
                        ViewTvodTagBinding viewTvodTagBinding = ViewTvodTagBinding.bind(tvodTag);
                        return new CellContentLandscapeGridBinding((CardView)rootView, thumb, cardViewGrid, viewPrimeTagBinding, viewTvodTagBinding);
                    }
                }
            } else {
                break missingId;
            }
        }

        // Reached when any lookup fails; id holds the last id searched, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
