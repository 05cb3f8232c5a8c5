/*
 * Holds a private name and a boxed duration with no setters; duration is null, not zero, when
 * nothing stored it.
 */
package com.veltevia.bioscope.ui.videodetails.model;

/**
 * An episode of a series in the details screen; the episode list shows its name and duration.
 */
public class EpisodeItem {

    private String name;
    private Integer duration;

    public String getName() {
        return name;
    }

    public Integer getDuration() {
        return duration;
    }
}
