/*
 * Describes a GraphQL query with no variables that returns the number of friend requests, in a
 * form the Apollo runtime can run. Its reply is read into Data through a generated response
 * adapter, and the query text, name and id come from the companion's constants.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetNumberOfFriendRequestsQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.GetNumberOfFriendRequestsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Gets the number of friend requests.
 */
class GetNumberOfFriendRequestsQuery : com.apollographql.apollo3.api.Query<GetNumberOfFriendRequestsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The class has no fields, so every instance stands for the same query and equality is by class
   * only. Two separate instances are equal and share a hash code, and a null argument gives false.
   */
  override fun equals(other: Any?): Boolean = other?.let { it::class == this::class } ?: false
  override fun hashCode() = this::class.hashCode()
  /**
   * Writes nothing, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = GetNumberOfFriendRequestsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Roots the generated selections at the Query type under the response key data.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Query.type)
        .selections(GetNumberOfFriendRequestsQuerySelections.__root)
        .build()
  }

  /**
   * Response data of [GetNumberOfFriendRequestsQuery].
   */
  data class Data(
    val numberOfFriendRequests: Int?
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String = "abc93b488c82d237a4db39c1e9dd14fce5e2a14eb4800f378c7a8c806a59da3f"

    val OPERATION_DOCUMENT: String
      get() = "query GetNumberOfFriendRequests { numberOfFriendRequests }"

    const val OPERATION_NAME: String = "GetNumberOfFriendRequests"
  }
}
