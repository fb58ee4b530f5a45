package com.dratebex.api.graphql.selections

import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import com.dratebex.api.graphql.fragment.selections.PasskeyDeviceFragmentSelections
import com.dratebex.api.graphql.type.BiometricDevice
import com.dratebex.api.graphql.type.GraphQLString

object GetPasskeyDevicesQuerySelections {
  /**
   * __typename is always selected as non-null. The fragment's fields apply only to items whose
   * __typename is BiometricDevice.
   */
  private val __biometricDevices: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("BiometricDevice", listOf("BiometricDevice")).apply { selections(PasskeyDeviceFragmentSelections.__root) }.build()
  )

  val __root: List<Selection> = listOf(
      Field2.FieldBuilder("biometricDevices", TypeWrapper.list(BiometricDevice.type)).apply { selections(__biometricDevices) }.build()
  )
}
