/*
 * Outcome codes stored in ExtraSubsInfo.status, including three pending variants.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class SubsStatus {
  SUCCESS, FAILURE, CANCEL, PENDING, PENDING_PAY_COMPLETE, PENDING_PAY_FAIL, LOW_BALANCE, NONE
}
