/*
 * Declares the flat selection set of a folder fragment. It covers ids including parentId, names,
 * timestamps, two Boolean folder-kind flags and integer counts. All fields are nullable and none
 * are nested, so loading it touches no other selections object.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object FolderFragmentSelections {
  /**
   * childCount, childFolderCount and sortBy are GraphQLInt, so they hold 32-bit signed integers,
   * while the timestamps stay strings. Nothing is marked notNull(), so a record lacking parentId,
   * for example, still fits this selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("parentId", GraphQLString.type).build(),
    CompiledField.Builder("folderName", GraphQLString.type).build(),
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("icon", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("modifiedAt", GraphQLString.type).build(),
    CompiledField.Builder("isMyDocumentsFolder", GraphQLBoolean.type).build(),
    CompiledField.Builder("isIncomingFolder", GraphQLBoolean.type).build(),
    CompiledField.Builder("childCount", GraphQLInt.type).build(),
    CompiledField.Builder("childFolderCount", GraphQLInt.type).build(),
    CompiledField.Builder("sortBy", GraphQLInt.type).build(),
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder("uploadId", GraphQLString.type).build(),
  )
}
