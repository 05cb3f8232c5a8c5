/*
 * Holds content, content type and program ids, each null unless set.
 */
package com.veltevia.mirevio.view.model.program_group

data class ProgramWatchUpdateRqb(
    val contentId: String? = null,
    val contentType: String? = null,
    val programId: String? = null
)
