/*
 * Content entry holding four nullable strings, each defaulting to null.
 */
package com.veltevia.mirevio.view.model.watch_list

data class ContentIdItem(
   val contentId: String? = null,
   val contentType: String? = null,
   val platformId: String? = null,
   val userId:String? = null
)
