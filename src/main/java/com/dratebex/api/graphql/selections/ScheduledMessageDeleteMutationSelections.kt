package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object ScheduledMessageDeleteMutationSelections {
  public val __root: List<Selection> = run {
    // The argument scheduledMessageId is fed from a variable named id. Callers must therefore
    // supply id, not scheduledMessageId.
    AdapterUtils.fieldWithArgument(
      Argument.ArgumentBuilder("scheduledMessageId", Variable("id")),
      Field2.FieldBuilder("scheduledMessageDelete", GraphQLString.type)
      )
  }
}
