/*
 * Holds a service, kept internal so the page-loading closure can reach it.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.network.ApiServiceSaasImpl

class WidgetDetailsRepository(internal val apiServiceImpl: ApiServiceSaasImpl){

}
