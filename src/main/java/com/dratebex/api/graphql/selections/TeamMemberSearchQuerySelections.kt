/*
 * Describes the teamMemberSearch query to the Apollo runtime as a tree of compiled selections: one
 * root field whose four arguments are read by name from the operation's variables. The field
 * returns a list of TeamMember objects. The private nested set is declared first because the
 * public root passes it to selections(), and object properties initialize in declaration order, so
 * swapping them would hand the root a set that is not yet assigned.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.TeamMemberFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.TeamMember
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object TeamMemberSearchQuerySelections {
  private val __teamMemberSearch: List<CompiledSelection> = run {
    val _typename = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // This fragment's selections apply only to an element whose __typename is in the
    // possible-types list, which here is just TeamMember. The non-null __typename field above
    // carries that value in each element.
    val _infragment_TeamMember = CompiledFragment.Builder("TeamMember", listOf("TeamMember")).apply {
      this.selections(TeamMemberFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_TeamMember)
  }

  public val __root: List<CompiledSelection> = run {
    // list() without notNull() leaves both the list and each of its elements nullable.
    val _field = CompiledField.Builder("teamMemberSearch", TeamMember.type.list())
    listOf(_field.arguments(listOf(CompiledArgument.Builder("includeSelf", CompiledVariable("includeSelf")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        CompiledArgument.Builder("searchStr", CompiledVariable("searchStr")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).selections(__teamMemberSearch).build())
  }
}
