package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object BiometricDeviceRemoveMutationSelections {
  /**
   * One argument and a scalar result; the operation must declare a credentialId variable to supply
   * it.
   */
  public val __root: List<Selection> = AdapterUtils.withArgument(
      ArgumentBuilder("credentialId", Variable("credentialId")),
      FieldBuilder("biometricDeviceRemove", GraphQLString.type))
}
