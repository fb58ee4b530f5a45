package com.dratebex.api.graphql.fragment.selections

import A0.t0_2
import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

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
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    // Image fragment built from the image fragment selections
    t0_2.e(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
  )

  private val coverImage: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    t0_2.e(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
  )

  val __root: List<x_2> = listOf(
    r_2.a_2("id", GraphQLString.type).b(),
    r_2.a_2("userId", GraphQLString.type).b(),
    r_2.a_2("firstName", GraphQLString.type).b(),
    r_2.a_2("lastName", GraphQLString.type).b(),
    r_2.a_2("aliasFirstName", GraphQLString.type).b(),
    r_2.a_2("aliasLastName", GraphQLString.type).b(),
    r_2.a_2("aliases", t_2.a(GraphQLString.type)).b(),
    r_2.a_2("jerseyNumber", GraphQLString.type).b(),
    r_2.a_2("email", GraphQLString.type).b(),
    r_2.a_2("phoneNumber", GraphQLString.type).b(),
    r_2.a_2("phoneNumberCountryCode", GraphQLString.type).b(),
    r_2.a_2("fullName", GraphQLString.type).b(),
    r_2.a_2("profileImage", t_2.a(com.dratebex.api.graphql.type.Image.type))
        .apply { c(profileImage) }
        .b(),
    r_2.a_2("coverImage", t_2.a(com.dratebex.api.graphql.type.Image.type))
        .apply { c(coverImage) }
        .b(),
    r_2.a_2("role", GraphQLString.type).b(),
    r_2.a_2("isAdmin", GraphQLBoolean.type).b(),
    r_2.a_2("adminRoles", t_2.a(GraphQLString.type)).b(),
    r_2.a_2("isActive", GraphQLBoolean.type).b(),
    r_2.a_2("isFriend", GraphQLBoolean.type).b(),
    r_2.a_2("canChat", GraphQLBoolean.type).b(),
    r_2.a_2("friendStatus", GraphQLString.type).b(),
    r_2.a_2("badges", t_2.a(GraphQLString.type)).b()
  )
}
