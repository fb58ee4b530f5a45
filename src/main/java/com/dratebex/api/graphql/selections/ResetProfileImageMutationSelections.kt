package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object ResetProfileImageMutationSelections {
  public val __root: List<Selection> = run {
    // imageType and teamId map to same-named variables. The field returns a String with no
    // sub-selection.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("imageType", Variable("imageType")).build(),
        Argument.ArgumentBuilder("teamId", Variable("teamId")).build()
      ),
      Field2.FieldBuilder("profileImageReset", GraphQLString.type)
      )
  }
}
