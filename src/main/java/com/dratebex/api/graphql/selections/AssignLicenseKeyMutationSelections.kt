package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object AssignLicenseKeyMutationSelections {
  /**
   * Returns a String scalar, so only the two arguments are attached and no selection set follows.
   */
  public val __root: List<Selection> = AdapterUtils.withArguments(arrayOf(
          ArgumentBuilder("licenseKey", Variable("licenseKey")).build(),
          ArgumentBuilder("teamId", Variable("teamId")).build()),
      FieldBuilder("licenseKeyAssign", GraphQLString.type))
}
