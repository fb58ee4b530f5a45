/*
 * Wraps the app's friend and teammate GraphQL operations in one service: each suspend method
 * builds an Apollo query or mutation, runs it on SYAPI.apolloClient and turns the response into
 * model objects, a string or an error value. Methods report failure in different ways. The list
 * getters and the accept and reject calls throw, canFriend and searchUser return null, and the
 * friend-request calls return an Error. Only the first GraphQL error is looked at.
 * getFriendsAndTeammates builds on getFriends and getTeammates, so it needs both to succeed.
 */
package com.dratebex.androidcoresdk.core.service

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.architecture.model.SYUser
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.CanFriendInfo
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.foundation.Teammate
import com.dratebex.api.graphql.AcceptFriendMutation
import com.dratebex.api.graphql.CanFriendUserQuery
import com.dratebex.api.graphql.FriendCreateMutation
import com.dratebex.api.graphql.FriendRequestCancelMutation
import com.dratebex.api.graphql.FriendsQuery
import com.dratebex.api.graphql.GetTeammatesQuery
import com.dratebex.api.graphql.RecentFriendsQuery
import com.dratebex.api.graphql.RejectFriendMutation
import com.dratebex.api.graphql.UserSearchQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields; every method goes straight to SYAPI.apolloClient.
 */
class FriendService {
    companion object {
        /**
         * Process-wide instance that callers use instead of building their own.
         */
        val shared: FriendService = FriendService()
    }

    /**
     * The token is always sent; targetId is left out of the mutation when null, because
     * presentIfNotNull yields an absent value. The result is the server's friendReject string, or
     * null when data is missing.
     */
    suspend fun rejectFriend(token: String, targetId: String? = null) : String? {
        val response = SYAPI.apolloClient.mutation(RejectFriendMutation(
            Optional.Present(token),
            Optional.presentIfNotNull(targetId)
        )).execute()

        // The first error's message becomes an IllegalArgumentException, and any later errors are
        // dropped; exceptions from execute itself propagate unchanged.
        if (response.errors?.first()?.message != null) {
            throw IllegalArgumentException(response.errors!!.first().message)
        }

        return response.data?.friendReject
    }

    suspend fun acceptFriend(token: String) : String? {
        val response = SYAPI.apolloClient.mutation(AcceptFriendMutation(token)).execute()
        if (response.errors?.first()?.message != null) {
            throw IllegalArgumentException(response.errors!!.first().message)
        }

        // Returns the accepted user's first name, or null if any link in that chain is missing.
        return response.data?.friendAccept?.userFragment?.firstName
    }

    /**
     * Returns null on a thrown exception, a reported error or missing data, so callers cannot tell
     * these cases apart.
     */
    suspend fun canFriend(targetId: String) : CanFriendInfo? {
        val response: ApolloResponse<CanFriendUserQuery.Data>?
        try {
            response = SYAPI.apolloClient.query(CanFriendUserQuery(targetId)).execute()
        } catch (e: Exception) {
            // Rethrows cancellation so that coroutine cancellation still propagates instead of
            // turning into a null result.
            if (e is CancellationException) throw e
            return null
        }
        var canFriendInfo: CanFriendInfo? = null
        if (response.errors?.first()?.message != null) return null
        response?.data?.canFriendUser?.canFriendUserTypeFragment?.let {
            canFriendInfo = CanFriendInfo(it)
        }
        return canFriendInfo
    }

