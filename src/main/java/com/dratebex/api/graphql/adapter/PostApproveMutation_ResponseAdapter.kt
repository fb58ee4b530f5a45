package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PostApproveMutation

object PostApproveMutation_ResponseAdapter {

  object Data : b_2<PostApproveMutation.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "postApprove"
    )

    /**
     * Fields are read until t0 returns anything but 0. A missing postApprove yields Data with
     * null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): PostApproveMutation.Data {
      var _postApprove: String? = null

   
      while (true) {
         when (reader.t0(RESPONSE_NAMES)) {
            0 -> _postApprove = l_2.f.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PostApproveMutation.Data(
        _postApprove
      )
    }

    /**
     * postApprove is always written as a key, null or not.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PostApproveMutation.Data) {
      writer.D0("postApprove")
      l_2.f.toJson(writer, customScalarAdapters, value.postApprove)
    }

  }
}
