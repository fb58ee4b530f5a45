/*
 * Describes, as Apollo compiled selections, which fields the Profile fragment reads from a
 * response object. __root lists twenty fields in order. Five of them (profileImage, coverImage,
 * sports, friends and preferences) point at a private list that first requests a non-null
 * __typename and then applies another fragment's __root when the type matches. Because these
 * private lists feed __root, they are initialized first. Referencing another object's __root
 * initializes that object on first access.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.Friend
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Preference
import com.dratebex.api.graphql.type.Sport
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProfileFragmentSelections {
  /**
   * profileImage and coverImage hold separate but identical lists, so editing one image selection
   * leaves the other unchanged.
   */
  private val profileImage = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        "Image",
        listOf(
          "Image"
        )
      ).selections(ImageFragmentSelections.__root).build()
  )

  private val coverImage = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        "Image",
        listOf(
          "Image"
        )
      ).selections(ImageFragmentSelections.__root).build()
  )

  private val sports = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Sport",
      listOf(
        "Sport"
      )
    )
    .selections(SportFragmentSelections.__root)
    .build()
  )

  /**
   * The fragment's possible types contain only Friend, so for each element under friends,
   * FriendFragmentSelections fields apply when that element's __typename is Friend.
   */
  private val friends = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Friend",
      listOf(
        "Friend"
      )
    )
    .selections(FriendFragmentSelections.__root)
    .build()
  )

  private val preferences = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Preference",
      listOf(
        "Preference"
      )
    )
    .selections(PreferenceFragmentSelections.__root)
    .build()
  )

  /**
   * Kotlin initializes object properties top to bottom, so __root must stay below the five private
   * lists it references; moved above them, it would read them before they are set. Image, Sport
   * and Friend use .list() without notNull, so both the list and its items may be null.
   * preferences is a single object, and badges is a list of strings with no sub-selection.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("fullName", GraphQLString.type).build(),
    CompiledField.Builder("about", GraphQLString.type).build(),
    CompiledField.Builder("canEdit", GraphQLBoolean.type).build(),
    CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("profileImage", Image.type.list()).selections(profileImage).build(),
    CompiledField.Builder("coverImage", Image.type.list()).selections(coverImage).build(),
    CompiledField.Builder("sports", Sport.type.list()).selections(sports).build(),
    CompiledField.Builder("isOffline", GraphQLBoolean.type).build(),
    CompiledField.Builder("friends", Friend.type.list()).selections(friends).build(),
    CompiledField.Builder("isFriend", GraphQLBoolean.type).build(),
    CompiledField.Builder("friendStatus", GraphQLString.type).build(),
    CompiledField.Builder("isTeammate", GraphQLBoolean.type).build(),
    CompiledField.Builder("preferences", Preference.type).selections(preferences).build(),
    CompiledField.Builder("isAnnouncer", GraphQLBoolean.type).build(),
    CompiledField.Builder("isTeamCreationRestricted", GraphQLBoolean.type).build(),
    CompiledField.Builder("isContactCreationRestricted", GraphQLBoolean.type).build(),
    CompiledField.Builder("badges", GraphQLString.type.list()).build()
  )
}
