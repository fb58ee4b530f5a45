/*
 * Describes the GetMedia GraphQL query for an Apollo client. The constructor holds its six
 * variables, and serializeVariables hands them to the variables adapter as JSON. The text and
 * identifier come from the companion constants. adapter() reads the reply into Data, whose media
 * list holds Medium entries that each carry an UploadFragment. Equality and hashing cover every
 * variable, so two requests with the same arguments compare equal.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetMediaQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetMediaQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.UploadFragment
import com.dratebex.api.graphql.selections.GetMediaQuerySelections

/**
 * Nullable GraphQL variables map to Optional and default to Absent. Non-null ones (contentType,
 * ownerType, perPage, page) have no default and must be given. Because ownerId comes first,
 * positional calls must supply it too.
 */
public data class GetMediaQuery(
  public val ownerId: Optional<String?> = Optional.Absent,
  public val contentType: String,
  public val clientType: Optional<String?> = Optional.Absent,
  public val ownerType: String,
  public val perPage: Int,
  public val page: Int,
) : Query<GetMediaQuery.Data> {
  override fun adapter(): Adapter<Data> = GetMediaQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMediaQuery) return false

    // Optional values are compared as wrappers, so Absent and Present(null) are not equal even
    // though neither carries a value.
    return ownerId==other.ownerId &&
        contentType==other.contentType &&
        clientType==other.clientType &&
        ownerType==other.ownerType &&
        perPage==other.perPage &&
        page==other.page
  }

  override fun hashCode(): Int {
    // Folds each field in with the multiplier 31, in the same order as equals, so equal queries
    // hash alike.
    var result = ownerId.hashCode()
    result = 31 * result + contentType.hashCode()
    result = 31 * result + clientType.hashCode()
    result = 31 * result + ownerType.hashCode()
    result = 31 * result + perPage.hashCode()
    result = 31 * result + page.hashCode()
    return result
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
      .selections(GetMediaQuerySelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetMediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Both the list and its items may be null, following the nullable result type of the media
   * field.
   */
  public data class Data(
    public val media: List<Medium?>?,
  ) : Query.Data

  public data class Medium(
    public val __typename: String,
    public val uploadFragment: UploadFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "db7cc0e3eee8e31df5aa4171563403979bf3c9f0d08dccc26a598ccc7fdaae23"

    /**
     * A getter that returns the query text together with every fragment it reaches, directly or
     * through ImageFragment and UploadChunkFragment. GraphQL requires each spread fragment to be
     * defined in the same document. ${'$'} emits a literal dollar sign so the variable names are
     * not read as Kotlin templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetMedia(${'$'}ownerId: String, ${'$'}contentType: String!, ${'$'}clientType: String, ${'$'}ownerType: String!, ${'$'}perPage: Int!, ${'$'}page: Int!) { media(ownerId: ${'$'}ownerId, contentType: ${'$'}contentType, clientType: ${'$'}clientType, ownerType: ${'$'}ownerType, perPage: ${'$'}perPage, page: ${'$'}page) { __typename ...UploadFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }"

    public const val OPERATION_NAME: String = "GetMedia"
  }
}
