/*
 * Lists the three kinds of access a piece of content can require.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class ContentSubsType {
  TVOD, SVOD, FREE
}
