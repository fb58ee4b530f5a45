/*
 * Holds nullable user name fields and an optional list of profile images whose entries may
 * themselves be null.
 */
package com.dratebex.app.api.graphql.fragment

data class CompactUserFragment(
    val id: kotlin.String?,
    val firstName: kotlin.String?,
    val lastName: kotlin.String?,
    val fullName: kotlin.String?,
    val profileImage: kotlin.collections.List<ProfileImage?>?,
) {
  /**
   * Pairs an image's __typename with its image fields.
   */
  data class ProfileImage(
    val __typename: kotlin.String,
    val compactImageFragment: CompactImageFragment,
  )
}
