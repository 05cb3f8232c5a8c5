/*
 * Result of a favorite update for one contentId; both flags start false.
 */
package com.veltevia.mirevio.view.model.watch_list

data class FavoriteUpRsp(
    var contentId: String? = null,
    var isFavorite: Boolean = false,
    var isSuccess: Boolean = false,
)
