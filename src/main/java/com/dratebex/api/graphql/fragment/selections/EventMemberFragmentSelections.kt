package com.dratebex.api.graphql.fragment.selections

import graphql.FieldBuilder
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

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
      FieldBuilder("badges", TypeWrapper.list(GraphQLString.type)).build()
  )
}
