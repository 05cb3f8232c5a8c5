/*
 * Client-detection contract: detectCountry reports through CountryCodeListener with either a
 * country code or an error message; Interactor and ClientDetectionView declare no members.
 */
package com.veltevia.ottandroidbuildvariant.client_detection

import com.veltevia.ottandroidbuildvariant.base.BaseView

interface ClientDetectionContract {

    interface Interactor {

    }

    interface CountryCodeListener {
        fun onCountryCodeDetected(countryCode: String)
        fun onCountryCodeError(message: String)
    }

    interface ClientDetectionView : BaseView {

    }

    interface ClientDetectionPresenter {
        fun detectCountry(listener : CountryCodeListener)
    }
}
