package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.RemoteConfigInfoFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.RemoteConfigInfo

object GetRemoteConfigInfoQuerySelections {
  /**
   * This selects the same RemoteConfigInfo type by featureId as the open variant, but takes every
   * field from RemoteConfigInfoFragmentSelections.
   */
  private val __remoteConfigInfo: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("RemoteConfigInfo", listOf("RemoteConfigInfo")).apply { selections(RemoteConfigInfoFragmentSelections.__root) }.build()
  )

  val __root: List<Selection> = AdapterUtils.fieldWithArg(Argument.ArgumentBuilder("featureId",
      Variable("featureId")),
      Field2.FieldBuilder("remoteConfigInfo", RemoteConfigInfo.type), __remoteConfigInfo)
}
