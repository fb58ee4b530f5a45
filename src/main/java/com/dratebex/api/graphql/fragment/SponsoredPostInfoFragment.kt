/*
 * Holds the nullable sponsored-post fields of a response, and an AliasUser that pairs the alias's
 * __typename with its PosterFragment fields.
 */
package com.dratebex.api.graphql.fragment

data class SponsoredPostInfoFragment(
  val clickThroughUrl: String?,
  val clickThroughText: String?,
  val origClickThroughUrl: String?,
  val openWebLinkForImages: Boolean?,
  val headline: String?,
  val tagline: String?,
  val buttonText: String?,
  val aliasUser: AliasUser?,
  val canViewStats: Boolean?,
  val communityId: String?
) {
  data class AliasUser(
    val __typename: String,
    val posterFragment: PosterFragment
  )
}
