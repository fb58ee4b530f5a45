/*
 * Defines a GraphQL query with no variables that reads opt-out settings: global email and alert
 * flags, plus a list of per-team overrides. The Apollo runtime calls document(), id() and name()
 * to send the request. It parses the JSON reply through the generated response adapter into Data,
 * OptOut and TeamOptOut.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetOptOutPreferencesQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.GetOptOutPreferencesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetOptOutPreferencesQuery : com.apollographql.apollo3.api.Query<GetOptOutPreferencesQuery.Data> {
  /**
   * Instances hold no state, so any two are equal, and hashCode uses the class hash to stay
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetOptOutPreferencesQuery::class

  override fun hashCode(): Int = GetOptOutPreferencesQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Parsing is handed to the generated adapter for Data; obj wraps it to read a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetOptOutPreferencesQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the top-level field named data of type Query, with the generated selection set as
   * its children.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = Query.type
    )
    .selections(selections = GetOptOutPreferencesQuerySelections.__root)
    .build()
  }

  data class Data(
    val optOut: OptOut?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Every field is nullable, so a setting absent or null in the reply stays null rather than
   * getting a default.
   */
  data class OptOut(
    val emails: Boolean?,
    val friendRequestEmails: Boolean?,
    val calendarEventEmails: Boolean?,
    val postEmails: Boolean?,
    val sharedFileEmails: Boolean?,
    val alerts: Boolean?,
    val calendarEventAlerts: Boolean?,
    val postAlerts: Boolean?,
    val commentAlerts: Boolean?,
    val likeAlerts: Boolean?,
    val sharedFileAlerts: Boolean?,
    val albumAlerts: Boolean?,
    val teamOptOuts: List<TeamOptOut?>?,
  )

  /**
   * Holds one team's override, matched by teamId; the list and its entries may both be null.
   */
  data class TeamOptOut(
    val teamId: String?,
    val alerts: Boolean?,
    val calendarEventAlerts: Boolean?,
    val postAlerts: Boolean?,
    val commentAlerts: Boolean?,
    val likeAlerts: Boolean?,
    val albumAlerts: Boolean?,
    val emails: Boolean?,
    val calendarEventEmails: Boolean?,
    val postEmails: Boolean?,
  )

  companion object {
    /**
     * Returned by id() as the operation's fixed identifier.
     */
    const val OPERATION_ID: String =
        "6ff3c931e8a9b2729c4fed24b0229d7b5203107ed9ec847926da9c46df954b2e"

    /**
     * Field order in this text matches the property order of OptOut and TeamOptOut.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetOptOutPreferences { optOut { emails friendRequestEmails calendarEventEmails postEmails sharedFileEmails alerts calendarEventAlerts postAlerts commentAlerts likeAlerts sharedFileAlerts albumAlerts teamOptOuts { teamId alerts calendarEventAlerts postAlerts commentAlerts likeAlerts albumAlerts emails calendarEventEmails postEmails } } }"

    const val OPERATION_NAME: String = "GetOptOutPreferences"
  }
}
