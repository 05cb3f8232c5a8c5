/*
 * Carries one nullable profile action string, which has no default and must be passed in.
 */
package com.veltevia.mirevio.view.model.common

data class EventStudentDataUpdate(var profileUiAction: String?)
