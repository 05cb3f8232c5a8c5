/*
 * Maps widget kinds to the strings adapters compare type against; ChildRailWidgetAdapter uses
 * RAIL_LAND's ordinal, so constant order matters.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils

enum class WidgetType(val value: String) {
    RAIL_PORT("RAIL_SELECTOR_PORTRAIT"),
    GRID("GRID_WIDGET"),
    GRID_LAND("GRID_WIDGET_LANDSCAPE"),
    RAIL_LAND("RAIL_SELECTOR_LANDSCAPE"),
    RAIL_PORT_LARGE("RAIL_SELECTOR_PORTRAIT_LARGE"),
    BANNER("BANNER_SELECTOR"),
    BANNER_AD("BANNER_AD"),
    PROMO("PROMO_WIDGET"),
    PROMO_HOME("promo"),
    ADS("ad"),
    EMPTY("");
}
