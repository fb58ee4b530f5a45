package com.dratebex.api.graphql.fragment

/**
 * Every field is nullable, so any field the response leaves out becomes null.
 */
data class CommunityPostInfoFragment (
  val clickThroughUrl: String?,
  val clickThroughText: String?,
  val headline: String?,
  val tagline: String?,
  val buttonText: String?,
  // whether images should be clickable, to open a link
  val openWebLinkForImages: Boolean?
)
