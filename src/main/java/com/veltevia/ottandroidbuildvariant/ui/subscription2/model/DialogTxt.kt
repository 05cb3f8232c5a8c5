/*
 * Holds a mutable, nullable title and message with data-class value equality.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

data class DialogTxt(
    var title: String?,
    var msg: String?
)
