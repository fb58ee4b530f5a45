/*
 * Reads and writes the data of a GetNumberOfMediaQuery response, which is a single nullable media
 * count. The parse loop keeps whichever numberOfMedia value it selects last, and writing always
 * includes the key, even for null.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfMediaQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter

object GetNumberOfMediaQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfMediaQuery.Data] fields:
   *
   *  * [GetNumberOfMediaQuery.Data.numberOfMedia]
   */
  object Data : Adapter<GetNumberOfMediaQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfMedia"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfMediaQuery.Data {
      var _numberOfMedia: Int? = null

      // Runs until selectName returns a value other than 0. A missing numberOfMedia key leaves the
      // count null, the same result as a JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numberOfMedia = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The constructor receives the count as read, so zero and null stay distinct.
      return GetNumberOfMediaQuery.Data(
          numberOfMedia = _numberOfMedia
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfMediaQuery.Data) {
      writer.name("numberOfMedia")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfMedia)
    }
  }
}
