package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PlanOptInMutation

object PlanOptInMutation_ResponseAdapter {

  object Data : b_2<PlanOptInMutation.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "planOptIn"
    )

    /**
     * The loop ends at the first t0 result other than 0. planOptIn stays null when the field is
     * absent.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): PlanOptInMutation.Data {
      var _planOptIn: String? = null

   
      while (true) {
         when (reader.t0(RESPONSE_NAMES)) {
            0 -> _planOptIn = l_2.f.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PlanOptInMutation.Data(
        _planOptIn
      )
    }

    /**
     * The planOptIn key is written every time, even when its value is null.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PlanOptInMutation.Data) {
      writer.D0("planOptIn")
      l_2.f.toJson(writer, customScalarAdapters, value.planOptIn)
    }

  }
}
