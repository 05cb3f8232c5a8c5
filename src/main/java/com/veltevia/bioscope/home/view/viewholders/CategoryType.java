/*
 * Holds a single constant, TYPE_CONTENT, so there is only one kind of row.
 */
package com.veltevia.bioscope.home.view.viewholders;

/**
 * The kind of a home row, which picks the view holder that shows it.
 */
public enum CategoryType {
    TYPE_CONTENT
}
