package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object RequestLoginTokenMutationSelections {
  public val __root: List<Selection> = run {
    // Three arguments: phoneNumber, phoneNumberCountryCode and userId, each bound to a same-named
    // variable. The result is a String.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
        Argument.ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build(),
        Argument.ArgumentBuilder("userId", Variable("userId")).build()
      ),
      Field2.FieldBuilder("loginRequestLoginToken", GraphQLString.type)
      )
  }
}
