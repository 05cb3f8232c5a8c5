/*
 * Receives a favorite-update response and does nothing with it, so calling it has no effect.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp

internal object ShortsActivityShortsItemActionListenerOnClickBtnMylistClosure1x1 : (FavoriteUpRsp) -> Unit {
    override fun invoke(favoriteUpRsp: FavoriteUpRsp) {
    }
}
