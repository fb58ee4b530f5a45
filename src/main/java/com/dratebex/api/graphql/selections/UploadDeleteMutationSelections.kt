package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object UploadDeleteMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("uploadDelete", GraphQLString.type)
    // Both id and teamId are variable-bound; the call yields a nullable String and no fields.
    listOf(_field.withArguments(listOf(ArgumentBuilder("id", Variable("id")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
