package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNotificationsQuery
import com.dratebex.api.graphql.fragment.NotificationFragment
import com.dratebex.api.graphql.fragment.NotificationFragmentImpl_ResponseAdapter

object GetNotificationsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNotificationsQuery.Data] fields:
   *
   *  * [GetNotificationsQuery.Data.notifications]
   */
  object Data : b_2<GetNotificationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "notifications"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNotificationsQuery.Data {
      var _notifications: List<GetNotificationsQuery.Notification?>? = null

      // The loop stops at the first result of t0 other than 0. If "notifications" never matches,
      // notifications stays null.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // This adapter chain must stay identical to the one in toJson so that both directions
          // agree on the list shape.
          0 -> _notifications = l_2.b(l_2.a(l_2.b(l_2.c(Notification, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNotificationsQuery.Data(
          notifications = _notifications
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNotificationsQuery.Data) {
      writer.D0("notifications")
      l_2.b(l_2.a(l_2.b(l_2.c(Notification, true)))).toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  /**
   * @return
   * [GetNotificationsQuery.Notification] fields:
   *
   *  * [NotificationFragment]
   */
  object Notification : b_2<GetNotificationsQuery.Notification> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNotificationsQuery.Notification {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // u0 runs after the __typename loop and before the fragment adapter reads from the same
      // reader. Keep this order.
      reader.u0()
      val notificationFragment = NotificationFragmentImpl_ResponseAdapter.NotificationFragment.fromJson(reader, customScalarAdapters)

      // Throws NullPointerException if no "__typename" key was matched above.
      return GetNotificationsQuery.Notification(
          __typename = __typename!!,
          notificationFragment = notificationFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNotificationsQuery.Notification) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, under no nesting
      // key.
      NotificationFragmentImpl_ResponseAdapter.NotificationFragment.toJson(writer, customScalarAdapters, value.notificationFragment)
    }
  }
}
