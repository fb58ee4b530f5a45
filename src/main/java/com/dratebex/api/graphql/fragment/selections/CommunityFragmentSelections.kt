/*
 * Describes, as Apollo compiled selections, the fields the Community fragment reads from a
 * response or the normalized cache. Scalar fields are listed directly in __root. Each object-typed
 * field instead points to a private list that selects __typename and spreads another selection
 * object's __root, so the tree is built from the other fragment selections. Kotlin initializes an
 * object's properties in textual order, so the private lists must stay above __root; if they were
 * moved below it, they would still be null when __root is built.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.CommunityCategory
import com.dratebex.api.graphql.type.CommunityPreferences
import com.dratebex.api.graphql.type.Follower
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CommunityFragmentSelections {

  /**
   * Selection for each element of admins: __typename is requested as non-null so that the Follower
   * type condition can be checked against the concrete type of every returned object before the
   * Follower fragment's fields apply.
   */
  private val __admins: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Follower", listOf(
          "Follower"
      )).apply {
        // Reading FollowerFragmentSelections.__root here initializes that object first, so its
        // list is complete when it is passed into this fragment spread.
        selections(FollowerFragmentSelections.__root)
      }.build()
  )

  /**
   * coverImage and profileImage share the Image type condition and ImageFragmentSelections.__root,
   * but each field keeps its own selection list.
   */
  private val __coverImage: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image", listOf(
          "Image"
      )).apply {
        selections(ImageFragmentSelections.__root)
      }.build()
  )

  private val __preferences: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CommunityPreferences", listOf(
          "CommunityPreferences"
      )).apply {
        selections(CommunityPreferencesFragmentSelections.__root)
      }.build()
  )

  private val __profileImage: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image", listOf(
          "Image"
      )).apply {
        selections(ImageFragmentSelections.__root)
      }.build()
  )

  private val __searchCategories: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CommunityCategory", listOf(
          "CommunityCategory"
      )).apply {
        selections(CommunityCategoryFragmentSelections.__root)
      }.build()
  )

  /**
   * This is the public entry point that other selections reference. None of these fields uses
   * notNull(), so a null value is allowed for every one of them.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("about", GraphQLString.type).build(),
      CompiledField.Builder("admins", Follower.type.list()).apply {
        // admins is declared with list() and no notNull(), which allows both a null list and null
        // elements; each element is read with __admins.
        selections(__admins)
      }.build(),
      CompiledField.Builder("canEdit", GraphQLBoolean.type).build(),
      CompiledField.Builder("canPost", GraphQLBoolean.type).build(),
      CompiledField.Builder("canApprovePosts", GraphQLBoolean.type).build(),
      CompiledField.Builder("coverImage", Image.type.list()).apply {
        selections(__coverImage)
      }.build(),
      CompiledField.Builder("followerCount", GraphQLInt.type).build(),
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("isAdmin", GraphQLBoolean.type).build(),
      CompiledField.Builder("isModerator", GraphQLBoolean.type).build(),
      CompiledField.Builder("isApprover", GraphQLBoolean.type).build(),
      CompiledField.Builder("isFollowing", GraphQLBoolean.type).build(),
      CompiledField.Builder("isFavorite", GraphQLBoolean.type).build(),
      CompiledField.Builder("sendNotifications", GraphQLBoolean.type).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("preferences", CommunityPreferences.type).apply {
        selections(__preferences)
      }.build(),
      CompiledField.Builder("profileImage", Image.type.list()).apply {
        selections(__profileImage)
      }.build(),
      CompiledField.Builder("searchCategories", CommunityCategory.type.list()).apply {
        selections(__searchCategories)
      }.build(),
      CompiledField.Builder("communityUrl", GraphQLString.type).build()
  )
}
