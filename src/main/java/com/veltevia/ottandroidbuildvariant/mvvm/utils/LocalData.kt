/*
 * Keeps a private Gson passed in at construction; declares no other members.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.utils

import com.google.gson.Gson

class LocalData(private val gson: Gson) {
    companion object {

    }
}
