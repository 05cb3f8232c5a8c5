/*
 * Shows text with extra space between letters by putting a no-break space after every character
 * except the last and shrinking each of those spaces sideways with a ScaleXSpan. The text field
 * keeps the unspaced string, and getText returns it, while the superclass holds the spaced,
 * spanned copy. Every setter rebuilds that copy through applyLetterSpacing, and onMeasure widens
 * the view to make room.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class LetterSpacingTextView extends AppCompatTextView {

    public float letterSpacing = 0.025f; /*default*/
    public CharSequence text = "";

    public class LetterSpacing {
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text set while the superclass was built already holds spacers at odd indexes.
        CharSequence spaced = super.getText();
        // Field initializers run only after the superclass constructor returns, so any text it set
        // is reset to "" here; keeping the even indexes of the spaced copy brings the plain string
        // back, e.g. "a b" gives "ab".
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < spaced.length(); i += 2) {
            plain.append(spaced.charAt(i));
        }
        text = plain.toString();
        applyLetterSpacing();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Adds 10% to the measured width, truncated to int, e.g. 200 px becomes 220.
        width = width + (int)(width*0.1f);

        setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    public float getLetterSpacing() {
        return letterSpacing;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applyLetterSpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applyLetterSpacing();
    }

    // Puts a non-breaking space between characters and scales those spaces to the spacing width
    public final void applyLetterSpacing() {
        if (text == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append("" + text.charAt(i));
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i += 2) {
                // Spacers sit only at odd indexes, e.g. "abc" becomes "a b c" with spans at 1 and
                // 3; the default spacing 0.025 scales each to (0.025 + 1) / 10 = 0.1025 of its
                // width.
                finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, TextView.BufferType.SPANNABLE);
    }

}
