package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLBoolean

public object UserDeviceEnabledQuerySelections {
  public val __root: List<Selection> = run {
    // Query returning a nullable Boolean; the token and verify arguments come from same-named
    // variables.
    val _field = FieldBuilder("userDeviceEnabled", GraphQLBoolean.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("token", Variable("token")).build(),
        ArgumentBuilder("verify", Variable("verify")).build())).build())
  }
}
