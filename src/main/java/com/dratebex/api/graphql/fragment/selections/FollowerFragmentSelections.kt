package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list

/**
 * A flat selection with no nested objects. adminRoles is a nullable list of nullable strings, so
 * both the list and each entry need null checks.
 */
object FollowerFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.Builder("adminRoles", GraphQLString.type.list()).build(),
    Field2.Builder("firstName", GraphQLString.type).build(),
    Field2.Builder("lastName", GraphQLString.type).build(),
    Field2.Builder("fullName", GraphQLString.type).build(),
    Field2.Builder("userId", GraphQLString.type).build(),
    Field2.Builder("email", GraphQLString.type).build(),
    Field2.Builder("phoneNumber", GraphQLString.type).build(),
    Field2.Builder("isDeleted", GraphQLBoolean.type).build(),
  )
}