    /**
     * Only an exception from execute produces an Error. GraphQL errors in the response are
     * ignored, and null is returned.
     */
    suspend fun cancelFriendRequest(userId: String) : Error? {
        try {
            SYAPI.apolloClient.mutation(FriendRequestCancelMutation(userId)).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        return null
    }

    /**
     * Runs the same mutation as sendFriendRequest but also turns the first GraphQL error into an
     * Error; null means neither kind of failure occurred.
     */
    suspend fun friendCreate(friendId: String) : Error? {
        val response: ApolloResponse<FriendCreateMutation.Data>?
        try {
            response = SYAPI.apolloClient.mutation(FriendCreateMutation(friendId)).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }

        if (response.errors?.first()?.message != null) return Error(response.errors?.first()?.message)
        return null
    }

    /**
     * Null userId or eventId is left out of the query, while includeDeactivatedUsers is never null
     * and so is always sent. Null entries in the returned list are skipped.
     */
    suspend fun getFriends(userId: String? = null, eventId: String? = null, includeDeactivatedUsers: Boolean = false): ArrayList<Friend> {
        val friends = arrayListOf<Friend>()

        val response : ApolloResponse<FriendsQuery.Data>?
        try {
            response = SYAPI.apolloClient.query(
                FriendsQuery(
                    Optional.presentIfNotNull(userId),
                    Optional.presentIfNotNull(eventId),
                    Optional.presentIfNotNull(
                        includeDeactivatedUsers
                    )
                )
            ).execute()
        } catch (e: Exception){
            // Prints the message to stdout, then rethrows, so callers still see the failure.
            print(e.message)
            throw e
        }
        try {
            // Thrown inside the second try so that the same print-and-rethrow path handles it.
            if (response.errors?.first()?.message != null) throw IllegalArgumentException(response.errors!!.first().message)

            response.data?.friends?.forEach { f ->
                f?.let { friends.add(Friend(it.friendFragment)) }
            }

        } catch (e: Exception) {
            print(e.message)
            throw e
        }

        return friends
    }



    /**
     * Friends come first, each wrapped as a Teammate, followed by teammates fetched with
     * skipFriends = true. A failure in either call aborts the whole result.
     */
    suspend fun getFriendsAndTeammates(): ArrayList<Teammate> {
        val teammates = arrayListOf<Teammate>()
        try {

            for(i in getFriends()) {
                teammates.add(Teammate(i))
            }

            for(i in getTeammates(skipFriends = true)) {
                teammates.add(i)
            }
        } catch (e: Exception) {
            print(e.message)
            throw e
        }

        return teammates
    }


    /**
     * When listLength is null the limit is left out of the query. Entries that are null or lack
     * chatParticipantFragment are skipped.
     */
    suspend fun getRecentFriends(listLength: Int? = null): ArrayList<Friend> {
        val friends = arrayListOf<Friend>()
        val response : ApolloResponse<RecentFriendsQuery.Data>?

        try {
            response = SYAPI.apolloClient.query(RecentFriendsQuery(Optional.presentIfNotNull(listLength)))
                .execute()
        } catch (e: Exception){
            System.out.print(e.message)
            throw e
        }

        try {
            if (response.errors?.first()?.message != null) throw IllegalArgumentException(response.errors!!.first().message)

            response.data?.recentFriends?.forEach { f ->
                f?.chatParticipantFragment?.let { friends.add(Friend(it)) }
            }

        } catch (e: Exception){
            System.out.print(e.message)
            throw e
        }

        return friends
    }

    /**
     * teamType defaults to "all" and is always sent, whereas includeDeactivatedUsers and eventId
     * are sent only when non-null.
     */
    suspend fun getTeammates(
        skipFriends: Boolean,
        eventId: String? = null,
        includeDeactivatedUsers: Boolean? = null,
        teamType: String = "all"
    ): ArrayList<Teammate> {
        val teammates = arrayListOf<Teammate>()
        val response : ApolloResponse<GetTeammatesQuery.Data>?
        try {
            response = SYAPI.apolloClient.query(
                GetTeammatesQuery(
                    Optional.presentIfNotNull(skipFriends),
                    Optional.presentIfNotNull(eventId),
                    Optional.presentIfNotNull(
                        includeDeactivatedUsers
                    ),
                    Optional.presentIfNotNull(teamType)
                )
            ).execute()
        } catch (e: Exception){
            System.out.print(e.message)
            throw e
        }

        try {

            if (response.errors?.first()?.message != null) throw IllegalArgumentException(
                response.errors!!.first().message
            )

            response.data?.teammates?.forEach { f ->
                f?.let { teammates.add(Teammate(it.teammateFragment)) }
            }
        } catch (e: Exception) {
            System.out.print(e.message)
            throw e
        }
        return teammates
    }

    // Returns null when the server reports an error.
    suspend fun searchUser(keyword: String, searchAll: Boolean = true): List<SYUser>? = withContext(Dispatchers.IO) {
        // The query runs on Dispatchers.IO. Exceptions from execute are not caught here.
        val users = arrayListOf<SYUser>()
        val response = SYAPI.apolloClient.query(
            UserSearchQuery(keyword, searchAll = Optional.presentIfNotNull(searchAll))
        ).execute()

        // Unlike the other methods, any first error returns null, even one with no message.
        if (response.errors?.first() != null) return@withContext null

        response.data?.userSearch?.forEach { f ->
            f?.let { users.add(SYUser(it.userFragment)) }
        }
        users
    }

    /**
     * Sends the same FriendCreateMutation as friendCreate but ignores GraphQL errors; only a
     * thrown exception yields an Error.
     */
    suspend fun sendFriendRequest(userId: String) : Error? {
        try {
            SYAPI.apolloClient.mutation(FriendCreateMutation(userId)).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        return null
    }


}
