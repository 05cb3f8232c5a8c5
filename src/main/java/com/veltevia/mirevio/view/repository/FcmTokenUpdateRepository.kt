/*
 * Holds a legacy API service but defines no calls.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.network.ApiServiceLegacyImpl

class FcmTokenUpdateRepository(private val apiServiceImpl: ApiServiceLegacyImpl) {}
