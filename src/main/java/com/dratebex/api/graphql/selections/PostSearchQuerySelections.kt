package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.InlineFragment
import S6.Selection
import S6.TypeWrapper
import S6.Variable
import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post

public object PostSearchQuerySelections {
  /**
   * Must stay above __root: object properties initialize in declaration order, and __root reads
   * this list while it is being built.
   */
  private val __postSearch: List<Selection> = run {
    val __typename =
        Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val _asPost =
        InlineFragment.InlineFragmentBuilder("Post", listOf("Post")).selections(PostFragmentSelections.__root).build()

    listOf(__typename, _asPost)
  }

  public val __root: List<Selection> = run {
    // Four arguments, each bound to a variable of the same name. The field is wrapped nullable, so
    // postSearch may come back null.
    AdapterUtils.fieldWithArgumentsAndSelections(
      arrayOf(
        Argument.ArgumentBuilder("page", Variable("page")).build(),
        Argument.ArgumentBuilder("perPage", Variable("perPage")).build(),
        Argument.ArgumentBuilder("searchString", Variable("searchString")).build(),
        Argument.ArgumentBuilder("startPostId", Variable("startPostId")).build()
      ),
      Field2.FieldBuilder("postSearch", TypeWrapper.nullable(Post.type)),
      __postSearch)
  }
}
