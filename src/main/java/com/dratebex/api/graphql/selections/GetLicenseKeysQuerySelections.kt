package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.InlineFragment
import graphqlcore.Selection
import graphqlcore.Variable
import graphqlcore.list
import graphqlcore.notNull
import com.dratebex.api.graphql.fragment.selections.LicenseKeyFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.LicenseKey

public object GetLicenseKeysQuerySelections {
  /**
   * Kept above __root so it is already set when __root is built. __typename lets the LicenseKey
   * fragment be matched.
   */
  private val __licenseKeys: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("LicenseKey", listOf("LicenseKey"))
    .selections(LicenseKeyFragmentSelections.__root)
    .build()
  )

  /**
   * Keys are filtered by the subscriptionId variable only.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("licenseKeys", LicenseKey.type.list())
    .withArgument(Argument.Builder("subscriptionId", Variable("subscriptionId")))
    .selections(__licenseKeys)
    .build()
  )
}
