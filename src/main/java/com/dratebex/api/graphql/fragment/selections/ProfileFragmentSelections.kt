package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.Friend
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Preference
import com.dratebex.api.graphql.type.Sport
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The private sub-selections sit above __root on purpose: object properties initialize in text
 * order, so moving __root first would read them while they are still null.
 */
object ProfileFragmentSelections {
  /**
   * Each nested list pairs a non-null __typename with an inline fragment on the concrete type, so
   * the response names which fragment's fields apply.
   */
  private val profileImage = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
        "Image",
        listOf(
          "Image"
        )
      ).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Same shape as profileImage but a separate list, so changing one image selection leaves the
   * other untouched.
   */
  private val coverImage = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
        "Image",
        listOf(
          "Image"
        )
      ).selections(ImageFragmentSelections.__root).build()
  )

  private val sports = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
      "Sport",
      listOf(
        "Sport"
      )
    )
    .selections(SportFragmentSelections.__root)
    .build()
  )

  private val friends = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
      "Friend",
      listOf(
        "Friend"
      )
    )
    .selections(FriendFragmentSelections.__root)
    .build()
  )

  private val preferences = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
      "Preference",
      listOf(
        "Preference"
      )
    )
    .selections(PreferenceFragmentSelections.__root)
    .build()
  )

  /**
   * Only __typename in the nested lists is non-null; every field here may be null. profileImage
   * and coverImage are lists of Image, while preferences is a single object.
   */
  val __root = listOf<Selection>(
    Field2.Builder("id", GraphQLString.type).build(),
    Field2.Builder("lastName", GraphQLString.type).build(),
    Field2.Builder("firstName", GraphQLString.type).build(),
    Field2.Builder("fullName", GraphQLString.type).build(),
    Field2.Builder("about", GraphQLString.type).build(),
    Field2.Builder("canEdit", GraphQLBoolean.type).build(),
    Field2.Builder("isActive", GraphQLBoolean.type).build(),
    Field2.Builder("profileImage", Image.type.list()).selections(profileImage).build(),
    Field2.Builder("coverImage", Image.type.list()).selections(coverImage).build(),
    Field2.Builder("sports", Sport.type.list()).selections(sports).build(),
    Field2.Builder("isOffline", GraphQLBoolean.type).build(),
    Field2.Builder("friends", Friend.type.list()).selections(friends).build(),
    Field2.Builder("isFriend", GraphQLBoolean.type).build(),
    Field2.Builder("friendStatus", GraphQLString.type).build(),
    Field2.Builder("isTeammate", GraphQLBoolean.type).build(),
    Field2.Builder("preferences", Preference.type).selections(preferences).build(),
    Field2.Builder("isAnnouncer", GraphQLBoolean.type).build(),
    Field2.Builder("isTeamCreationRestricted", GraphQLBoolean.type).build(),
    Field2.Builder("isContactCreationRestricted", GraphQLBoolean.type).build(),
    Field2.Builder("badges", GraphQLString.type.list()).build()
  )
}
