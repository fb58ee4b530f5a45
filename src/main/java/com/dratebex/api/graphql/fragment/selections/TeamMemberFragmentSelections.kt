/*
 * Declares the fields selected for a single team member as Apollo compiled selections; every
 * member list in TeamFragmentSelections reuses this __root. Its two image fields each select
 * __typename and spread ImageFragmentSelections.__root, so image fields are defined in one place.
 * Those private lists sit above __root because the object initializes its properties in order.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object TeamMemberFragmentSelections {
  /**
   * profileImage and coverImage here are separate from the same-named lists in
   * TeamFragmentSelections, although their content is identical. Changing the lists in one file
   * leaves the other unaffected.
   */
  private val profileImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    // Image fragment built from the image fragment selections
    CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  private val coverImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Every scalar field, id included, is nullable, and the list fields aliases, adminRoles and
   * badges allow null elements. The image fields are lists, so a member with three profile images
   * yields three elements, each expanded with the Image fragment.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("userId", GraphQLString.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("aliasFirstName", GraphQLString.type).build(),
    CompiledField.Builder("aliasLastName", GraphQLString.type).build(),
    CompiledField.Builder("aliases", GraphQLString.type.list()).build(),
    CompiledField.Builder("jerseyNumber", GraphQLString.type).build(),
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumberCountryCode", GraphQLString.type).build(),
    CompiledField.Builder("fullName", GraphQLString.type).build(),
    CompiledField.Builder("profileImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(profileImage) }
        .build(),
    CompiledField.Builder("coverImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(coverImage) }
        .build(),
    CompiledField.Builder("role", GraphQLString.type).build(),
    CompiledField.Builder("isAdmin", GraphQLBoolean.type).build(),
    CompiledField.Builder("adminRoles", GraphQLString.type.list()).build(),
    CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("isFriend", GraphQLBoolean.type).build(),
    CompiledField.Builder("canChat", GraphQLBoolean.type).build(),
    CompiledField.Builder("friendStatus", GraphQLString.type).build(),
    CompiledField.Builder("badges", GraphQLString.type.list()).build()
  )
}
