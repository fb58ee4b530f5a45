/*
 * Describes the userDeviceEnabled query as one root field with two arguments, token and verify,
 * each bound to the operation variable of that name. The field's result is a nullable Boolean with
 * no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object UserDeviceEnabledQuerySelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("userDeviceEnabled", GraphQLBoolean.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("token", CompiledVariable("token")).build(),
        CompiledArgument.Builder("verify", CompiledVariable("verify")).build())).build())
  }
}
