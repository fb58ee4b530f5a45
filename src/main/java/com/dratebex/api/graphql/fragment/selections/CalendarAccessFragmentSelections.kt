/*
 * Declares the fields requested for a calendar access record. It holds an id, a deletion time, an
 * access token and two URLs, plus personal and team access entries. The entries are expanded
 * through CalendarAccessEntryFragmentSelections, so changing that list changes both nested
 * selections here.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.CalendarAccessEntry
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CalendarAccessFragmentSelections {
  /**
   * Applies to a single CalendarAccessEntry object. __typename is requested as non-null alongside
   * the entry fragment's fields.
   */
  private val __personalAccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CalendarAccessEntry", listOf("CalendarAccessEntry")).
        selections(CalendarAccessEntryFragmentSelections.__root).build(),
  )

  /**
   * Same content as __personalAccess, applied to each element of the teamAccess list.
   */
  private val __teamAccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CalendarAccessEntry", listOf("CalendarAccessEntry"))
        .selections(CalendarAccessEntryFragmentSelections.__root).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("deletedAt", GraphQLString.type).build(),
    CompiledField.Builder("accessToken", GraphQLString.type).build(),
    CompiledField.Builder("personalAccess", CalendarAccessEntry.type).selections(__personalAccess).build(),
    CompiledField.Builder("teamAccess", CalendarAccessEntry.type.list()).selections(__teamAccess).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("webcalUrl", GraphQLString.type).build(),
  )
}
