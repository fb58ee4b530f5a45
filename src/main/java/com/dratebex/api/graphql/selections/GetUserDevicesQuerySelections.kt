package com.dratebex.api.graphql.selections

import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper

import com.dratebex.api.graphql.fragment.selections.UserDeviceFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UserDevice

public object GetUserDevicesQuerySelections {
  /**
   * Must stay above __root: object properties initialize in textual order, so __root would
   * otherwise capture null.
   */
  private val __userDevices: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("UserDevice", listOf("UserDevice")).selections(UserDeviceFragmentSelections.__root).build()
  )

  /**
   * Neither the list nor its items are wrapped notNull.
   */
  public val __root: List<Selection> = listOf(
    Field.FieldBuilder("userDevices", TypeWrapper.list(UserDevice.type)).selections(__userDevices).build()
  )
}
