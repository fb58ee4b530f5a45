package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list

object EventMemberFragmentSelections {

  /**
   * A flat selection: badges is a list of strings, so no nested list is needed. The Event fragment
   * applies this to each element of members.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("userId", GraphQLString.type).build(),
      FieldBuilder("email", GraphQLString.type).build(),
      FieldBuilder("firstName", GraphQLString.type).build(),
      FieldBuilder("lastName", GraphQLString.type).build(),
      FieldBuilder("attending", GraphQLString.type).build(),
      FieldBuilder("unsubscribed", GraphQLBoolean.type).build(),
      FieldBuilder("isActive", GraphQLBoolean.type).build(),
      FieldBuilder("badges", GraphQLString.type.list()).build()
  )
}
