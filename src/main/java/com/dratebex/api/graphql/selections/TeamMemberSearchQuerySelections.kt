package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.TeamMemberFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.TeamMember

public object TeamMemberSearchQuerySelections {
  /**
   * Declared before __root on purpose: object properties initialise top to bottom, so moving it
   * below would hand __root a null list.
   */
  private val __teamMemberSearch: List<Selection> = run {
    val _typename = FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val _infragment_TeamMember = InlineFragmentBuilder("TeamMember", listOf("TeamMember")).apply {
      this.selections(TeamMemberFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_TeamMember)
  }

  public val __root: List<Selection> = run {
    // Nullable list of nullable TeamMember entries; neither level is wrapped in nonNull.
    val _field = FieldBuilder("teamMemberSearch", TypeWrapper.list(TeamMember.type))
    listOf(_field.withArguments(listOf(ArgumentBuilder("includeSelf", Variable("includeSelf")).build(),
        ArgumentBuilder("limit", Variable("limit")).build(),
        ArgumentBuilder("searchStr", Variable("searchStr")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build())).withFragments(__teamMemberSearch).build())
  }
}
