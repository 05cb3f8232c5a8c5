/*
 * Declares a listener interface that has no members to implement.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config

interface GlobalConfigListener {
}
