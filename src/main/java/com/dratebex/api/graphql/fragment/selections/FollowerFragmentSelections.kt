package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

/**
 * A flat selection with no nested objects. adminRoles is a nullable list of nullable strings, so
 * both the list and each entry need null checks.
 */
object FollowerFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("adminRoles", TypeWrapper.list(GraphQLString.type)).build(),
    Field2.FieldBuilder("firstName", GraphQLString.type).build(),
    Field2.FieldBuilder("lastName", GraphQLString.type).build(),
    Field2.FieldBuilder("fullName", GraphQLString.type).build(),
    Field2.FieldBuilder("userId", GraphQLString.type).build(),
    Field2.FieldBuilder("email", GraphQLString.type).build(),
    Field2.FieldBuilder("phoneNumber", GraphQLString.type).build(),
    Field2.FieldBuilder("isDeleted", GraphQLBoolean.type).build(),
  )
}
