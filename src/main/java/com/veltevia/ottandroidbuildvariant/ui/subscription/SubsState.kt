/*
 * Lists seven subscription lifecycle states, from ACTIVE through FAILED.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class SubsState {
  ACTIVE, INACTIVE, INPROGRESS, HOLD, CANCELED, UNPAID,FAILED
}
