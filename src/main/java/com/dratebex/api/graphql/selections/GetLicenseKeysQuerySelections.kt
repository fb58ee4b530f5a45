/*
 * Describes the licenseKeys query, which takes a single subscriptionId variable and returns a
 * nullable list of LicenseKey objects. Each element selects __typename and the fields of
 * LicenseKeyFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.LicenseKeyFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.LicenseKey
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetLicenseKeysQuerySelections {
  /**
   * Initialized before __root, which nests it. The LicenseKey fragment applies only where
   * __typename is LicenseKey.
   */
  private val __licenseKeys: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LicenseKey", listOf("LicenseKey"))
    .selections(LicenseKeyFragmentSelections.__root)
    .build()
  )

  /**
   * Without notNull, the field may be null as a whole or hold null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("licenseKeys", LicenseKey.type.list())
    .arguments(listOf(CompiledArgument.Builder("subscriptionId", CompiledVariable("subscriptionId")).build()))
    .selections(__licenseKeys)
    .build()
  )
}
