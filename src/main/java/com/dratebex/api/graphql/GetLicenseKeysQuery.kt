/*
 * Defines an Apollo query that fetches license keys, optionally for one subscription. The instance
 * holds the variable, and serializeVariables writes it through the variables adapter. adapter()
 * parses the JSON response into Data, where each entry pairs __typename with a LicenseKeyFragment.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetLicenseKeysQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetLicenseKeysQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.LicenseKeyFragment
import com.dratebex.api.graphql.selections.GetLicenseKeysQuerySelections

/**
 * Optional keeps an unset subscriptionId (Absent, the default) apart from an explicit null passed
 * as Optional.Present(null). The document declares the variable as a nullable String, so either
 * form is allowed.
 */
data class GetLicenseKeysQuery(
    val subscriptionId: Optional<String?> = Optional.Absent
) : Query<GetLicenseKeysQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetLicenseKeysQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Query.type
      ).selections(GetLicenseKeysQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLicenseKeysQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Both the list and each entry are nullable, so callers must handle a missing list as well as
   * null items.
   */
  data class Data(
    val licenseKeys: List<LicenseKey?>?
  ) : Query.Data

  data class LicenseKey(
    val __typename: String,
    val licenseKeyFragment: LicenseKeyFragment
  )

  companion object {
    const val OPERATION_ID: String = "40637fdfccbe7c7634930232824631e740f9f928261e57aa54cd19cac8ca975f"
    const val OPERATION_NAME: String = "GetLicenseKeys"

    /**
     * The query spreads LicenseKeyFragment, so the fragment's definition is appended after the
     * operation. GraphQL rejects a document that spreads a fragment it does not define.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLicenseKeys(\$subscriptionId: String) { licenseKeys(subscriptionId: \$subscriptionId) { __typename ...LicenseKeyFragment } }  fragment LicenseKeyFragment on LicenseKey { licenseKey planId planSku planDescription teamId teamName notes isChanged index }"
  }
}
