package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.InlineFragment
import graphqlcore.Selection
import graphqlcore.Variable
import graphqlcore.list
import graphqlcore.notNull
import com.dratebex.api.graphql.fragment.selections.FolderFragmentSelections
import com.dratebex.api.graphql.type.Folder
import com.dratebex.api.graphql.type.GraphQLString

public object GetFoldersQuerySelections {
  /**
   * Initialized before __root, which captures it. __typename accompanies the Folder fragment so
   * its type condition can be checked.
   */
  private val __folders: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("Folder", listOf("Folder"))
    .selections(FolderFragmentSelections.__root)
    .build()
  )

  /**
   * parentFolderId is the only argument, taken from the variable of that name.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("folders", Folder.type.list())
    .withArgument(Argument.Builder("parentFolderId", Variable("parentFolderId")))
    .selections(__folders)
    .build()
  )
}
