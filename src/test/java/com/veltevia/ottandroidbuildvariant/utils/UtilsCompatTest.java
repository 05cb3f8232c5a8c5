/*
 * Robolectric test of createCheckedColorStateList, where the first argument is the border colour
 * and the second is the selected colour.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colours the theme gives a check box (the pay dialog's auto-renew, the download dialog's): nothing opens those
 *  dialogs yet, so the rule is tested on its own. */
@RunWith(RobolectricTestRunner.class)
public class UtilsCompatTest {

    @Test
    public void aCheckBoxShowsTheSelectedColourCheckedAndTheBorderColourUnchecked() {
        ColorStateList colours = UtilsCompatKt.createCheckedColorStateList("#888888", "#FF0000");
        assertEquals(Color.RED, colours.getColorForState(new int[] {android.R.attr.state_checked}, 0));
        // #888888 equals Color.GRAY, so an empty state set falls back to the first argument.
        assertEquals(Color.GRAY, colours.getColorForState(new int[0], 0));
    }
}
