/*
 * Describes a GraphQL query that asks for the transcoding status of several uploads in a single
 * request. The caller supplies a list of ids, which the variables adapter writes as `$ids`. The
 * response adapter then reads the reply into `Data`, which holds a list of
 * `UploadTranscodingStatus` rows. `id()`, `name()` and `document()` return the companion
 * constants, and `rootField()` ties the root selection to the `Query` type.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetUploadTranscodingStatusQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetUploadTranscodingStatusQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetUploadTranscodingStatusQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * `ids` is required, matching `[String]!` in the document. The Kotlin type still bars null
 * elements, which the schema type would allow.
 */
data class GetUploadTranscodingStatusQuery(
  val ids: List<String>,
) : com.apollographql.apollo3.api.Query<GetUploadTranscodingStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUploadTranscodingStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parsing goes through the response adapter for `Data`, wrapped by `obj()`.
   */
  override fun adapter(): Adapter<Data> = GetUploadTranscodingStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(GetUploadTranscodingStatusQuerySelections.__root)
    .build()
  }

  /**
   * Both the list and its elements are nullable, so readers must handle a missing list as well as
   * null rows inside it.
   */
  data class Data(
    val uploadTranscodingStatus: List<UploadTranscodingStatus?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Every field is nullable, so a row with only some counts filled in still decodes. The counts
   * are not checked against each other.
   */
  data class UploadTranscodingStatus(
    val processedAt: String?,
    val fileName: String?,
    val uploadId: String?,
    val contentType: String?,
    val status: String?,
    val totalTranscodings: Int?,
    val transcodingsInProgress: Int?,
    val transcodingsFailed: Int?,
    val transcodingDoneCount: Int?,
    val transcodingsDone: List<String?>?,
    val percentDone: Int?,
    val successRate: Int?,
  )

  companion object {
    const val OPERATION_ID = "8d602d917f4138a9f47e37a470a5cc6ed030656383356969c58abd26640d3ce0"

    const val OPERATION_NAME = "GetUploadTranscodingStatus"

    /**
     * The document selects only scalar fields, so no fragment definitions follow the query.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUploadTranscodingStatus(\$ids: [String]!) { uploadTranscodingStatus(ids: \$ids) { processedAt fileName uploadId contentType status totalTranscodings transcodingsInProgress transcodingsFailed transcodingDoneCount transcodingsDone percentDone successRate } }"
  }
}
