package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object RestoreJobCreateMutationSelections {
  public val __root: List<Selection> = run {
    // Single-argument form, so the builder is passed unbuilt. jobType binds to its same-named
    // variable.
    AdapterUtils.fieldWithArgument(
      Argument.ArgumentBuilder("jobType", Variable("jobType")),
      Field2.FieldBuilder("restoreJobCreate", GraphQLString.type)
      )
  }
}
