/*
 * Immutable carrier that hands one category key from the tapped button to its EventBus
 * subscribers.
 */
package com.veltevia.bioscope.events;

/**
 * Posted on the default EventBus when a category button is tapped; carries the category's key (e.g. "drama").
 */
public class CategoryClickEvent {

    private final String category;

    public CategoryClickEvent(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
