package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.CheckLicenseKeyQuery

public object CheckLicenseKeyQuery_ResponseAdapter {
  public object Data : b_2<CheckLicenseKeyQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("licenseKey")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        CheckLicenseKeyQuery.Data {
      // When licenseKey is absent it stays null.
      var licenseKey: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Only index 0 is handled; any other index ends the loop.
          0 -> licenseKey = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckLicenseKeyQuery.Data(
        licenseKey = licenseKey
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: CheckLicenseKeyQuery.Data,
    ) {
      writer.D0("licenseKey")
      l_2.f.toJson(writer, customScalarAdapters, value.licenseKey)
    }
  }
}
