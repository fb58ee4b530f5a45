/*
 * Converts the JSON response of the friend-requests query to and from its Kotlin classes. Data
 * reads the "requests" array and passes each element to Request. Request stores the __typename and
 * reads the same element again, after a rewind, as a NotificationFragment. toJson writes
 * __typename first and then the fragment's fields into each request object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetFriendRequestsAsyncQuery
import com.dratebex.api.graphql.fragment.NotificationFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetFriendRequestsAsyncQuery_ResponseAdapter {
  object Data : Adapter<GetFriendRequestsAsyncQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("requests")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFriendRequestsAsyncQuery.Data {
      var _requests: List<GetFriendRequestsAsyncQuery.Request?>? = null

      // The loop stops on any result from selectName other than 0. When "requests" is absent,
      // _requests stays null and becomes Data.requests.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain allows a null array and null items. Each non-null item is read as a
          // buffered object, which Request relies on to rewind.
          0 -> _requests = Request.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFriendRequestsAsyncQuery.Data(
        requests = _requests
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFriendRequestsAsyncQuery.Data,
    ) {
      writer.name("requests")
      Request.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.requests)
    }
  }

  object Request : Adapter<GetFriendRequestsAsyncQuery.Request> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFriendRequestsAsyncQuery.Request {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This goes back to the start of the current request object, so the notification fragment
      // can read every field, including those skipped while searching for __typename.
      reader.rewind()
      val notificationFragment =
          NotificationFragmentImpl_ResponseAdapter.NotificationFragment.fromJson(reader, customScalarAdapters)

      // If the object carried no __typename, the !! throws NullPointerException.
      return GetFriendRequestsAsyncQuery.Request(
        __typename = __typename!!,
        notificationFragment = notificationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFriendRequestsAsyncQuery.Request,
    ) {
      // The surrounding object comes from the obj wrapper in Data, so the fragment's fields are
      // written beside __typename in one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NotificationFragmentImpl_ResponseAdapter.NotificationFragment.toJson(writer, customScalarAdapters,
          value.notificationFragment)
    }
  }
}
