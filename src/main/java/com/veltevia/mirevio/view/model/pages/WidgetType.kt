package com.veltevia.mirevio.view.model.pages

/**
 * Seven widget kinds as enum constants; Kotlin allows the trailing comma.
 */
enum class WidgetType {
    BANNER_SELECTOR,
    RAIL_SELECTOR_PORTRAIT,
    RAIL_SELECTOR_LANDSCAPE,
    PROMO_WIDGET,BANNER_AD,GRID_WIDGET,TEXT_WIDGET,
}
