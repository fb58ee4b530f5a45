/*
 * Serialises the poll votes query's variables as JSON object fields. postId is required, while
 * choiceId distinguishes an absent value from an explicit null. Variables can only be written,
 * never parsed.
 */
@file:Suppress("all")

package com.dratebex.api.graphql.adapter




import com.dratebex.api.graphql.GetPollVotesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object GetPollVotesQuery_VariablesAdapter : Adapter<GetPollVotesQuery> {
  /**
   * Variables are never parsed, so any call to fromJson throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPollVotesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPollVotesQuery) {
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    // choiceId is only written when a value was given
    if (value.choiceId is Optional.Present) {
      writer.name("choiceId")
      // present() unwraps the Optional, so a Present holding null writes an explicit JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.choiceId)
    }
  }
}
