/*
 * Fixed set of six options with no data or behavior attached.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport

enum class OptionType{
    INTERNET_SPEED_TEST,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    FAQ,
    FEEDBACK,
    CONTACT
}
