package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.CheckLicenseKeyQuery

public object CheckLicenseKeyQuery_VariablesAdapter : b_2<CheckLicenseKeyQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      CheckLicenseKeyQuery {
    // Variables are never read back; this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: CheckLicenseKeyQuery,
  ) {
    // licenseKey is always written, with no presence check.
    writer.D0("licenseKey")
    l_2.a.toJson(writer, customScalarAdapters, value.licenseKey)
  }
}
