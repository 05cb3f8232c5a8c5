/*
 * Declares an empty singleton object with no members.
 */
package com.veltevia.ottandroidbuildvariant.utils

object ValUtils
