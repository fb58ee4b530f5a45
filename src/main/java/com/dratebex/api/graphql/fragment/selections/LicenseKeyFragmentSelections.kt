package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

/**
 * index is a GraphQL Int and isChanged is a Boolean. Every other field is a nullable string,
 * including licenseKey itself, so none can be assumed present.
 */
object LicenseKeyFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("licenseKey", GraphQLString.type).build(),
    Field2.FieldBuilder("planId", GraphQLString.type).build(),
    Field2.FieldBuilder("planSku", GraphQLString.type).build(),
    Field2.FieldBuilder("planDescription", GraphQLString.type).build(),
    Field2.FieldBuilder("teamId", GraphQLString.type).build(),
    Field2.FieldBuilder("teamName", GraphQLString.type).build(),
    Field2.FieldBuilder("notes", GraphQLString.type).build(),
    Field2.FieldBuilder("isChanged", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("index", GraphQLInt.type).build(),
  )
}
