/*
 * Lazily creates one process-wide holder of three typefaces from the platform's sans-serif
 * families. The typefaces are built when that instance is made, so every caller shares the same
 * Typeface objects.
 */
package com.veltevia.bioscope;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds the three Roboto typefaces that the earlier version's TextViewRoboto* views take: the
 * platform's own Roboto families (sans-serif regular, medium and bold).
 */
public class AppInitializer {

    private static AppInitializer instance;

    private final Typeface regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
    private final Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    /**
     * Bold is the regular sans-serif family with the BOLD style, whereas medium is its own family
     * at normal style.
     */
    private final Typeface boldTypeface = Typeface.create("sans-serif", Typeface.BOLD);

    /**
     * Synchronized so that two threads making the first call still create only one instance.
     */
    public static synchronized AppInitializer getInstance(Context context) {
        if (instance == null) instance = new AppInitializer();
        return instance;
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }

    public Typeface getMediumTypeface() {
        return mediumTypeface;
    }

    public Typeface getBoldTypeface() {
        return boldTypeface;
    }
}
