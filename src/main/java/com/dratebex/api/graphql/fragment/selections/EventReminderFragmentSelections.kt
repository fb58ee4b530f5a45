/*
 * Selects the EventReminder fragment's type and interval as nullable strings and displayValue as a
 * nullable integer. EventFragmentSelections applies it to each element of an event's reminders
 * list.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object EventReminderFragmentSelections {

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("type", GraphQLString.type).build(),
      CompiledField.Builder("interval", GraphQLString.type).build(),
      CompiledField.Builder("displayValue", GraphQLInt.type).build()
  )
}
