/*
 * Text view that fakes letter spacing: applyLetterSpacing puts a non-breaking space between each
 * pair of characters and narrows each space with a ScaleXSpan, then hands the result to the
 * superclass. mText keeps the unspaced text that getText returns, and setText and setLetterSpacing
 * both rebuild the display from it.
 */
package com.veltevia.bioscope.uicomponents;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class LetterSpacingTextView extends AppCompatTextView {

    private float mLetterSpacing = 0.025f;

    private CharSequence mText = "";

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super already holds the spaced text, so keep only the original characters at even indexes
        CharSequence spaced = super.getText();
        StringBuilder original = new StringBuilder();
        for (int i = 0; i < spaced.length(); i += 2) {
            original.append(spaced.charAt(i));
        }
        // Needed because Java field initializers run only after super returns, which resets the
        // mText stored by super's own setText call to empty.
        mText = original.toString();
        applyLetterSpacing();
        invalidate();
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float getLetterSpacing() {
        return mLetterSpacing;
    }

    /**
     * Returns the unspaced text, not the spanned text shown on screen.
     */
    @Override
    public CharSequence getText() {
        return mText;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        mLetterSpacing = letterSpacing;
        applyLetterSpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mText = text;
        applyLetterSpacing();
    }

    private void applyLetterSpacing() {
        // A null text leaves the display unchanged; empty or one-character text gets no spaces and
        // no spans.
        if (mText == null) {
            return;
        }
        // Put a non-breaking space between characters and scale its width to the spacing
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mText.length(); i++) {
            builder.append("" + mText.charAt(i));
            if (i + 1 < mText.length()) {
                builder.append("\u00a0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i += 2) {
                // Spaces sit at odd indexes. With the default 0.025, each is scaled to (0.025 + 1)
                // / 10 = 0.1025 of its width, so "AB" shows as A, space, B with one span at index
                // 1.
                finalText.setSpan(new ScaleXSpan((mLetterSpacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, TextView.BufferType.SPANNABLE);
    }
}
