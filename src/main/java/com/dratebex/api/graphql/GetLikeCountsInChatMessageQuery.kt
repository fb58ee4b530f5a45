/*
 * Defines an Apollo query that fetches the like counts for one chat message. The required
 * chatMessageId is written as the only variable by the variables adapter. The response adapter
 * builds Data, where each entry holds __typename and a ChatMessageLikeCountsFragment carrying
 * likeType, count and currentUser.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetLikeCountsInChatMessageQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetLikeCountsInChatMessageQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragment
import com.dratebex.api.graphql.selections.GetLikeCountsInChatMessageQuerySelections

/**
 * This is non-null because the document declares $chatMessageId as String!, so a query cannot be
 * built without it.
 */
data class GetLikeCountsInChatMessageQuery(
    val chatMessageId: String
) : Query<GetLikeCountsInChatMessageQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      GetLikeCountsInChatMessageQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the compiled selection tree rooted at a "data" field of the Query type. It takes the
   * tree from the generated selections object, not from the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Query.type
      ).selections(GetLikeCountsInChatMessageQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLikeCountsInChatMessageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Both a null list and null entries are possible, so a caller iterating the counts must skip
   * nulls.
   */
  data class Data(
    val likeCountsInChatMessage: List<LikeCountsInChatMessage?>?
  ) : Query.Data

  data class LikeCountsInChatMessage(
    val __typename: String,
    val chatMessageLikeCountsFragment: ChatMessageLikeCountsFragment
  )

  companion object {
    const val OPERATION_ID: String = "efb0c6886f2af2b5850bf4f944297b9991321e6cd9d72bd601cd627a32813d7a"
    const val OPERATION_NAME: String = "GetLikeCountsInChatMessage"

    val OPERATION_DOCUMENT: String
      get() = "query GetLikeCountsInChatMessage(\$chatMessageId: String!) { likeCountsInChatMessage(chatMessageId: \$chatMessageId) { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }"
  }
}
