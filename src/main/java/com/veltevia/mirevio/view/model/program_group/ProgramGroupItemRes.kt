/*
 * Top-level program group response: paging metadata plus items; the list and its entries may be
 * null.
 */
package com.veltevia.mirevio.view.model.program_group

import com.google.gson.annotations.SerializedName

data class ProgramGroupItemRes(

    @field:SerializedName("metadata")
    val metadata: Metadata? = null,

    @field:SerializedName("items")
    val items: List<ItemsItem?>? = null
)
