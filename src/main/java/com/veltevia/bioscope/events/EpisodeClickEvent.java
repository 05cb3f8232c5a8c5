/*
 * Exposes the episode as a public final field with no getter, set once by the constructor.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.videodetails.model.EpisodeItem;

/**
 * Posted on the EventBus when an episode row is tapped, with that row's episode.
 */
public class EpisodeClickEvent {

    public final EpisodeItem episode;

    public EpisodeClickEvent(EpisodeItem episode) {
        this.episode = episode;
    }
}
