/*
 * Reads and writes the data of a GetNumberOfAlbumsQuery response, which holds a single nullable
 * album count. fromJson keeps the last numberOfAlbums value it selects, and toJson always writes
 * the key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfAlbumsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter

object GetNumberOfAlbumsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfAlbumsQuery.Data] fields:
   *
   *  * [GetNumberOfAlbumsQuery.Data.numberOfAlbums]
   */
  object Data : Adapter<GetNumberOfAlbumsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfAlbums"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfAlbumsQuery.Data {
      var _numberOfAlbums: Int? = null

      // Stops as soon as selectName returns anything other than 0. The object may lack the key,
      // and then numberOfAlbums stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numberOfAlbums = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfAlbumsQuery.Data(
          numberOfAlbums = _numberOfAlbums
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfAlbumsQuery.Data) {
      writer.name("numberOfAlbums")
      // A null count is written as "numberOfAlbums": null rather than being left out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfAlbums)
    }
  }
}
