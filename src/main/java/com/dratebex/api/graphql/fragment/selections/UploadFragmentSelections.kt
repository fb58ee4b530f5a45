/*
 * Describes, as Apollo compiled selections, which fields an upload fragment reads: 23 top-level
 * fields, three of them objects with their own sub-selections. The init block builds the three
 * private nested lists first and then builds __root, which embeds them. Each nested list pairs
 * __typename with an inline fragment that reuses another selection object's __root, so the Image
 * and ZipProgress field sets are defined once and shared.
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

object UploadFragmentSelections {
  /**
   * Selection for the single poster image. The non-null __typename lets the runtime test the
   * object against the fragment's possible types before it applies the Image fields.
   */
  private val poster: List<CompiledSelection>

  /**
   * Same content as poster but a separate list, so editing one leaves the other field's selection
   * unchanged.
   */
  private val transcodes: List<CompiledSelection>

  private val zipProgress: List<CompiledSelection>

  /**
   * The only public member; other selection objects read this list as the upload field set.
   */
  public val __root: List<CompiledSelection>

  /**
   * The nested lists must be assigned before __root, because reading a val in init before its
   * assignment does not compile.
   */
  init {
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
        // The apply block calls the same selections setter as the chained form used for Image
        // above.
        selections(ZipProgressFragmentSelections.__root)
      }.build()
    )
    __root = listOf(
      CompiledField.Builder("clipId", GraphQLString.type).build(),
      CompiledField.Builder("contentType", GraphQLString.type).build(),
      CompiledField.Builder("createdAt", GraphQLString.type).build(),
      CompiledField.Builder("createdById", GraphQLString.type).build(),
      CompiledField.Builder("deletedAt", GraphQLString.type).build(),
      CompiledField.Builder("durationInMs", GraphQLInt.type).build(),
      CompiledField.Builder("fileName", GraphQLString.type).build(),
      CompiledField.Builder("height", GraphQLInt.type).build(),
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("isAnimated", GraphQLBoolean.type).build(),
      CompiledField.Builder("isTeamMedia", GraphQLBoolean.type).build(),
      CompiledField.Builder("postIds", GraphQLString.type.list()).build(),
      CompiledField.Builder("poster", Image.type).apply {
        selections(poster)
      }.build(),
      CompiledField.Builder("processedAt", GraphQLString.type).build(),
      CompiledField.Builder("profileType", GraphQLString.type).build(),
      CompiledField.Builder("signedUrl", GraphQLString.type).build(),
      CompiledField.Builder("teamId", GraphQLString.type).build(),
      CompiledField.Builder("teamName", GraphQLString.type).build(),
      CompiledField.Builder("transcodes", Image.type.list()).apply {
        // transcodes is a nullable list of nullable Image, so a response of null or of [null,
        // {...}] still fits. Each element uses the transcodes selection.
        selections(transcodes)
      }.build(),
      CompiledField.Builder("videoTeamId", GraphQLString.type).build(),
      CompiledField.Builder("viewUrl", GraphQLString.type).build(),
      CompiledField.Builder("width", GraphQLInt.type).build(),
      CompiledField.Builder("zipProgress", ZipProgress.type).apply {
        // zipProgress is one nullable object, not a list.
        selections(zipProgress)
      }.build()
    )
  }
}
