/*
 * Describes, as Apollo compiled selections, the field tree of the user-devices query. It has one
 * top-level userDevices field, a nullable list whose items are read through the shared UserDevice
 * fragment selections.
 */
package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.fragment.selections.UserDeviceFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UserDevice
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetUserDevicesQuerySelections {
  /**
   * Declared before __root because object properties initialize top to bottom; if __root came
   * first, this list would still be null when selections() reads it.
   */
  private val __userDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UserDevice", listOf("UserDevice")).selections(UserDeviceFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("userDevices", UserDevice.type.list()).selections(__userDevices).build()
  )
}
