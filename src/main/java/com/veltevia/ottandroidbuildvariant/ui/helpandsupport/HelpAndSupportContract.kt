/*
 * Declares the actions a help-and-support screen must handle when a row is tapped;
 * HelpAndSupportActivity implements them.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport

interface HelpAndSupportContract {

    interface UserSettingsView{
        fun openSpeedTest()
        fun openDisclaimer()
        fun openFaq()
        fun openTerms()
        fun openContact()
        fun sendEmail()
    }
}
