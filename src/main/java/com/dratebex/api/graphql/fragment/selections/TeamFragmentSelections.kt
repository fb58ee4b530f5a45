/*
 * Declares, as Apollo compiled selections, which fields the Team fragment reads and how its nested
 * objects expand. Each private list describes one object-typed field. It selects the non-null
 * __typename and then spreads another fragment's __root, so the TeamMember, Image, Sport and
 * TeamPreferences fields are defined once in their own objects and reused here. The public __root
 * combines the scalar fields with these nested lists into the tree the Apollo runtime walks for
 * this fragment. The private lists are declared before __root because object properties initialize
 * top to bottom and __root reads them while it is built.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Holds only lists built once, when the object is first accessed. Reading another object's __root
 * here initializes that object first. If ImageFragmentSelections, TeamMemberFragmentSelections,
 * SportFragmentSelections or TeamPreferencesFragmentSelections read TeamFragmentSelections.__root
 * during their own initialization, they would see null.
 */
object TeamFragmentSelections {
  /**
   * The fragment's type condition and possible types are both Image, matching the element type of
   * the profileImage field. So each element is read as __typename plus every field in
   * ImageFragmentSelections.__root.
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
   * The six TeamMember lists (coaches, players, parents, others, members and admins) have the same
   * content but are separate values. Changes to the member fields belong in
   * TeamMemberFragmentSelections.__root, which all six reuse. Editing one of these lists changes
   * only that one field.
   */
  private val coaches: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
  )

  private val players: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
  )

  private val parents: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
  )

  private val others: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
  )

  private val members: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
  )

  private val admins: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
  )

  /**
   * Unlike the image and member fields, sport is a single object rather than a list, so this
   * selection applies to one Sport value rather than to each element.
   */
  private val sport: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Sport", listOf("Sport")).apply { selections(SportFragmentSelections.__root) }.build()
  )

  /**
   * The preferences fragment also selects anyoneCanChat, canChatAdmin and postsRequireApproval,
   * which __root requests directly on the team as well. The two copies are separate fields, so
   * editing one does not change the other.
   */
  private val preferences: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeamPreferences", listOf("TeamPreferences")).apply { selections(TeamPreferencesFragmentSelections.__root) }.build()
  )

  /**
   * Every scalar field uses a nullable type, so the server may return null for any of them, and
   * the list fields adminRoles and activeFeatures allow null elements. Each object field receives
   * its private list through the builder before build(), so the built field carries its nested
   * selections. For example, a team with two coaches yields a two-element coaches list, and each
   * element is read as __typename plus every TeamMember field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("about", GraphQLString.type).build(),
    CompiledField.Builder("canEdit", GraphQLBoolean.type).build(),
    CompiledField.Builder("canPost", GraphQLBoolean.type).build(),
    CompiledField.Builder("canTeamChat", GraphQLBoolean.type).build(),
    CompiledField.Builder("canAddMedia", GraphQLBoolean.type).build(),
    CompiledField.Builder("viewCalendar", GraphQLBoolean.type).build(),
    CompiledField.Builder("anyoneCanChat", GraphQLBoolean.type).build(),
    CompiledField.Builder("canChatAdmin", GraphQLBoolean.type).build(),
    CompiledField.Builder("postsRequireApproval", GraphQLBoolean.type).build(),
    CompiledField.Builder("profileImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(profileImage) }
        .build(),
    CompiledField.Builder("coverImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(coverImage) }
        .build(),
    CompiledField.Builder("coaches", com.dratebex.api.graphql.type.TeamMember.type.list())
        .apply { selections(coaches) }
        .build(),
    CompiledField.Builder("players", com.dratebex.api.graphql.type.TeamMember.type.list())
        .apply { selections(players) }
        .build(),
    CompiledField.Builder("parents", com.dratebex.api.graphql.type.TeamMember.type.list())
        .apply { selections(parents) }
        .build(),
    CompiledField.Builder("others", com.dratebex.api.graphql.type.TeamMember.type.list())
        .apply { selections(others) }
        .build(),
    CompiledField.Builder("members", com.dratebex.api.graphql.type.TeamMember.type.list())
        .apply { selections(members) }
        .build(),
    CompiledField.Builder("admins", com.dratebex.api.graphql.type.TeamMember.type.list())
        .apply { selections(admins) }
        .build(),
    CompiledField.Builder("sport", com.dratebex.api.graphql.type.Sport.type)
        .apply { selections(sport) }
        .build(),
    CompiledField.Builder("preferences", com.dratebex.api.graphql.type.TeamPreferences.type)
        .apply { selections(preferences) }
        .build(),
    CompiledField.Builder("isAdmin", GraphQLBoolean.type).build(),
    CompiledField.Builder("isPhotographer", GraphQLBoolean.type).build(),
    CompiledField.Builder("adminRoles", GraphQLString.type.list()).build(),
    CompiledField.Builder("teamHasOwner", GraphQLBoolean.type).build(),
    CompiledField.Builder("teamUpdatedAt", GraphQLString.type).build(),
    CompiledField.Builder("isArchived", GraphQLBoolean.type).build(),
    CompiledField.Builder("calendarColor", GraphQLString.type).build(),
    CompiledField.Builder("uniqueMembersCount", GraphQLInt.type).build(),
    CompiledField.Builder("featureAllowed", GraphQLBoolean.type).build(),
    CompiledField.Builder("activeFeatures", GraphQLString.type.list()).build(),
    CompiledField.Builder("isLargeTeam", GraphQLBoolean.type).build(),
    CompiledField.Builder("memberUniqueCount", GraphQLInt.type).build()
  )
}
