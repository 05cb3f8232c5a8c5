/*
 * Gson model holding a msg string, a UserD, EditedAt, UpdatedAt and Ts objects and two id strings,
 * all nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the keys u, _id, _updatedAt and t onto properties with other names; only msg
 * is mutable.
 */
data class ArgsItem (
        @SerializedName("msg")
    var msg:String?=null,
        @SerializedName("u")
    val U:UserD?=null,
        @SerializedName("editedAt")
    val editedAt: EditedAt?=null,
        @SerializedName("_id")
        val id:String?=null,
        @SerializedName("rid")
        val rid:String?=null,
        @SerializedName("_updatedAt")
        val updatedAt:UpdatedAt?=null,
        @SerializedName("ts")
        val ts:Ts?=null,
        @SerializedName("t")
        val T:String?=null

)
