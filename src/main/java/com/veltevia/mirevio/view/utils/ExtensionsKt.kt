/*
 * Gives nullable Booleans a plain value, so null becomes false and true or false stay unchanged.
 */
@file:JvmName("ExtensionsKt")

package com.veltevia.mirevio.view.utils

fun Boolean?.orFalse() = this ?: false
