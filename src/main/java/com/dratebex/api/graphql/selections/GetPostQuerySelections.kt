package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post

object GetPostQuerySelections {
  private val __post: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("Post", listOf("Post")).apply { selections(PostFragmentSelections.__root) }.build()
  )

  /**
   * Unlike the posts query, this selects a single Post by id. complaintId is passed alongside, and
   * both come from query variables of the same name.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArgsAndSelections(arrayOf(
      Argument.ArgumentBuilder("complaintId", Variable("complaintId")).build(),
      Argument.ArgumentBuilder("id", Variable("id")).build()),
      Field2.FieldBuilder("post", Post.type), __post)
}
