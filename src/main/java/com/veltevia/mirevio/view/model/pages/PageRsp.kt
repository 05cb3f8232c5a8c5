/*
 * Gson model of a page response, whose items become the page's widgets.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class PageRsp(
    @SerializedName("items")
    var widgets: List<Widget> ?= null

)
