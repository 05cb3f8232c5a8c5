/*
 * The fields are private and have no setters or constructor, so they keep whatever a reflective
 * parser stores and are null otherwise; each getter returns its field as stored.
 */
package com.veltevia.bioscope.subscription.model;

/**
 * A data pack on offer; the data-pack package list shows its title, description and sale text on
 * a gradient from its start to its end colour ("#RRGGBB" or "#AARRGGBB").
 */
public class PackageInfo {

    private String title;

    private String description;

    private String saleText;

    /**
     * The colour is kept as text and is not checked here, so a malformed value fails only where it
     * is parsed.
     */
    private String startColor;

    private String endColor;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSaleText() {
        return saleText;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }
}
