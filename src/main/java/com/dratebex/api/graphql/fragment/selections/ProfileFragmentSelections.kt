package com.dratebex.api.graphql.fragment.selections

import util.AdapterUtils
import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.Friend
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Preference
import com.dratebex.api.graphql.type.Sport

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
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    AdapterUtils.buildImageFragment(
      ImageFragmentSelections,
      InlineFragment.InlineFragmentBuilder(
        "Image",
        listOf(
          "Image"
        )
      )
    )
  )

  /**
   * Same shape as profileImage but a separate list, so changing one image selection leaves the
   * other untouched.
   */
  private val coverImage = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    AdapterUtils.buildImageFragment(
      ImageFragmentSelections,
      InlineFragment.InlineFragmentBuilder(
        "Image",
        listOf(
          "Image"
        )
      )
    )
  )

  private val sports = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Sport",
      listOf(
        "Sport"
      )
    )
    .selections(SportFragmentSelections.__root)
    .build()
  )

  private val friends = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Friend",
      listOf(
        "Friend"
      )
    )
    .selections(FriendFragmentSelections.__root)
    .build()
  )

  private val preferences = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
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
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("lastName", GraphQLString.type).build(),
    Field2.FieldBuilder("firstName", GraphQLString.type).build(),
    Field2.FieldBuilder("fullName", GraphQLString.type).build(),
    Field2.FieldBuilder("about", GraphQLString.type).build(),
    Field2.FieldBuilder("canEdit", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isActive", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("profileImage", TypeWrapper.list(Image.type)).selections(profileImage).build(),
    Field2.FieldBuilder("coverImage", TypeWrapper.list(Image.type)).selections(coverImage).build(),
    Field2.FieldBuilder("sports", TypeWrapper.list(Sport.type)).selections(sports).build(),
    Field2.FieldBuilder("isOffline", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("friends", TypeWrapper.list(Friend.type)).selections(friends).build(),
    Field2.FieldBuilder("isFriend", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("friendStatus", GraphQLString.type).build(),
    Field2.FieldBuilder("isTeammate", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("preferences", Preference.type).selections(preferences).build(),
    Field2.FieldBuilder("isAnnouncer", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isTeamCreationRestricted", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isContactCreationRestricted", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("badges", TypeWrapper.list(GraphQLString.type)).build()
  )
}
