package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.RemoteConfigInfo

public object RemoteConfigInfoOpenQuerySelections {
  /**
   * Only isOn is read from RemoteConfigInfo. This must be declared before __root, which uses it.
   */
  private val __remoteConfigInfoOpen: List<Selection> = run {
    val _isOn =
        Field2.FieldBuilder("isOn", GraphQLBoolean.type).build()

    listOf(_isOn)
  }

  public val __root: List<Selection> = run {
    // There is one argument, passed as an unbuilt builder.
    AdapterUtils.fieldWithArgumentAndSelections(
      Argument.ArgumentBuilder("featureId", Variable("featureId")),
      Field2.FieldBuilder("remoteConfigInfoOpen", RemoteConfigInfo.type),
      __remoteConfigInfoOpen)
  }
}
