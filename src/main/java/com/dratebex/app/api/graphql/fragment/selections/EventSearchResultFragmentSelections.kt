/*
 * Lists the flat fields of an event search result: eight nullable strings and two nullable
 * booleans, `allDay` and `isEditable`, with no nested objects or fragments.
 */
package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLBoolean
import com.dratebex.app.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// @formatter:off
internal object EventSearchResultFragmentSelections {
  /**
   * Dates and the timezone are selected as plain strings. Any parsing of them happens outside this
   * selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timezone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timezoneName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "allDay",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isEditable",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )
}
