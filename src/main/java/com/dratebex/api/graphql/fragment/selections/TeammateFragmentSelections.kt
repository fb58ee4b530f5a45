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
 * This differs from TeamMemberFragmentSelections: userActive is selected as an Int, and there are
 * no coverImage, email or phone fields.
 */
object TeammateFragmentSelections {
  /**
   * Kept above __root, which reads it during object initialisation.
   */
  private val profileImage: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    // Image fragment built from the image fragment selections
    t0_2.e(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
  )

  val __root: List<x_2> = listOf(
    r_2.a_2("id", GraphQLString.type).b(),
    r_2.a_2("firstName", GraphQLString.type).b(),
    r_2.a_2("lastName", GraphQLString.type).b(),
    r_2.a_2("aliasFirstName", GraphQLString.type).b(),
    r_2.a_2("aliasLastName", GraphQLString.type).b(),
    r_2.a_2("aliases", t_2.a(GraphQLString.type)).b(),
    r_2.a_2("jerseyNumber", GraphQLString.type).b(),
    r_2.a_2("profileImage", t_2.a(com.dratebex.api.graphql.type.Image.type))
        .apply { c(profileImage) }
        .b(),
    r_2.a_2("userActive", GraphQLInt.type).b(),
    r_2.a_2("friendStatus", GraphQLString.type).b(),
    r_2.a_2("isEventMember", GraphQLBoolean.type).b(),
    r_2.a_2("badges", t_2.a(GraphQLString.type)).b()
  )
}
