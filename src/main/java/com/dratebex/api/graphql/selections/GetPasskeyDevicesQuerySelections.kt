/*
 * Describes for the Apollo runtime a query for a list of biometric devices. The fields of each
 * device come from the shared PasskeyDeviceFragmentSelections set.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PasskeyDeviceFragmentSelections
import com.dratebex.api.graphql.type.BiometricDevice
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetPasskeyDevicesQuerySelections {
  /**
   * __typename is a non-null string, so the runtime can match each element's type against the
   * fragment's only possible type, BiometricDevice, before it applies the fragment's fields.
   */
  private val __biometricDevices: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("BiometricDevice", listOf("BiometricDevice")).apply { selections(PasskeyDeviceFragmentSelections.__root) }.build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("biometricDevices", BiometricDevice.type.list()).apply { selections(__biometricDevices) }.build()
  )
}
