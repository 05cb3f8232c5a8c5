/*
 * Gson builds the contents list from the contents key, and the list is null when that key is
 * missing; getContents returns the same list object, not a copy.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A content selector of the earlier details and category responses: the row of contents that the
 * home and category content adapters show.
 */
public class ContentSelector {

    @SerializedName("contents")
    public List<Content_> contents;

    public List<Content_> getContents() {
        return contents;
    }
}
