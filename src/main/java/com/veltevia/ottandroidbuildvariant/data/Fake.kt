/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.veltevia.ottandroidbuildvariant.data

object Fake
