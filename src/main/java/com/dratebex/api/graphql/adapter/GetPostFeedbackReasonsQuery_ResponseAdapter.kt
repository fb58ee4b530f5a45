/*
 * Converts the JSON response of the feedback-reasons query into GetPostFeedbackReasonsQuery.Data
 * and back. Data reads the postFeedbackReasons array and passes each element to
 * PostFeedbackReason. That adapter takes __typename first, then rewinds and lets the reason
 * fragment adapter read the same object from its start, so the fragment's fields and the typename
 * share one flat JSON object. toJson writes in the matching order: key, typename, then fragment
 * fields.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostFeedbackReasonsQuery
import com.dratebex.api.graphql.fragment.PostFeedbackReasonFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetPostFeedbackReasonsQuery_ResponseAdapter {
  public object Data : Adapter<GetPostFeedbackReasonsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postFeedbackReasons")

    /**
     * postFeedbackReasons starts as null and stays null if the key is missing; the loop exits on
     * any selectName result other than 0.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostFeedbackReasonsQuery.Data {
      var postFeedbackReasons: List<GetPostFeedbackReasonsQuery.PostFeedbackReason?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable, list, nullable chain admits a null array and null entries inside it.
          // obj(true) buffers each entry so it can be replayed. For example, [{...}, null] gives a
          // list of size 2 with a null second entry.
          0 -> postFeedbackReasons = PostFeedbackReason.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostFeedbackReasonsQuery.Data(
        postFeedbackReasons = postFeedbackReasons
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostFeedbackReasonsQuery.Data,
    ) {
      writer.name("postFeedbackReasons")
      PostFeedbackReason.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.postFeedbackReasons)
    }
  }

  public object PostFeedbackReason : Adapter<GetPostFeedbackReasonsQuery.PostFeedbackReason> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostFeedbackReasonsQuery.PostFeedbackReason {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched here; the remaining keys are left for the fragment adapter
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after the keys already consumed and
      // miss them.
      reader.rewind()
      val postFeedbackReasonFragment = PostFeedbackReasonFragmentImpl_ResponseAdapter.PostFeedbackReasonFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when an entry lacks __typename, so a non-null entry without it fails
      // the whole parse.
      return GetPostFeedbackReasonsQuery.PostFeedbackReason(
        __typename = __typename!!,
        postFeedbackReasonFragment = postFeedbackReasonFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostFeedbackReasonsQuery.PostFeedbackReason,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are appended to the object that already holds __typename, not nested under
      // a separate key.
      PostFeedbackReasonFragmentImpl_ResponseAdapter.PostFeedbackReasonFragment.toJson(writer, customScalarAdapters, value.postFeedbackReasonFragment)
    }
  }
}
