/*
 * Describes the refreshInAppPurchases mutation as one nullable String field with no arguments and
 * no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object RefreshInAppPurchasesMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("refreshInAppPurchases", GraphQLString.type).build()
      )
}
