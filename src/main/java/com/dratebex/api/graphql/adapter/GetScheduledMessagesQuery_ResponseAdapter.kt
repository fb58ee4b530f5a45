/*
 * Converts the JSON data object of the scheduled-messages query into
 * GetScheduledMessagesQuery.Data and back. Data reads "scheduledMessages" as a nullable array
 * whose elements may each be null. Each element is passed to ScheduledMessage inside a buffered
 * obj(true) wrapper. ScheduledMessage reads "__typename", rewinds, and hands the same object to
 * the scheduled message fragment adapter; toJson writes both back into one object per element.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetScheduledMessagesQuery
import com.dratebex.api.graphql.fragment.ScheduledMessageFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetScheduledMessagesQuery_ResponseAdapter {
  /**
   * @see GetScheduledMessagesQuery.Data
   */
  public object Data : Adapter<GetScheduledMessagesQuery.Data> {
    /**
     * "scheduledMessages" sits at index 0, which is the case selectName maps to in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("scheduledMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScheduledMessagesQuery.Data {
      var _scheduledMessages: List<GetScheduledMessagesQuery.ScheduledMessage?>? = null
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> 
        _scheduledMessages = ScheduledMessage.obj(true).nullable().list().nullable().fromJson(reader,
         customScalarAdapters)
      else -> break
      }
      }
      return GetScheduledMessagesQuery.Data(
        scheduledMessages = _scheduledMessages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
     `value`: GetScheduledMessagesQuery.Data
    ) {
      writer.name("scheduledMessages")
      // The same chain runs in reverse, so a null list is written as null and null elements are
      // written as null entries inside the array.
      ScheduledMessage.obj(true).nullable().list().nullable().toJson(writer,
      customScalarAdapters, value.scheduledMessages)
    }
  }

  /**
   * @see GetScheduledMessagesQuery.ScheduledMessage
   */
  public object ScheduledMessage : Adapter<GetScheduledMessagesQuery.ScheduledMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScheduledMessagesQuery.ScheduledMessage {
      var __typename: String? = null
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> 
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }
      // Read the same object again to parse the fragment fields
      reader.rewind()
      // Every element is buffered by obj(true) in Data, so the rewind lets this fragment adapter
      // read that element's fields from the start, one element at a time.
      val scheduledMessageFragment =
          ScheduledMessageFragmentImpl_ResponseAdapter.ScheduledMessageFragment.fromJson(reader,
         customScalarAdapters)
      // The !! throws NullPointerException for any element that lacks "__typename", which stops
      // the parse of the whole list.
      return GetScheduledMessagesQuery.ScheduledMessage(
        __typename = __typename!!,
        scheduledMessageFragment = scheduledMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
     `value`: GetScheduledMessagesQuery.ScheduledMessage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the object that the obj wrapper opened for this element,
      // right after "__typename".
      val `$ScheduledMessageFragment` = value.scheduledMessageFragment
      ScheduledMessageFragmentImpl_ResponseAdapter.ScheduledMessageFragment.toJson(writer,
      customScalarAdapters, `$ScheduledMessageFragment`)
    }
  }
}
