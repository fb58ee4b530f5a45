package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object CheckLicenseKeyQuerySelections {
  /**
   * Argument and field are both named licenseKey; GraphQL keeps those namespaces apart.
   */
  public val __root: List<Selection> = AdapterUtils.withArgument(
      ArgumentBuilder("licenseKey", Variable("licenseKey")),
      FieldBuilder("licenseKey", GraphQLString.type))
}
