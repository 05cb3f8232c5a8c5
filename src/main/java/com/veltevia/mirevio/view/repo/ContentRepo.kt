package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.utils.Resource

/**
 * Content calls of the MVVM layer; each answers a Resource instead of throwing.
 */
interface ContentRepo {
    suspend fun getContentDetails(bongoId: String): Resource<ContentDetailsResponse>
}
