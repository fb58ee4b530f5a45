package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RemovePostMutation

object RemovePostMutation_ResponseAdapter {
  object Data : b_2<RemovePostMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("postRemoveFromTimeline")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemovePostMutation.Data {
      // Stays null unless the loop reaches case 0, and Data is built either way.
      var postRemoveFromTimeline: String? = null

      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> postRemoveFromTimeline = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RemovePostMutation.Data(
        postRemoveFromTimeline = postRemoveFromTimeline
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemovePostMutation.Data) {
      // Same key as RESPONSE_NAMES, keeping fromJson and toJson symmetric.
      writer.D0("postRemoveFromTimeline")
      l_2.f.toJson(writer, customScalarAdapters, value.postRemoveFromTimeline)
    }
  }
}
