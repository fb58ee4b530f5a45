package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

/**
 * index is a GraphQL Int and isChanged is a Boolean. Every other field is a nullable string,
 * including licenseKey itself, so none can be assumed present.
 */
object LicenseKeyFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.Builder("licenseKey", GraphQLString.type).build(),
    Field2.Builder("planId", GraphQLString.type).build(),
    Field2.Builder("planSku", GraphQLString.type).build(),
    Field2.Builder("planDescription", GraphQLString.type).build(),
    Field2.Builder("teamId", GraphQLString.type).build(),
    Field2.Builder("teamName", GraphQLString.type).build(),
    Field2.Builder("notes", GraphQLString.type).build(),
    Field2.Builder("isChanged", GraphQLBoolean.type).build(),
    Field2.Builder("index", GraphQLInt.type).build(),
  )
}
