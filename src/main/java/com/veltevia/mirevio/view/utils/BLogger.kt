/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.veltevia.mirevio.view.utils

object BLogger
