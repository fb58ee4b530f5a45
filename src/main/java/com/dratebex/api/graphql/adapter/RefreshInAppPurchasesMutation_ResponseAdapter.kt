package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RefreshInAppPurchasesMutation

object RefreshInAppPurchasesMutation_ResponseAdapter {
  object Data : b_2<RefreshInAppPurchasesMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("refreshInAppPurchases")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RefreshInAppPurchasesMutation.Data {
      // Stays null unless the loop hits case 0, so a response without this field still builds
      // Data.
      var refreshInAppPurchases: String? = null

      // The loop ends on any result other than 0.
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> refreshInAppPurchases = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RefreshInAppPurchasesMutation.Data(
        refreshInAppPurchases = refreshInAppPurchases
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RefreshInAppPurchasesMutation.Data) {
      writer.D0("refreshInAppPurchases")
      l_2.f.toJson(writer, customScalarAdapters, value.refreshInAppPurchases)
    }
  }
}
