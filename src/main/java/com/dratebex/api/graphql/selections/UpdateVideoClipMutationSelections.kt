package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object UpdateVideoClipMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("videoClipUpdate", GraphQLString.type)
    // The clip input is passed whole through one variable; the result is a nullable String.
    listOf(_field.withArguments(listOf(ArgumentBuilder("clip", Variable("clip")).build())).build())
  }
}
