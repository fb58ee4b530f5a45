package com.dratebex.api.graphql.adapter

import Lb.c3_2
import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.AssignLicenseKeyMutation

public object AssignLicenseKeyMutation_VariablesAdapter : b_2<AssignLicenseKeyMutation> {
  /**
   * Always throws; these variables are only written, never parsed.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): AssignLicenseKeyMutation = throw
      c3_2.g(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: AssignLicenseKeyMutation,
  ) {
    // Both keys are always sent, licenseKey before teamId, each through the same adapter.
    writer.D0("licenseKey")
    l_2.a.toJson(writer, customScalarAdapters, value.licenseKey)
    writer.D0("teamId")
    l_2.a.toJson(writer, customScalarAdapters, value.teamId)
  }
}
