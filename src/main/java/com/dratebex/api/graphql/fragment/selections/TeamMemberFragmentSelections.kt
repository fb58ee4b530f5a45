package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledFragment as s_2
import com.apollographql.apollo3.api.CompiledSelection as x_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * TeamFragmentSelections reads __root under all six of its member-list fields, so a field added
 * here is requested under each of them.
 */
object TeamMemberFragmentSelections {
  /**
   * Must stay above __root. __root reads it while the object is being initialised, and any later
   * declaration would still be null at that point.
   */
  private val profileImage: List<x_2> = listOf(
    r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
    // Image fragment built from the image fragment selections
    s_2.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  private val coverImage: List<x_2> = listOf(
    r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
    s_2.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  val __root: List<x_2> = listOf(
    r_2.Builder("id", GraphQLString.type).build(),
    r_2.Builder("userId", GraphQLString.type).build(),
    r_2.Builder("firstName", GraphQLString.type).build(),
    r_2.Builder("lastName", GraphQLString.type).build(),
    r_2.Builder("aliasFirstName", GraphQLString.type).build(),
    r_2.Builder("aliasLastName", GraphQLString.type).build(),
    r_2.Builder("aliases", GraphQLString.type.list()).build(),
    r_2.Builder("jerseyNumber", GraphQLString.type).build(),
    r_2.Builder("email", GraphQLString.type).build(),
    r_2.Builder("phoneNumber", GraphQLString.type).build(),
    r_2.Builder("phoneNumberCountryCode", GraphQLString.type).build(),
    r_2.Builder("fullName", GraphQLString.type).build(),
    r_2.Builder("profileImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(profileImage) }
        .build(),
    r_2.Builder("coverImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(coverImage) }
        .build(),
    r_2.Builder("role", GraphQLString.type).build(),
    r_2.Builder("isAdmin", GraphQLBoolean.type).build(),
    r_2.Builder("adminRoles", GraphQLString.type.list()).build(),
    r_2.Builder("isActive", GraphQLBoolean.type).build(),
    r_2.Builder("isFriend", GraphQLBoolean.type).build(),
    r_2.Builder("canChat", GraphQLBoolean.type).build(),
    r_2.Builder("friendStatus", GraphQLString.type).build(),
    r_2.Builder("badges", GraphQLString.type.list()).build()
  )
}
