/*
 * Holds one private name, returned as stored and null until something fills it.
 */
package com.veltevia.bioscope.ui.videodetails.model;

/**
 * A genre of a content in the details screen; the tag list shows its name.
 */
public class GenreTag {

    private String name;

    public String getName() {
        return name;
    }
}
