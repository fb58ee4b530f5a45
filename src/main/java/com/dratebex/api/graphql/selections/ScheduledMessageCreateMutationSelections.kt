package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object ScheduledMessageCreateMutationSelections {
  public val __root: List<Selection> = run {
    // The whole payload travels in the one input variable. The reply is a String scalar.
    AdapterUtils.fieldWithArgument(
      Argument.ArgumentBuilder("input", Variable("input")),
      Field2.FieldBuilder("scheduledMessageCreate", GraphQLString.type)
      )
  }
}
