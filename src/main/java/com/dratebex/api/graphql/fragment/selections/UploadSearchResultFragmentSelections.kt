/*
 * Declares the Apollo compiled selections for an upload search result. It has the 23 fields of the
 * plain upload selection plus createdByFullName, createdByProfileImage and postId, 26 in total.
 * The four private nested lists are built first in init and then embedded in __root. Each pairs a
 * non-null __typename with an inline fragment that reuses ImageFragmentSelections or
 * ZipProgressFragmentSelections. Nothing here refers to UploadFragmentSelections, so a field added
 * to one upload selection must be added to the other by hand.
 */
package com.dratebex.api.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.ZipProgress

object UploadSearchResultFragmentSelections {
  /**
   * Used for createdByProfileImage, declared as a list of Image. Each element gets the Image
   * fields once its __typename matches the fragment's possible type.
   */
  private val createdByProfileImage: List<CompiledSelection>

  private val poster: List<CompiledSelection>

  private val transcodes: List<CompiledSelection>

  private val zipProgress: List<CompiledSelection>

  /**
   * Read by the runtime and by any selection that embeds this fragment. The order of entries
   * follows the declaration below.
   */
  public val __root: List<CompiledSelection>

  /**
   * All four nested lists are assigned before __root reads them. Moving __root earlier would read
   * unassigned vals and fail to compile.
   */
  init {
    createdByProfileImage = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image",
          listOf("Image")).selections(ImageFragmentSelections.__root).build()
    )
    poster = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image",
          listOf("Image")).selections(ImageFragmentSelections.__root).build()
    )
    transcodes = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image",
          listOf("Image")).selections(ImageFragmentSelections.__root).build()
    )
    zipProgress = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ZipProgress", listOf("ZipProgress")).apply {
        // Embeds the ZipProgress field set by reference, so changes there show up here too.
        selections(ZipProgressFragmentSelections.__root)
      }.build()
    )
    __root = listOf(
      CompiledField.Builder("clipId", GraphQLString.type).build(),
      CompiledField.Builder("contentType", GraphQLString.type).build(),
      CompiledField.Builder("createdAt", GraphQLString.type).build(),
      CompiledField.Builder("createdById", GraphQLString.type).build(),
      CompiledField.Builder("createdByFullName", GraphQLString.type).build(),
      CompiledField.Builder("createdByProfileImage", Image.type.list()).apply {
        // A nullable list whose elements may also be null; for example [null, {...}] fits this
        // declaration.
        selections(createdByProfileImage)
      }.build(),
      CompiledField.Builder("deletedAt", GraphQLString.type).build(),
      CompiledField.Builder("durationInMs", GraphQLInt.type).build(),
      CompiledField.Builder("fileName", GraphQLString.type).build(),
      CompiledField.Builder("height", GraphQLInt.type).build(),
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("isAnimated", GraphQLBoolean.type).build(),
      CompiledField.Builder("isTeamMedia", GraphQLBoolean.type).build(),
      CompiledField.Builder("postId", GraphQLString.type).build(),
      CompiledField.Builder("postIds", GraphQLString.type.list()).build(),
      CompiledField.Builder("poster", Image.type).apply {
        // poster and transcodes share identical contents, yet each has its own list, so they can
        // diverge safely.
        selections(poster)
      }.build(),
      CompiledField.Builder("processedAt", GraphQLString.type).build(),
      CompiledField.Builder("profileType", GraphQLString.type).build(),
      CompiledField.Builder("signedUrl", GraphQLString.type).build(),
      CompiledField.Builder("teamId", GraphQLString.type).build(),
      CompiledField.Builder("teamName", GraphQLString.type).build(),
      CompiledField.Builder("transcodes", Image.type.list()).apply {
        // transcodes is list-typed, unlike poster, which holds one nullable Image.
        selections(transcodes)
      }.build(),
      CompiledField.Builder("videoTeamId", GraphQLString.type).build(),
      CompiledField.Builder("viewUrl", GraphQLString.type).build(),
      CompiledField.Builder("width", GraphQLInt.type).build(),
      CompiledField.Builder("zipProgress", ZipProgress.type).apply {
        // zipProgress holds a single nullable object, not a list.
        selections(zipProgress)
      }.build()
    )
  }
}
