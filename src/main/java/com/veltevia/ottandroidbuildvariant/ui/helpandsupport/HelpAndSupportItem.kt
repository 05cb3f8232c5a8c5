/*
 * One help-list row: its label, its action type and whether it reacts to taps.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport

data class HelpAndSupportItem(

    val name: String,
    val type: OptionType,
    val isClickable:Boolean
)
