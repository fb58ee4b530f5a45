package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledFragment as s_2
import com.apollographql.apollo3.api.CompiledSelection as x_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * This differs from TeamMemberFragmentSelections: userActive is selected as an Int, and there are
 * no coverImage, email or phone fields.
 */
object TeammateFragmentSelections {
  /**
   * Kept above __root, which reads it during object initialisation.
   */
  private val profileImage: List<x_2> = listOf(
    r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
    // Image fragment built from the image fragment selections
    s_2.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  val __root: List<x_2> = listOf(
    r_2.Builder("id", GraphQLString.type).build(),
    r_2.Builder("firstName", GraphQLString.type).build(),
    r_2.Builder("lastName", GraphQLString.type).build(),
    r_2.Builder("aliasFirstName", GraphQLString.type).build(),
    r_2.Builder("aliasLastName", GraphQLString.type).build(),
    r_2.Builder("aliases", GraphQLString.type.list()).build(),
    r_2.Builder("jerseyNumber", GraphQLString.type).build(),
    r_2.Builder("profileImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(profileImage) }
        .build(),
    r_2.Builder("userActive", GraphQLInt.type).build(),
    r_2.Builder("friendStatus", GraphQLString.type).build(),
    r_2.Builder("isEventMember", GraphQLBoolean.type).build(),
    r_2.Builder("badges", GraphQLString.type.list()).build()
  )
}
