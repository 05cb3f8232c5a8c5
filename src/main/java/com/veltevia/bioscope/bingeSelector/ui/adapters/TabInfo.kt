/*
 * Pairs a Fragment with its title; both properties can be reassigned after construction.
 */
package com.veltevia.bioscope.bingeSelector.ui.adapters

import androidx.fragment.app.Fragment

data class TabInfo(var fragment: Fragment, var title: String)
