package com.dratebex.api.graphql.fragment.selections

import A0.t0_2
import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Each private list below is the nested selection for the __root entry of the same name, and is
 * used only there.
 */
object TeamFragmentSelections {
  /**
   * Declared above __root because object properties initialise top to bottom. A list placed after
   * __root would still be null when __root reads it.
   */
  private val profileImage: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    // Image fragment built from the image fragment selections
    t0_2.e(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
  )

  private val coverImage: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    t0_2.e(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
  )

  /**
   * coaches, players, parents, others, members and admins all select the same TeamMember fragment,
   * each from its own list. Editing one list leaves the other five fields as they are.
   */
  private val coaches: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamMember", listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
  )

  private val players: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamMember", listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
  )

  private val parents: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamMember", listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
  )

  private val others: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamMember", listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
  )

  private val members: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamMember", listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
  )

  private val admins: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamMember", listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
  )

  /**
   * Reading SportFragmentSelections.__root here initialises that object first, so its list is
   * complete before this one is built.
   */
  private val sport: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("Sport", listOf("Sport")).apply { b(SportFragmentSelections.__root) }.a()
  )

  /**
   * The team-level anyoneCanChat, canChatAdmin and postsRequireApproval in __root are requested
   * separately from the same-named fields in this fragment. Dropping one set does not remove the
   * other.
   */
  private val preferences: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("TeamPreferences", listOf("TeamPreferences")).apply { b(TeamPreferencesFragmentSelections.__root) }.a()
  )

  /**
   * Entries with a nested selection are given the private list of the same name declared above.
   * Any new nested field needs its list declared before this property.
   */
  val __root: List<x_2> = listOf(
    r_2.a_2("id", GraphQLString.type).b(),
    r_2.a_2("name", GraphQLString.type).b(),
    r_2.a_2("type", GraphQLString.type).b(),
    r_2.a_2("about", GraphQLString.type).b(),
    r_2.a_2("canEdit", GraphQLBoolean.type).b(),
    r_2.a_2("canPost", GraphQLBoolean.type).b(),
    r_2.a_2("canTeamChat", GraphQLBoolean.type).b(),
    r_2.a_2("canAddMedia", GraphQLBoolean.type).b(),
    r_2.a_2("viewCalendar", GraphQLBoolean.type).b(),
    r_2.a_2("anyoneCanChat", GraphQLBoolean.type).b(),
    r_2.a_2("canChatAdmin", GraphQLBoolean.type).b(),
    r_2.a_2("postsRequireApproval", GraphQLBoolean.type).b(),
    r_2.a_2("profileImage", t_2.a(com.dratebex.api.graphql.type.Image.type))
        .apply { c(profileImage) }
        .b(),
    r_2.a_2("coverImage", t_2.a(com.dratebex.api.graphql.type.Image.type))
        .apply { c(coverImage) }
        .b(),
    r_2.a_2("coaches", t_2.a(com.dratebex.api.graphql.type.TeamMember.type))
        .apply { c(coaches) }
        .b(),
    r_2.a_2("players", t_2.a(com.dratebex.api.graphql.type.TeamMember.type))
        .apply { c(players) }
        .b(),
    r_2.a_2("parents", t_2.a(com.dratebex.api.graphql.type.TeamMember.type))
        .apply { c(parents) }
        .b(),
    r_2.a_2("others", t_2.a(com.dratebex.api.graphql.type.TeamMember.type))
        .apply { c(others) }
        .b(),
    r_2.a_2("members", t_2.a(com.dratebex.api.graphql.type.TeamMember.type))
        .apply { c(members) }
        .b(),
    r_2.a_2("admins", t_2.a(com.dratebex.api.graphql.type.TeamMember.type))
        .apply { c(admins) }
        .b(),
    r_2.a_2("sport", com.dratebex.api.graphql.type.Sport.type)
        .apply { c(sport) }
        .b(),
    r_2.a_2("preferences", com.dratebex.api.graphql.type.TeamPreferences.type)
        .apply { c(preferences) }
        .b(),
    r_2.a_2("isAdmin", GraphQLBoolean.type).b(),
    r_2.a_2("isPhotographer", GraphQLBoolean.type).b(),
    r_2.a_2("adminRoles", t_2.a(GraphQLString.type)).b(),
    r_2.a_2("teamHasOwner", GraphQLBoolean.type).b(),
    r_2.a_2("teamUpdatedAt", GraphQLString.type).b(),
    r_2.a_2("isArchived", GraphQLBoolean.type).b(),
    r_2.a_2("calendarColor", GraphQLString.type).b(),
    r_2.a_2("uniqueMembersCount", GraphQLInt.type).b(),
    r_2.a_2("featureAllowed", GraphQLBoolean.type).b(),
    r_2.a_2("activeFeatures", t_2.a(GraphQLString.type)).b(),
    r_2.a_2("isLargeTeam", GraphQLBoolean.type).b(),
    r_2.a_2("memberUniqueCount", GraphQLInt.type).b()
  )
}
