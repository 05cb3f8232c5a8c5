/*
 * A marker type with no members, implemented by NetworkCallRandomFree.
 */
package com.veltevia.mirevio.view.mvp_api.call

interface NetworkCallRandom
