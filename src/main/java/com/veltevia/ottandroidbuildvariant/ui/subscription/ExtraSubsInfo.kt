/*
 * Holds optional, mutable result details of a subscription attempt, each defaulting to null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

data class ExtraSubsInfo(
  var msg: String? = null,
  var reason: String? = null,
  var status: SubsStatus? = null,
  var requestId: String? = null,
  var referenceId: String? = null
)
