/*
 * Declares the discover requests: two list fetches that take the same offset, limit and optional
 * filters, and a details lookup by id and type, each answering through an optional NRCallback.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.NRCallback

interface NetworkCallDiscover {
    fun getDiscoverList(offset: Int, limit: Int, isPaid: Boolean?, type: String?, genre: String?, sort: String?, nrCallback: NRCallback<Any>?)
    fun getDiscoverListPaged(offset: Int, limit: Int, isPaid: Boolean?, type: String?, genre: String?, sort: String?, nrCallback: NRCallback<Any>?)
    fun getDiscoverDetails(id: String?, type: String?, nrCallback: NRCallback<Any>?)
}
