/*
 * Image view that shows a touch highlight: while a finger is down or moving, onTouchEvent lays
 * tintColor over the drawable, and any other action removes it. Every constructor makes the view
 * clickable, and each event is still passed to the superclass so normal click handling runs.
 */
package com.veltevia.bioscope.uicomponents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewToolbar extends AppCompatImageView {

    private static final int tintColor = Color.parseColor("#506DD3CE");

    public ImageViewToolbar(Context context) {
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the view keeps getting
        // the MOVE and UP events that set and clear the tint.
        super(context);
        this.setClickable(true);
    }

    public ImageViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
    }

    public ImageViewToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setClickable(true);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // SRC_ATOP paints the colour only where the drawable already has pixels, so
                // transparent areas stay untinted.
                setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Multi-touch pointer actions also land here, because their getAction value carries a
            // pointer index and never equals ACTION_DOWN or ACTION_MOVE, so they clear the tint.
            default:
                clearColorFilter();
        }
        postInvalidate();
        return super.onTouchEvent(event);
    }
}
