/*
 * Models one programme-guide event that Gson reads from JSON, with each key bound to its backing
 * field by an explicit field-targeted name.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves its
 * property null.
 */
data class EpgItem(

    @field:SerializedName("eventId")
    val eventId: String? = null,

    @field:SerializedName("eventLang")
    val eventLang: String? = null,

    @field:SerializedName("eventDuration")
    val eventDuration: Int? = null,

    @field:SerializedName("start")
    val start: Start? = null,

    @field:SerializedName("eventName")
    val eventName: String? = null,

    @field:SerializedName("startTime")
    val startTime: String? = null,

    @field:SerializedName("stopTime")
    val stopTime: String? = null,

    @field:SerializedName("end")
    val end: End? = null,

    @field:SerializedName("sText")
    val sText: String? = null
)
