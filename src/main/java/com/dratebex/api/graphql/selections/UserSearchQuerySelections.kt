/*
 * Describes the userSearch query as one root field with five arguments, each read from the
 * same-named operation variable. The field returns a list of User objects. The private nested set
 * defines each element's shape and must precede __root, which passes it to selections() during the
 * object's top-to-bottom initialization.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object UserSearchQuerySelections {
  private val __userSearch: List<CompiledSelection> = run {
    val _typename = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // The User fragment's selections apply to an element only when its non-null __typename,
    // selected above, is User. The fields come from UserFragmentSelections.__root.
    val _infragment_User = CompiledFragment.Builder("User", listOf("User")).apply {
      this.selections(UserFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_User)
  }

  public val __root: List<CompiledSelection> = run {
    // list() alone leaves both the list and each User in it nullable, so a response like [null]
    // still fits this shape.
    val _field = CompiledField.Builder("userSearch", User.type.list())
    listOf(_field.arguments(listOf(CompiledArgument.Builder("includeFriends", CompiledVariable("includeFriends")).build(),
        CompiledArgument.Builder("includeSelf", CompiledVariable("includeSelf")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        CompiledArgument.Builder("searchAll", CompiledVariable("searchAll")).build(),
        CompiledArgument.Builder("searchStr", CompiledVariable("searchStr")).build())).selections(__userSearch).build())
  }
}
