/*
 * Declares the flat selection set of a follower fragment: name parts, user id, contact details, a
 * deletion flag and a list of admin role strings.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object FollowerFragmentSelections {
  /**
   * adminRoles uses list() without notNull(), so both the list and each role string may be null,
   * and every other field is a nullable scalar.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("adminRoles", GraphQLString.type.list()).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("fullName", GraphQLString.type).build(),
    CompiledField.Builder("userId", GraphQLString.type).build(),
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
    CompiledField.Builder("isDeleted", GraphQLBoolean.type).build(),
  )
}
