package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object LogoutMutationSelections {
  /**
   * appId and deviceToken are passed as variables; the nullable String result has no
   * sub-selections.
   */
  public val __root: List<Selection> = listOf(Field.Builder("logout", GraphQLString.type).arguments(arrayOf(
      Argument.Builder("appId", Variable("appId")).build(),
      Argument.Builder("deviceToken", Variable("deviceToken")).build()
      ).toList()).build())
}
