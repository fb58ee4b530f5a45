package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import common.SelectionHelpers

/**
 * Poster is reused by PostFragmentSelections and PollChoiceFragmentSelections, so a field added
 * here appears in both.
 */
object PosterFragmentSelections {
  /**
   * The nested image fields come from ImageFragmentSelections through
   * SelectionHelpers.imageFragment, the same way as the notification image fields.
   */
  private val __profileImage: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          SelectionHelpers.imageFragment(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
          )

  val __root: List<x_2> =
      listOf(
          r_2.a_2("id", GraphQLString.type).b(),
          r_2.a_2("firstName", GraphQLString.type).b(),
          r_2.a_2("lastName", GraphQLString.type).b(),
          r_2.a_2("fullName", GraphQLString.type).b(),
          r_2.a_2("aliases", t_2.a(GraphQLString.type)).b(),
          r_2.a_2("profileImage",
              t_2.a(Image.type)).apply { c(__profileImage) }.b(),
          r_2.a_2("isActive", GraphQLBoolean.type).b(),
          r_2.a_2("badges", t_2.a(GraphQLString.type)).b()
          )
}
