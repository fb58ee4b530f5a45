package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object RejectFriendMutationSelections {
  public val __root: List<Selection> = run {
    // inviteToken and targetId are each bound to a same-named variable. The reply is a bare String
    // scalar.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("inviteToken", Variable("inviteToken")).build(),
        Argument.ArgumentBuilder("targetId", Variable("targetId")).build()
      ),
      Field2.FieldBuilder("friendReject", GraphQLString.type)
      )
  }
}
