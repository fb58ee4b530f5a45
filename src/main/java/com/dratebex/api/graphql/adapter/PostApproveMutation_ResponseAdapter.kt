/*
 * Converts the postApprove mutation's JSON response to and from PostApproveMutation.Data, which
 * holds one nullable string, postApprove. fromJson reads only that field from the current object,
 * and toJson writes it back by name.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PostApproveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object PostApproveMutation_ResponseAdapter {

  object Data : Adapter<PostApproveMutation.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "postApprove"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostApproveMutation.Data {
      var _postApprove: String? = null

   
      // Any selectName result other than 0 ends the loop. An absent postApprove yields Data(null)
      // instead of an error.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _postApprove = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PostApproveMutation.Data(
        _postApprove
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostApproveMutation.Data) {
      writer.name("postApprove")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postApprove)
    }

  }
}
