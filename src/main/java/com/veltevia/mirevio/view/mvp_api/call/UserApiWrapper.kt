/*
 * Wraps a UserApiEndpointImpl exposed as api, with no behavior beyond holding it.
 */
package com.veltevia.mirevio.view.mvp_api.call

class UserApiWrapper(
        val api: UserApiEndpointImpl
        ) {

}
