/*
 * Describes a GraphQL query with no variables that asks only for numberOfFriendRequests. adapter()
 * turns the response into Data carrying that count as a nullable Int, and document(), id() and
 * name() return the companion constants. Instances carry no state, so all of them are
 * interchangeable.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.NumberOfFriendRequestsQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.NumberOfFriendRequestsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NumberOfFriendRequestsQuery : com.apollographql.apollo3.api.Query<NumberOfFriendRequestsQuery.Data> {
  override fun adapter(): Adapter<Data> = NumberOfFriendRequestsQuery_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the operation has no variables to send.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
    .selections(NumberOfFriendRequestsQuerySelections.__root)
    .build()

  /**
   * numberOfFriendRequests may be null, which is not the same as a count of 0, so callers need to
   * handle both cases.
   */
  data class Data(

    val numberOfFriendRequests: Int?
  ) : 
    com.apollographql.apollo3.api.Query.Data
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Data) return false
    if (numberOfFriendRequests != other.numberOfFriendRequests) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // A null count hashes to 0, the same as a count of 0 because Int.hashCode() of 0 is 0; equals
    // still tells the two apart.
    result = 31*result + (numberOfFriendRequests?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "Data(numberOfFriendRequests=" + numberOfFriendRequests + ')'
}

  /**
   * An instance equals any other NumberOfFriendRequestsQuery and nothing else, including null.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == NumberOfFriendRequestsQuery::class
  
  override fun hashCode(): Int = NumberOfFriendRequestsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "1b0c86e51c155e2b730f4e7c7d43dd1e1c0f75daf40a0d91d708bb84a6b5e342"

    const val OPERATION_NAME: String = "NumberOfFriendRequests"

    // The text has no variable list, so it needs no ${'$'} escapes.
    val OPERATION_DOCUMENT: String
      get() = "query NumberOfFriendRequests { numberOfFriendRequests }"
  }
}
