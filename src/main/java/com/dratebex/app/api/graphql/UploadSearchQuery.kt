/*
 * Describes the UploadSearch GraphQL query for an Apollo client: it holds the search variables and
 * gives the client the operation id, name and text. serializeVariables writes the variables
 * through UploadSearchQuery_VariablesAdapter, and adapter() parses the response through
 * UploadSearchQuery_ResponseAdapter.Data into Data. Data holds a list of UploadSearch entries,
 * each pairing the server-reported __typename with the fields of UploadSearchResultFragment. The
 * document text, the selections in UploadSearchQuerySelections and the adapters all describe the
 * same fields.
 */
package com.dratebex.app.api.graphql



import com.dratebex.app.api.graphql.adapter.UploadSearchQuery_ResponseAdapter
import com.dratebex.app.api.graphql.adapter.UploadSearchQuery_VariablesAdapter
import com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment
import com.dratebex.app.api.graphql.selections.UploadSearchQuerySelections
import com.dratebex.app.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * searchString is required (String! in the document). perPage and startUploadId default to
 * Optional.a_2.b and are nullable in the document (Int, String).
 */
data class UploadSearchQuery(
  val searchString: String,
  val perPage: Optional<Int?> = Optional.Absent,
  val startUploadId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<UploadSearchQuery.Data> {
  /**
   * Returns the constant OPERATION_ID, so the id is the same for every instance whatever its
   * variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Only the variables are written here; the query text comes from document(), so a request can
   * change its variables without touching the operation.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UploadSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) reads the Data object straight from the stream without buffering, because Data
   * never needs to rewind; buffering is only needed for entries that are read twice.
   */
  override fun adapter(): Adapter<Data> = UploadSearchQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the response root as a field named data of Query type, with the nested field tree
   * taken from UploadSearchQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(UploadSearchQuerySelections.__root).build()

  /**
   * Two levels of null are possible: uploadSearch itself is null when the field is missing or
   * null, and any single entry in the list may also be null.
   */
  data class Data(
    val uploadSearch: List<UploadSearch?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename is kept next to the fragment so callers still see the concrete type the server
   * reported for each result.
   */
  data class UploadSearch(
    val __typename: String,
    val uploadSearchResultFragment: UploadSearchResultFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "5b6ca9a650de474da25b6898754498fb0e6342f84e8633734563797f515abb6e"

    const val OPERATION_NAME: String = "UploadSearch"

    /**
     * This is a getter, so the string is built on each access. ${'$'} inserts a literal dollar
     * sign, so the text reads $searchString and so on. Both fragment definitions are appended
     * because the query spreads UploadSearchResultFragment, and that fragment spreads
     * CompactImageFragment inside transcodes.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UploadSearch(${'$'}searchString: String!, ${'$'}perPage: Int, ${'$'}startUploadId: String) { uploadSearch(searchString: ${'$'}searchString, perPage: ${'$'}perPage, startUploadId: ${'$'}startUploadId) { __typename ...UploadSearchResultFragment } }  fragment CompactImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height }  fragment UploadSearchResultFragment on UploadSearchResult { contentType createdAt createdById createdByFullName fileName height id isTeamMedia processedAt profileType signedUrl teamId teamName transcodes { __typename ...CompactImageFragment } viewUrl width }"
  }
}
