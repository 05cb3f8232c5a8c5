// A stand-in for PreviewTimeBar of com.github.rubensousa:previewseekbar-exoplayer (not served by Maven Central):
// ExoPlayer's DefaultTimeBar that is also the core library's PreviewBar. Its drags (ExoPlayer's scrub events) go to
// the core's PreviewDelegate, which shows the preview frame that app:previewFrameLayout names (a sibling of the bar),
// asks the PreviewLoader for the dragged position and tells the scrub listeners; the frame hides when the drag ends.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.R;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {
    private final PreviewDelegate delegate = new PreviewDelegate(this);
    private final int previewId;
    /**
     * Starts at ExoPlayer's default and changes only through setScrubberColor, so an
     * app:scrubber_color set in XML is not what getScrubberColor returns here, unlike the
     * library's PreviewTimeBar, which reads that attribute.
     */
    private int scrubberColor = DEFAULT_SCRUBBER_COLOR;
    private long position;
    private long duration;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only previewFrameLayout is read here. The library's bar also takes its other preview
        // attributes (enabled, auto-hide, animation, thumb tint) from the layout, and those have
        // no effect in this stub.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar, 0, 0);
        previewId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
        a.recycle();
        addListener(new TimeBar.OnScrubListener() {
            // A touch starts a drag at the touched position, as a SeekBar's does.
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                delegate.onScrubStart();
                onScrubMove(timeBar, position);
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                PreviewTimeBar.this.position = position;
                delegate.onScrubMove((int) position, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                PreviewTimeBar.this.position = position;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!delegate.isPreviewViewAttached() && !isInEditMode()) {
            FrameLayout frame = PreviewDelegate.findPreviewView((ViewGroup) getParent(), previewId);
            if (frame != null) delegate.attachPreviewView(frame);
        }
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = position;
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    @Override
    public void setScrubberColor(int color) {
        super.setScrubberColor(color);
        scrubberColor = color;
    }

    @Override
    public int getProgress() {
        return (int) position;
    }

    @Override
    public int getMax() {
        return (int) Math.max(0, duration);
    }

    @Override
    public int getThumbOffset() {
        return getResources().getDimensionPixelSize(R.dimen.previewseekbar_thumb_offset);
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader loader) {
        delegate.setPreviewLoader(loader);
    }

    @Override
    public void setPreviewThumbTint(int color) {
        setScrubberColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(ContextCompat.getColor(getContext(), colorResource));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
