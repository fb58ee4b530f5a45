package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

/**
 * All fields are nullable. childCount, childFolderCount and sortBy are GraphQL Int, limited to
 * signed 32-bit values.
 */
object FolderFragmentSelections {
  /**
   * sortBy is requested as an Int, not a string, so it arrives as a number.
   */
  val __root: List<Selection> = listOf(
    Field2.Builder("id", GraphQLString.type).build(),
    Field2.Builder("parentId", GraphQLString.type).build(),
    Field2.Builder("folderName", GraphQLString.type).build(),
    Field2.Builder("type", GraphQLString.type).build(),
    Field2.Builder("icon", GraphQLString.type).build(),
    Field2.Builder("createdAt", GraphQLString.type).build(),
    Field2.Builder("modifiedAt", GraphQLString.type).build(),
    Field2.Builder("isMyDocumentsFolder", GraphQLBoolean.type).build(),
    Field2.Builder("isIncomingFolder", GraphQLBoolean.type).build(),
    Field2.Builder("childCount", GraphQLInt.type).build(),
    Field2.Builder("childFolderCount", GraphQLInt.type).build(),
    Field2.Builder("sortBy", GraphQLInt.type).build(),
    Field2.Builder("contentType", GraphQLString.type).build(),
    Field2.Builder("uploadId", GraphQLString.type).build(),
  )
}
