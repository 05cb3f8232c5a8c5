/*
 * A LinearLayoutManager that turns RecyclerView auto-measure off while items are being removed, so
 * the list keeps its current size instead of shrinking during the removal animation. Both
 * onItemsRemoved and an adapter data observer clear the flag. A runnable posted from
 * onItemsRemoved waits for the item animator to finish, then restores the flag and requests a new
 * layout. onMeasure runs the normal measure and, while the flag is off, pins the measured size to
 * the current width and height.
 */
package com.veltevia.bioscope.home.view.itemdecoration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HomeLayoutManager extends LinearLayoutManager {

    /**
     * Read by isAutoMeasureEnabled and onMeasure. It starts true and is set back to true only
     * after an item animator reports that its animations have finished.
     */
    private boolean autoMeasureEnabled;

    public HomeLayoutManager(Context context) {
        super(context);
        autoMeasureEnabled = true;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasureEnabled;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (newAdapter == null) {
            return;
        }
        // A range removal reported by the new adapter turns auto-measure off. Only the
        // onItemsRemoved path below schedules turning it back on.
        newAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                autoMeasureEnabled = false;
            }
        });
        removeAllViews();
    }

    @Override
    public void onItemsRemoved(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
        // Auto-measure stays off until the removal animations have finished
        autoMeasureEnabled = false;
        // Runs on the next animation frame. If the RecyclerView has no item animator, the flag
        // stays false.
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.getItemAnimator() == null) {
                    return;
                }
                // isRunning with a listener calls it once the running animations end, or
                // immediately if none are running. The listener re-enables auto-measure, and
                // requestLayout triggers a fresh measure at the list's real size.
                recyclerView.getItemAnimator().isRunning(
                        new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                            @Override
                            public void onAnimationsFinished() {
                                autoMeasureEnabled = true;
                                requestLayout();
                            }
                        }
                );
            }
        });
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // While auto-measure is off, the size just measured is replaced by the current width and
        // height. For example, a 600px-tall list stays 600px while removed rows animate out.
        // Simple animations are requested for the next layout pass.
        if (!isAutoMeasureEnabled()) {
            requestSimpleAnimationsInNextLayout();
            setMeasuredDimension(getWidth(), getHeight());
        }
    }
}
