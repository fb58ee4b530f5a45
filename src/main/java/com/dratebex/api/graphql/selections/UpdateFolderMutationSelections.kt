package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object UpdateFolderMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("folderUpdate", GraphQLString.type)
    // Four arguments bound to same-named variables in alphabetical order; the String result
    // carries no sub-selection.
    listOf(_field.withArguments(listOf(ArgumentBuilder("folderId", Variable("folderId")).build(),
        ArgumentBuilder("name", Variable("name")).build(),
        ArgumentBuilder("parentId", Variable("parentId")).build(),
        ArgumentBuilder("sortBy", Variable("sortBy")).build())).build())
  }
}
