package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.CommunityCategory
import com.dratebex.api.graphql.type.CommunityPreferences
import com.dratebex.api.graphql.type.Follower
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledFragment.Builder as InlineFragmentBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selection set for the Community fragment. Only __root is public; the private lists supply the
 * nested selections for its object-typed fields.
 */
object CommunityFragmentSelections {

  /**
   * Object properties initialize in source order, and __root reads these lists while it is built.
   * Every private list must stay above __root, or __root would capture null.
   */
  private val __admins: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("Follower", listOf(
          "Follower"
      )).apply {
        // Reuses the Follower fragment's own root rather than listing its fields again, so edits
        // there also change what is selected here.
        selections(FollowerFragmentSelections.__root)
      }.build()
  )

  private val __coverImage: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("Image", listOf(
          "Image"
      )).apply {
        selections(ImageFragmentSelections.__root)
      }.build()
  )

  private val __preferences: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("CommunityPreferences", listOf(
          "CommunityPreferences"
      )).apply {
        selections(CommunityPreferencesFragmentSelections.__root)
      }.build()
  )

  private val __profileImage: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("Image", listOf(
          "Image"
      )).apply {
        selections(ImageFragmentSelections.__root)
      }.build()
  )

  private val __searchCategories: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("CommunityCategory", listOf(
          "CommunityCategory"
      )).apply {
        selections(CommunityCategoryFragmentSelections.__root)
      }.build()
  )

  /**
   * Scalar fields take no nested selection. Object and object-list fields each need one of the
   * private lists above.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("about", GraphQLString.type).build(),
      FieldBuilder("admins", Follower.type.list()).apply {
        selections(__admins)
      }.build(),
      FieldBuilder("canEdit", GraphQLBoolean.type).build(),
      FieldBuilder("canPost", GraphQLBoolean.type).build(),
      FieldBuilder("canApprovePosts", GraphQLBoolean.type).build(),
      FieldBuilder("coverImage", Image.type.list()).apply {
        selections(__coverImage)
      }.build(),
      FieldBuilder("followerCount", GraphQLInt.type).build(),
      FieldBuilder("id", GraphQLString.type).build(),
      FieldBuilder("isAdmin", GraphQLBoolean.type).build(),
      FieldBuilder("isModerator", GraphQLBoolean.type).build(),
      FieldBuilder("isApprover", GraphQLBoolean.type).build(),
      FieldBuilder("isFollowing", GraphQLBoolean.type).build(),
      FieldBuilder("isFavorite", GraphQLBoolean.type).build(),
      FieldBuilder("sendNotifications", GraphQLBoolean.type).build(),
      FieldBuilder("name", GraphQLString.type).build(),
      FieldBuilder("preferences", CommunityPreferences.type).apply {
        // preferences is a single object, not a list, unlike admins, coverImage, profileImage and
        // searchCategories.
        selections(__preferences)
      }.build(),
      FieldBuilder("profileImage", Image.type.list()).apply {
        selections(__profileImage)
      }.build(),
      FieldBuilder("searchCategories", CommunityCategory.type.list()).apply {
        selections(__searchCategories)
      }.build(),
      FieldBuilder("communityUrl", GraphQLString.type).build()
  )
}
