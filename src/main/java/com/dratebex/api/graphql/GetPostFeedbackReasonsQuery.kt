/*
 * Defines a query with no variables that fetches the list of post feedback reasons. Each reason is
 * read as a typename plus the id and description that PostFeedbackReasonFragment selects. The
 * query gives Apollo its id, document text and name from the companion constants. Responses are
 * decoded into Data through the generated response adapter.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetPostFeedbackReasonsQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.PostFeedbackReasonFragment
import com.dratebex.api.graphql.selections.GetPostFeedbackReasonsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetPostFeedbackReasonsQuery() : com.apollographql.apollo3.api.Query<GetPostFeedbackReasonsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have any variable
  }

  /**
   * obj(false) wraps the generated Data adapter as an object adapter, so the response's data
   * object is decoded straight into Data.
   */
  public override fun adapter(): Adapter<Data> = GetPostFeedbackReasonsQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetPostFeedbackReasonsQuerySelections.__root).build()

  /**
   * With no variables, every instance describes the same request, so equality rests only on the
   * runtime class. hashCode returns the class's hash to stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == GetPostFeedbackReasonsQuery::class

  public override fun hashCode(): Int = GetPostFeedbackReasonsQuery::class.hashCode()

  /**
   * Both the list and its entries are nullable, so callers must handle a null list as well as null
   * items inside it.
   */
  public data class Data(
    public val postFeedbackReasons: List<PostFeedbackReason?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  public data class PostFeedbackReason(
    public val __typename: String,
    public val postFeedbackReasonFragment: PostFeedbackReasonFragment,
  )

  public companion object {
    /**
     * Returned by id(); it is a fixed string tied to the document text below and is never computed
     * at runtime.
     */
    public const val OPERATION_ID: String =
        "2af7e2c9c62c2a1da6179298c7fcdc380670456604124cd79d81cfcbd1b652f9"

    public val OPERATION_DOCUMENT: String
      get() = "query GetPostFeedbackReasons { postFeedbackReasons { __typename ...PostFeedbackReasonFragment } }  fragment PostFeedbackReasonFragment on PostFeedbackReason { id description }"

    public const val OPERATION_NAME: String = "GetPostFeedbackReasons"
  }
}
