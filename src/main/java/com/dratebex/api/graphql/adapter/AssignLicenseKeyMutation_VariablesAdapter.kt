/*
 * Writes the two string variables of AssignLicenseKeyMutation, licenseKey then teamId, into an
 * already opened JSON object; reading them back is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.AssignLicenseKeyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object AssignLicenseKeyMutation_VariablesAdapter : Adapter<AssignLicenseKeyMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLicenseKeyMutation = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssignLicenseKeyMutation,
  ) {
    // Each name call must come directly before its value, and both keys are written
    // unconditionally, with no presence check.
    writer.name("licenseKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.licenseKey)
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
