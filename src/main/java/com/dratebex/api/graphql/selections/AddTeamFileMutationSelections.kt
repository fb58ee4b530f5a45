package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object AddTeamFileMutationSelections {
  /**
   * The result is a String scalar, so no selection set is attached; GraphQL allows none on
   * scalars.
   */
  public val __root: List<Selection> = AdapterUtils.withArguments(arrayOf(
          ArgumentBuilder("notes", Variable("notes")).build(),
          ArgumentBuilder("teamId", Variable("teamId")).build(),
          ArgumentBuilder("uploads", Variable("upload")).build()),
      FieldBuilder("teamFileAdd", GraphQLString.type))
}
