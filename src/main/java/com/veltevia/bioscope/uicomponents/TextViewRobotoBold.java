/*
 * Text view that always uses the typeface from getBoldTypeface on the AppInitializer instance for
 * its context. Each constructor applies it after super, so it replaces any typeface set through
 * XML attributes or styles.
 */
package com.veltevia.bioscope.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veltevia.bioscope.AppInitializer;

public class TextViewRobotoBold extends AppCompatTextView {

    public TextViewRobotoBold(Context context) {
        super(context);
        this.setTypeface(context);
    }

    public TextViewRobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(context);
    }

    public TextViewRobotoBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(context);
    }

    /**
     * Overloads the framework setTypeface(Typeface) and passes it the shared bold typeface.
     */
    private void setTypeface(Context context) {
        this.setTypeface(AppInitializer.getInstance(context).getBoldTypeface());
    }
}
