package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.AssignLicenseKeyMutation

public object AssignLicenseKeyMutation_ResponseAdapter {
  public object Data : b_2<AssignLicenseKeyMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("licenseKeyAssign")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2)

        : AssignLicenseKeyMutation.Data {
      // Stays null unless the 0 branch runs, so a response without this key still builds a Data.
      var licenseKeyAssign: String? = null
      // Any reader result other than 0 ends the loop, so an empty object gives a null
      // licenseKeyAssign.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> licenseKeyAssign = l_2.f.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AssignLicenseKeyMutation.Data(
        licenseKeyAssign = licenseKeyAssign
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AssignLicenseKeyMutation.Data,
    ) {
      writer.D0("licenseKeyAssign")
      l_2.f.toJson(writer, customScalarAdapters, value.licenseKeyAssign)
    }
  }
}
