/*
 * Wraps the GraphQL notification API in suspend calls that run through the shared Apollo client on
 * SYAPI. Reads turn response fragments into FriendRequest or SYAlert objects. Writes mark
 * notifications as viewed and return failures as an Error instead of throwing. The read queries
 * throw IllegalArgumentException carrying the first GraphQL error's message. updateUnreadAlerts
 * runs two count queries and adds the results into one number.
 */
package com.dratebex.androidcoresdk.core.service

import com.apollographql.apollo3.api.Optional

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.FriendRequest
import com.dratebex.androidcoresdk.core.foundation.SYAlert
import com.dratebex.api.graphql.GetFriendRequestsAsyncQuery
import com.dratebex.api.graphql.GetNotificationsQuery
import com.dratebex.api.graphql.GetNumberOfAlertsQuery
import com.dratebex.api.graphql.GetNumberOfFriendRequestsQuery
import com.dratebex.api.graphql.SetAllNotificationViewedMutation
import com.dratebex.api.graphql.SetNotificationViewedMutation

class AlertService {
    /// Shared instance
    companion object {
        /**
         * Declared var, so any code can replace the instance, and every caller that goes through
         * shared then uses the new one.
         */
        var shared:AlertService = AlertService()
    }

    /**
     * Fixed page size sent with every friend-request query, whatever page is requested.
     */
    private val friendRequestLimit = 10

    suspend fun geFriendRequests(page:Int,requestType:String? = "friend"):List<FriendRequest> {
        // requestType defaults to "friend". Passing null leaves that variable absent from the
        // request instead of sending null.
        val response = SYAPI.apolloClient.query(GetFriendRequestsAsyncQuery(Optional.Present(friendRequestLimit), Optional.Present(page), Optional.presentIfNotNull(requestType))).execute()

        // Only the first GraphQL error is reported. Exceptions thrown by execute itself are not
        // caught here and reach the caller.
        response.errors?.first()?.let { error -> throw (IllegalArgumentException(error.message)) }

        val data = response.data

        val friendRequests = mutableListOf<FriendRequest>()

        data?.requests?.let { requests ->
            for (request in requests) {
                request?.let { notification ->
                    if (notification.notificationFragment?.status == "pending"){
                        notification.notificationFragment?.let {
                            friendRequests.add(FriendRequest(it))
                        }
                    }
                }
            }
        }

        return friendRequests
    }



    suspend fun getAlerts(perPage:Int, page:Int):ArrayList<Alert>?{
        val response = SYAPI.apolloClient.query(GetNotificationsQuery(perPage,page)).execute()

        response.errors?.first()?.let { error -> throw (IllegalArgumentException(error.message)) }

        val data = response.data

        val alerts =  ArrayList<Alert>()

        data?.notifications?.let { notifications ->
            for (notification in notifications) {
                notification?.notificationFragment?.let {notification ->
                    alerts.add( SYAlert(notification))
                }

            }
        }

        // An empty result, including a missing notifications list, comes back as null and never as
        // an empty list, so callers must treat null as no alerts.
        return if (alerts.isEmpty()){
            null
        } else {
            alerts
        }
    }

    suspend fun setAllNotificationViewed(): Error? {

        val response = SYAPI.apolloClient.mutation(SetAllNotificationViewedMutation()).execute()

        // Unlike the queries, GraphQL errors here become a returned Error, and null means success.
        // Transport exceptions are not caught and still propagate.
        response.errors?.first()?.message?.let {
            return Error(it)
        }

        return null
    }

    suspend fun setNotificationViewed(id:String?): Error?{
        // This method also catches transport exceptions and turns them into an Error. It uses a
        // fixed message when the exception has none.
        val response = try {
            SYAPI.apolloClient.mutation(SetNotificationViewedMutation(Optional.Present(id))).execute()
        } catch (exception: Exception){
            return Error(exception.localizedMessage ?: "Unknown error")
        }

        response.errors?.first()?.message?.let {
            return Error(it)
        }

        return null
    }

    suspend fun updateUnreadAlerts(notificationsOnly:Boolean = false, includeFriendRequests:Boolean? = false, rememberLastAsOfDate:Boolean? = false, asOfDate:String? = "SINCE_LAST_CHECK"):Int{

        val response = SYAPI.apolloClient.query(GetNumberOfAlertsQuery(Optional.presentIfNotNull(notificationsOnly),Optional.presentIfNotNull(includeFriendRequests),Optional.presentIfNotNull(asOfDate),
            Optional.presentIfNotNull(rememberLastAsOfDate))).execute()

        // A missing alert count returns 0 at once, and the friend-request query never runs.
        val numberOfUnreadAlerts = response.data?.numberOfAlerts?.toInt() ?: return 0

        val response2 = SYAPI.apolloClient.query(GetNumberOfFriendRequestsQuery()).execute()

        // Returns the sum of both counts: for example, 3 alerts plus 2 friend requests returns 5.
        // A missing friend-request count also returns 0.
        return response2.data?.numberOfFriendRequests?.toInt()?.plus(numberOfUnreadAlerts) ?: return 0

    }



}
