package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object ScheduledMessageUpdateMutationSelections {
  public val __root: List<Selection> = run {
    // Same shape as the create mutation: one input variable and a String result.
    AdapterUtils.fieldWithArgument(
      Argument.ArgumentBuilder("input", Variable("input")),
      Field2.FieldBuilder("scheduledMessageUpdate", GraphQLString.type)
      )
  }
}
