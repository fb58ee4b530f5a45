/*
 * Defines an Apollo query with no variables that asks the server for the current user's
 * chatUserToken. Apollo sends document() or id(), then uses adapter() to parse the response into
 * Data, where user and chatUserToken may each be null. rootField() describes the same selection
 * for caching.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetChatTokenQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.GetChatTokenQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetChatTokenQuery : com.apollographql.apollo3.api.Query<GetChatTokenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetChatTokenQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetChatTokenQuerySelections.__root)
        .build()

  /**
   * With no variables every instance asks the same thing, so any two instances are equal and
   * hashCode uses only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val user: User?,
  ) : com.apollographql.apollo3.api.Query.Data

  public data class User(
    public val chatUserToken: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d5b22e418f2c91c356567f1bd59915a4daa7ab57c1f37ad49d7ecfb35b62e4f9"

    public val OPERATION_DOCUMENT: String
      get() = "query GetChatToken { user { chatUserToken } }"

    public const val OPERATION_NAME: String = "GetChatToken"
  }
}
