/*
 * Decodes and encodes the data payload of the complaint-creation mutation, a single nullable
 * string field named complaintCreate. fromJson walks the fields of a response object that is
 * already open, and toJson writes that one field back under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateComplaintMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object CreateComplaintMutation_ResponseAdapter {
  public object Data : Adapter<CreateComplaintMutation.Data> {
    /**
     * selectName returns a position in this list, so index 0 stands for complaintCreate.
     */
    public val RESPONSE_NAMES: List<String> = listOf("complaintCreate")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateComplaintMutation.Data {
      var _complaintCreate: String? = null
      // Loops until selectName reports something other than 0, and a missing complaintCreate key
      // leaves the value null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _complaintCreate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateComplaintMutation.Data(
        complaintCreate = _complaintCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateComplaintMutation.Data,
    ) {
      writer.name("complaintCreate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.complaintCreate)
    }
  }
}
