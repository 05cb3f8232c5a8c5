/*
 * Empty implementation of the client-detection Interactor interface, which has no members.
 */
package com.veltevia.ottandroidbuildvariant.client_detection.model

import com.veltevia.ottandroidbuildvariant.client_detection.ClientDetectionContract

class ClientDetectionInteractor : ClientDetectionContract.Interactor {

}
