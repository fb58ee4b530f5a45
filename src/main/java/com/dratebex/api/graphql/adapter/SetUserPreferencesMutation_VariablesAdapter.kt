/*
 * Turns the variables of SetUserPreferencesMutation into JSON and refuses to read them back.
 * toJson writes only name/value pairs, so the caller must already have opened the enclosing
 * object. Each of the two Boolean variables is checked for Optional.Present on its own.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserPreferencesMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present

object SetUserPreferencesMutation_VariablesAdapter : Adapter<SetUserPreferencesMutation> {
  /**
   * Variables are only ever sent, never parsed, so any attempt to read them throws instead of
   * returning a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserPreferencesMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserPreferencesMutation
  ) {
  // optional variables are only written when a value is present
  if (value.showWelcomeCard is Optional.Present) {
      writer.name("showWelcomeCard")
      // present() unwraps the Optional before the nullable Boolean adapter runs, so Present(null)
      // writes an explicit null. For example, showWelcomeCard = Present(false) with
      // newsletterOptIn absent produces only "showWelcomeCard": false.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showWelcomeCard)
    }
  if (value.newsletterOptIn is Optional.Present) {
      writer.name("newsletterOptIn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.newsletterOptIn)
    }
  }
}
