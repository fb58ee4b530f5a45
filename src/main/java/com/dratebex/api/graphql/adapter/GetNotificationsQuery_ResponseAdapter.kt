/*
 * Parses and writes the data of a GetNotificationsQuery response, a possibly null list of possibly
 * null notification objects. Data hands each list element to Notification, which reads __typename,
 * rewinds the reader and then lets the NotificationFragment adapter read the same object again.
 * Writing goes through the same two adapters, with __typename written before the fragment's
 * fields.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNotificationsQuery
import com.dratebex.api.graphql.fragment.NotificationFragment
import com.dratebex.api.graphql.fragment.NotificationFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetNotificationsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNotificationsQuery.Data] fields:
   *
   *  * [GetNotificationsQuery.Data.notifications]
   */
  object Data : Adapter<GetNotificationsQuery.Data> {
    /**
     * Each name's position in this list is the index that selectName returns for it, and fromJson
     * matches on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "notifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Data {
      var _notifications: List<GetNotificationsQuery.Notification?>? = null

      // Loops until selectName returns anything but 0. A repeated notifications key overwrites the
      // earlier value, and a missing key leaves notifications null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that Notification.fromJson can rewind over it. The
          // outer nullable lets the whole list be null, and the inner one lets single entries be
          // null.
          0 -> _notifications = Notification.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNotificationsQuery.Data(
          notifications = _notifications
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Data) {
      writer.name("notifications")
      // Uses the same adapter chain as fromJson, so a null list is written as JSON null and null
      // entries are written as null elements.
      Notification.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  /**
   * @return
   * [GetNotificationsQuery.Notification] fields:
   *
   *  * [NotificationFragment]
   */
  object Notification : Adapter<GetNotificationsQuery.Notification> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Notification {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the object so the fragment adapter sees every field, including
      // those the loop above did not select.
      reader.rewind()
      val notificationFragment = NotificationFragmentImpl_ResponseAdapter.NotificationFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the object had no __typename key.
      return GetNotificationsQuery.Notification(
          __typename = __typename!!,
          notificationFragment = notificationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Notification) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NotificationFragmentImpl_ResponseAdapter.NotificationFragment.toJson(writer, customScalarAdapters, value.notificationFragment)
    }
  }
}
