/*
 * Describes the folderUpdate mutation as one root field with four arguments, folderId, name,
 * parentId and sortBy. Each argument is bound to the operation variable of the same name. The
 * field returns a nullable String with no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object UpdateFolderMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("folderUpdate", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("folderId", CompiledVariable("folderId")).build(),
        CompiledArgument.Builder("name", CompiledVariable("name")).build(),
        CompiledArgument.Builder("parentId", CompiledVariable("parentId")).build(),
        CompiledArgument.Builder("sortBy", CompiledVariable("sortBy")).build())).build())
  }
}
