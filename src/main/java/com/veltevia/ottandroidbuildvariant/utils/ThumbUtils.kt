/*
 * Declares ThumbUtils as an empty singleton object with no members.
 */
package com.veltevia.ottandroidbuildvariant.utils

object ThumbUtils
