/*
 * Declares an empty singleton object with no members.
 */
package com.veltevia.ottandroidbuildvariant.variant

object VConstants
