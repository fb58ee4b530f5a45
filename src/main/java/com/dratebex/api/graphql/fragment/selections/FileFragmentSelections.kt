/*
 * Declares the selection set of a file fragment for Apollo. It holds flat nullable scalars for
 * identity, ownership, content type, view URL, notes and deletion time. It also holds a transcodes
 * list whose items are expanded through the shared Image selections.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FileFragmentSelections {
  /**
   * Each transcodes item selects __typename so the Image fragment, whose only possible type is
   * Image, can be matched before ImageFragmentSelections.__root is applied.
   */
  private val __transcodes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`.__root).build()
  )

  /**
   * createdAt and deletedAt are typed as plain strings, so no date parsing happens at this layer,
   * and deletedAt may be null like every field here. Keep __root below __transcodes, since object
   * properties initialize in source order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("fileId", GraphQLString.type).build(),
    CompiledField.Builder("createdById", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("isTeamMedia", GraphQLBoolean.type).build(),
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder("fileName", GraphQLString.type).build(),
    CompiledField.Builder("viewUrl", GraphQLString.type).build(),
    CompiledField.Builder("transcodes", Image.type.list()).selections(__transcodes).build(),
    CompiledField.Builder("deletedAt", GraphQLString.type).build(),
    CompiledField.Builder("notes", GraphQLString.type).build(),
  )
}
