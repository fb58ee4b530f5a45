/*
 * Describes a GraphQL query that asks the server for a count of alerts, shaped by four optional
 * arguments, in a form the Apollo runtime can run. The arguments go out through a generated
 * variables adapter. The numberOfAlerts reply is read back into Data through a generated response
 * adapter. document(), name() and id() hand over the companion's constants.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetNumberOfAlertsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetNumberOfAlertsQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetNumberOfAlertsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Gets the number of alerts.
 */
data class GetNumberOfAlertsQuery(
  val notificationsOnly: Optional<Boolean?> = Optional.Absent,
  val includeFriendRequests: Optional<Boolean?> = Optional.Absent,
  val asOfDate: Optional<String?> = Optional.Absent,
  val rememberLastAsOfDate: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetNumberOfAlertsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * All four variables default to Optional.Absent, which differs from Optional.Present(null): the
   * first leaves a variable unset, while the second sets it to null. Every variable is nullable in
   * the document, so any mix of absent, null and set values is allowed.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetNumberOfAlertsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter as an object adapter that does not buffer the response.
   */
  override fun adapter(): Adapter<Data> = GetNumberOfAlertsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Query.type)
        .selections(GetNumberOfAlertsQuerySelections.__root)
        .build()
  }

  /**
   * Response data of [GetNumberOfAlertsQuery].
   */
  data class Data(
    val numberOfAlerts: Int?
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String = "1741258b339ba6f23b13eff4ea61072f93d51ea4c3d2b0164f58353d875957f1"

    val OPERATION_DOCUMENT: String
      get() = "query GetNumberOfAlerts(${'$'}notificationsOnly: Boolean, ${'$'}includeFriendRequests: Boolean, ${'$'}asOfDate: String, ${'$'}rememberLastAsOfDate: Boolean) { numberOfAlerts(notificationsOnly: ${'$'}notificationsOnly, includeFriendRequests: ${'$'}includeFriendRequests, asOfDate: ${'$'}asOfDate, rememberLastAsOfDate: ${'$'}rememberLastAsOfDate) }"

    const val OPERATION_NAME: String = "GetNumberOfAlerts"
  }
}
