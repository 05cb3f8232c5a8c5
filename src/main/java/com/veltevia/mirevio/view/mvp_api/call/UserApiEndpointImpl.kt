/*
 * Holds a UserApiEndpoint in its api property and declares no methods of its own.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint

class UserApiEndpointImpl(val api: UserApiEndpoint) {

}
