/*
 * Runs generated Apollo operations without a network: variables are serialised into a plain map,
 * and responses are parsed straight from JSON strings. The query test checks that present values
 * are written, even an explicit null, and that nested fragments and list items that are null
 * survive parsing. The mutation test checks that an unset variable is left out, and that a GraphQL
 * error arrives next to a null data field.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GraphQLAdaptersTest {
  /**
   * Wraps the operation's variable writes in one JSON object and returns the map that
   * MapJsonWriter built from it.
   */
  private fun variables(serialize: (MapJsonWriter) -> Unit): Any? {
    val writer = MapJsonWriter()
    writer.beginObject()
    serialize(writer)
    writer.endObject()
    return writer.root()
  }

  @Test
  fun queryParsesFieldsAndFragmentsAndWritesOnlyPresentVariables() {
    // Optional.present(null) is written as an explicit null entry, unlike an absent value, which
    // is left out.
    val query = FriendsQuery(userId = Optional.present("u1"), includeDeactivatedUsers = Optional.present(null))
    assertEquals(
      mapOf("userId" to "u1", "includeDeactivatedUsers" to null),
      variables { query.serializeVariables(it, CustomScalarAdapters.Empty) }
    )

    // The JSON includes a null friend, a null badge and nested image and upload-chunk objects, so
    // nullable list items and nested fragments are all read back.
    val json = """{"data":{"friends":[{"__typename":"Friend","id":"f1","firstName":"Ann","lastName":"Lee",
      "fullName":"Ann Lee","isActive":true,"isEventMember":false,"isBlocked":null,"createdBlock":false,
      "profileImage":[{"__typename":"Image","id":"i1","transcodeType":"profileImage","signedUrl":null,
      "viewUrl":"http://img/1","contentType":"image/png","fileSize":10,"width":64,"height":32,"multiUploadId":null,
      "chunkUploads":[{"__typename":"UploadChunk","partNumber":2,"signedUrl":"http://up/2"}],"durationInMs":null}],
      "badges":["pro",null]},null]}}"""
    val response = query.parseJsonResponse(json)

    val friends = response.data!!.friends!!
    assertEquals(2, friends.size)
    // A null list item stays null instead of being dropped.
    assertNull(friends[1])
    val friend = friends[0]!!.friendFragment
    assertEquals("Ann Lee", friend.fullName)
    assertEquals(true, friend.isActive)
    assertEquals(listOf("pro", null), friend.badges)
    // Fields are reached through fragment accessors, one level for each nested object.
    val image = friend.profileImage!!.single()!!.imageFragment
    assertEquals("http://img/1", image.viewUrl)
    assertEquals(64, image.width)
    val chunk = image.chunkUploads!!.single()!!.uploadChunkFragment
    assertEquals(2, chunk.partNumber)
    assertEquals("http://up/2", chunk.signedUrl)
  }

  @Test
  fun mutationLeavesAbsentVariableOutAndReadsGraphQLErrors() {
    val mutation = FollowerRemoveMutation(communityId = "c1")
    // Only communityId is set, so it is the only key written.
    assertEquals(mapOf("communityId" to "c1"), variables { mutation.serializeVariables(it, CustomScalarAdapters.Empty) })

    assertEquals("removed", mutation.parseJsonResponse("""{"data":{"followerRemove":"removed"}}""").data!!.followerRemove)

    val failed = mutation.parseJsonResponse(
      """{"data":{"followerRemove":null},"errors":[{"message":"Not a follower","path":["followerRemove"]}]}"""
    )
    // The field is null while the error sits in the errors list, so callers must check both.
    assertNull(failed.data!!.followerRemove)
    assertEquals("Not a follower", failed.errors!!.single().message)
  }
}
