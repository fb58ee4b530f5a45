/*
 * Holds a clip's current progress as an optional Int read from JSON.
 */
package com.dratebex.api.graphql.fragment

data class VideoClipProgressFragment(
  val currentProgress: Int?,
)
