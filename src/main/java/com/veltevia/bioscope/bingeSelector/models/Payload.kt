/*
 * Groups eight read-only String fields with data-class equality, keeping numeric-looking values
 * such as percentage and timestamp as text.
 */
package com.veltevia.bioscope.bingeSelector.models

data class Payload(
    val duration: String,
    val id: String,
    val movie_id: String,
    val percentage: String,
    val platform: String,
    val timestamp: String,
    val total_duration: String,
    val user_id: String
)
