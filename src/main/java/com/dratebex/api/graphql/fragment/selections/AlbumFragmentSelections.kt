/*
 * Declares, as compiled selection lists, which album fields a query requests. __root holds the
 * flat album fields plus two Upload-typed fields. Each of those two fields takes its own
 * sub-selection, which asks for __typename and applies UploadFragmentSelections.__root under the
 * Upload type condition.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object AlbumFragmentSelections {
  /**
   * Sub-selection for the single coverImage object. Requesting __typename as non-null lets the
   * Upload fragment's type condition be checked against the returned object.
   */
  private val __coverImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Upload", listOf("Upload")).selections(UploadFragmentSelections.__root).build(),
  )

  /**
   * Same content as __coverImage but a separate list. It applies to each element of the uploads
   * list.
   */
  private val __uploads: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Upload", listOf("Upload")).selections(UploadFragmentSelections.__root).build(),
  )

  /**
   * Every field here is nullable, because no entry calls notNull. A response may therefore leave
   * out or null any album field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("isOwner", GraphQLBoolean.type).build(),
    CompiledField.Builder("createdByUserId", GraphQLString.type).build(),
    CompiledField.Builder("isProfileAlbum", GraphQLBoolean.type).build(),
    CompiledField.Builder("isPrivateAlbum", GraphQLBoolean.type).build(),
    CompiledField.Builder("coverImage", Upload.type).selections(__coverImage).build(),
    CompiledField.Builder("uploads", Upload.type.list()).selections(__uploads).build(),
    CompiledField.Builder("mediaCount", GraphQLInt.type).build(),
    CompiledField.Builder("canEdit", GraphQLBoolean.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("modifiedAt", GraphQLString.type).build(),
  )
}
