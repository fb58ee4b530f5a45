/*
 * Describes the GetAlbums GraphQL query for Apollo Kotlin. The constructor fields carry its
 * variables, and serializeVariables writes them as JSON through the variables adapter. adapter()
 * parses the response into Data, a nullable list of Album entries that each wrap an AlbumFragment.
 * document(), name() and id() return the companion constants, and rootField() gives the selection
 * tree the client uses for its normalized cache.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetAlbumsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetAlbumsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.AlbumFragment
import com.dratebex.api.graphql.selections.GetAlbumsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ownerType, perPage and page are required, matching the non-null String! and Int! variables in
 * the document. The other three default to Optional.Absent, which leaves them out of the variables
 * JSON, while Optional.Present(null) sends an explicit null.
 */
data class GetAlbumsQuery(
  val ownerId: Optional<String?> = Optional.Absent,
  val clientType: Optional<String?> = Optional.Absent,
  val ownerType: String,
  val perPage: Int,
  val page: Int,
  val albumId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetAlbumsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField {
    val rootFieldBuilder = CompiledField.Builder(name = "data", type = Query.type)
      rootFieldBuilder.selections(selections = GetAlbumsQuerySelections.__root)
    return rootFieldBuilder.build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAlbumsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter as an object adapter that reads the response without
   * buffering it first.
   */
  override fun adapter(): Adapter<Data> = GetAlbumsQuery_ResponseAdapter.Data.obj(false)

  override fun toString(): String = "GetAlbumsQuery(ownerId=$ownerId, clientType=$clientType, ownerType=$ownerType, perPage=$perPage, page=$page, albumId=$albumId)"

  companion object {
    const val OPERATION_ID: String =
        "8b3e49ee81f045c83f5d6ee4c3c05884871568ed9f267f25e01faff1b5d20502"

   /**
    * This is a getter, so the string is rebuilt on each access; ${'$'} yields a literal dollar
    * sign that would otherwise start a Kotlin template. Every fragment reachable from
    * AlbumFragment is defined in the text, because the server rejects a spread whose fragment is
    * not defined.
    */
   val OPERATION_DOCUMENT: String
     get() = "query GetAlbums(${'$'}ownerId: String, ${'$'}clientType: String, ${'$'}ownerType: String!, ${'$'}perPage: Int!, ${'$'}page: Int!, ${'$'}albumId: String) { album(ownerId: ${'$'}ownerId, clientType: ${'$'}clientType, ownerType: ${'$'}ownerType, perPage: ${'$'}perPage, page: ${'$'}page, albumId: ${'$'}albumId) { __typename ...AlbumFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment AlbumFragment on Album { id name isOwner createdByUserId isProfileAlbum isPrivateAlbum coverImage { __typename ...UploadFragment } uploads { __typename ...UploadFragment } mediaCount canEdit createdAt modifiedAt }"

    const val OPERATION_NAME: String = "GetAlbums"
  }

  /**
   * The list and its entries are both nullable, so callers must handle a missing album field and
   * null items.
   */
  data class Data(
    val album: List<Album?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class Album(
    val __typename: String,
    val albumFragment: AlbumFragment,
  ) {
    override fun toString(): String = "Album(__typename=$__typename, albumFragment=$albumFragment)"
  }
}
