/*
 * Converts a poll between response JSON and PollFragment. Each choice object is read in two
 * passes: Choice first takes __typename, then rewinds and hands the whole object to
 * PollChoiceFragmentImpl_ResponseAdapter. That adapter's own Vote adapter repeats the same pattern
 * one level down for the poster. On output, the choice adapter writes __typename and then the
 * choice fields into one object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PrivatePropertyName",
  "unused",
  "ObjectPropertyName",
  "UnusedImport",
)
object PollFragmentImpl_ResponseAdapter {
  object PollFragment : Adapter<com.dratebex.api.graphql.fragment.PollFragment> {
    /**
     * Each name's index picks its branch in fromJson, so keep this order in step with the when
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("question", "choices", "expDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PollFragment {
      var question: String? = null
      var choices: List<com.dratebex.api.graphql.fragment.PollFragment.Choice?>? = null
      var expDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> question = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same wrapping as the votes list: a nullable list of nullable, buffered Choice
          // objects. The buffering is what lets Choice.fromJson call rewind.
          1 -> choices = Choice.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> expDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.PollFragment(
        question = question,
        choices = choices,
        expDate = expDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PollFragment
    ) {
      writer.name("question")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.question)
      writer.name("choices")
      // Uses the same adapter chain as fromJson, so the written shape matches what reading
      // accepts.
      Choice.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.choices)
      writer.name("expDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expDate)
    }
  }

  object Choice : Adapter<com.dratebex.api.graphql.fragment.PollFragment.Choice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PollFragment.Choice {
      var __typename: String? = null

      // The choice's other fields are read by the choice adapter after the rewind, so this loop
      // keeps only __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the choice fragment's fields from the start of the same object
      reader.rewind()
      // A missing __typename makes the !! below throw, but only after the choice fields, votes
      // included, have been parsed.
      val pollChoiceFragment = PollChoiceFragmentImpl_ResponseAdapter.PollChoiceFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PollFragment.Choice(
        __typename = __typename!!,
        pollChoiceFragment = pollChoiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PollFragment.Choice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Nothing is named before this call, so the choice fields are written beside __typename in
      // the same object.
      PollChoiceFragmentImpl_ResponseAdapter.PollChoiceFragment.toJson(writer, customScalarAdapters, value.pollChoiceFragment)
    }
  }
}
