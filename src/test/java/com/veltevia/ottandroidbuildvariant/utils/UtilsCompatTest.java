package com.veltevia.ottandroidbuildvariant.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colours the theme gives a check box (the pay dialog's auto-renew, the download dialog's) and the bottom bar: nothing
 *  opens those dialogs yet and the bar's caller passes one colour for both states, so the rules are tested on their own. */
@RunWith(RobolectricTestRunner.class)
public class UtilsCompatTest {

    @Test
    public void aCheckBoxShowsTheSelectedColourCheckedAndTheBorderColourUnchecked() {
        ColorStateList colours = UtilsCompatKt.createCheckedColorStateList("#888888", "#FF0000");
        assertEquals(Color.RED, colours.getColorForState(new int[] {android.R.attr.state_checked}, 0));
        assertEquals(Color.GRAY, colours.getColorForState(new int[0], 0));
    }

    /** The bottom bar's icon and label colours: an enabled item shows the normal colour, and the selected one pressed or checked. */
    @Test
    public void anEnabledItemShowsTheSelectedColourOnlyPressedOrChecked() {
        int enabled = android.R.attr.state_enabled;
        for (ColorStateList colours : new ColorStateList[] {UtilsCompatKt.createPressedColorStateList("#888888", "#FF0000"),
                UtilsCompatKt.createToggleColorStateList("#888888", "#FF0000")}) {
            assertEquals(Color.GRAY, colours.getColorForState(new int[] {enabled}, 0));
            assertEquals(Color.RED, colours.getColorForState(new int[] {enabled, android.R.attr.state_pressed}, 0));
            assertEquals(Color.RED, colours.getColorForState(new int[] {enabled, android.R.attr.state_checked}, 0));
        }
    }
}
