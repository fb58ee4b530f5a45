package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

public object UserSearchQuerySelections {
  /**
   * Placed before __root because object properties initialise in declaration order; moving it
   * after would pass null.
   */
  private val __userSearch: List<Selection> = run {
    val _typename = FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val _infragment_User = InlineFragmentBuilder("User", listOf("User")).apply {
      this.selections(UserFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_User)
  }

  public val __root: List<Selection> = run {
    // Nullable list of nullable User entries, each narrowed by __typename to the User fragment.
    val _field = FieldBuilder("userSearch", TypeWrapper.list(User.type))
    // Five arguments sorted alphabetically, all variable-bound.
    listOf(_field.withArguments(listOf(ArgumentBuilder("includeFriends", Variable("includeFriends")).build(),
        ArgumentBuilder("includeSelf", Variable("includeSelf")).build(),
        ArgumentBuilder("limit", Variable("limit")).build(),
        ArgumentBuilder("searchAll", Variable("searchAll")).build(),
        ArgumentBuilder("searchStr", Variable("searchStr")).build())).withFragments(__userSearch).build())
  }
}
