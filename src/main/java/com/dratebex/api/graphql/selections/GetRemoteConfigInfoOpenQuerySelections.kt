package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.RemoteConfigInfo

object GetRemoteConfigInfoOpenQuerySelections {
  /**
   * There is no fragment here: only isOn is read, whereas the non-open query takes the full
   * RemoteConfigInfo fragment.
   */
  private val __remoteConfigInfoOpen: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      Field2.FieldBuilder("isOn", GraphQLBoolean.type).build()
  )

  /**
   * The field is keyed by featureId alone.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArg(Argument.ArgumentBuilder("featureId",
      Variable("featureId")),
      Field2.FieldBuilder("remoteConfigInfoOpen", RemoteConfigInfo.type), __remoteConfigInfoOpen)
}
