/*
 * Describes a GraphQL query that takes no variables and selects only newCommunityPosts. adapter()
 * parses the reply into Data with a nullable Boolean, and document(), id() and name() come from
 * the companion constants. Because the class holds no state, equality and hashing rest on the
 * class alone.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.NewCommunityPostsQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.NewCommunityPostsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NewCommunityPostsQuery : com.apollographql.apollo3.api.Query<NewCommunityPostsQuery.Data> {
  override fun adapter(): Adapter<Data> = NewCommunityPostsQuery_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written to the JsonWriter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
    .selections(NewCommunityPostsQuerySelections.__root)
    .build()

  /**
   * newCommunityPosts is nullable, so callers must treat null as distinct from false.
   */
  data class Data(

    val newCommunityPosts: Boolean?
  ) : 
    com.apollographql.apollo3.api.Query.Data
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Data) return false
    if (newCommunityPosts != other.newCommunityPosts) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31*result + (newCommunityPosts?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "Data(newCommunityPosts=" + newCommunityPosts + ')'
}

  /**
   * Any two instances are equal because there is no state to compare, while null or any other type
   * yields false through the exact-class check.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == NewCommunityPostsQuery::class
  
  /**
   * Hashing the class keeps all equal instances on the same hash, consistent with equals above.
   */
  override fun hashCode(): Int = NewCommunityPostsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "3334c3811d55858675c375622ff4adf9eb657142b7447f683218fff08232de85"

    const val OPERATION_NAME: String = "NewCommunityPosts"

    val OPERATION_DOCUMENT: String
      get() = "query NewCommunityPosts { newCommunityPosts }"
  }
}
