package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

/**
 * All fields are nullable. childCount, childFolderCount and sortBy are GraphQL Int, limited to
 * signed 32-bit values.
 */
object FolderFragmentSelections {
  /**
   * sortBy is requested as an Int, not a string, so it arrives as a number.
   */
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("parentId", GraphQLString.type).build(),
    Field2.FieldBuilder("folderName", GraphQLString.type).build(),
    Field2.FieldBuilder("type", GraphQLString.type).build(),
    Field2.FieldBuilder("icon", GraphQLString.type).build(),
    Field2.FieldBuilder("createdAt", GraphQLString.type).build(),
    Field2.FieldBuilder("modifiedAt", GraphQLString.type).build(),
    Field2.FieldBuilder("isMyDocumentsFolder", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isIncomingFolder", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("childCount", GraphQLInt.type).build(),
    Field2.FieldBuilder("childFolderCount", GraphQLInt.type).build(),
    Field2.FieldBuilder("sortBy", GraphQLInt.type).build(),
    Field2.FieldBuilder("contentType", GraphQLString.type).build(),
    Field2.FieldBuilder("uploadId", GraphQLString.type).build(),
  )
}
