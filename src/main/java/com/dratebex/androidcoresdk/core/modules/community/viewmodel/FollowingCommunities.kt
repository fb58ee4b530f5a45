/*
 * Tracks the communities the user follows. The snapshot list holds only community IDs, while the
 * Community objects live in SYCache.shared under those IDs. findFollowingCommunities fetches from
 * SYCommunityModuleAPI and merges the result through updateCommunities, which set also uses to add
 * one community. find and setAllPushNotification turn IDs back into objects through the cache.
 */
package com.dratebex.androidcoresdk.core.modules.community.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.androidcoresdk.core.modules.community.getCommunity
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.community.setCommunity
import com.dratebex.androidcoresdk.core.service.SYCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.compose.runtime.snapshots.SnapshotStateList

class FollowingCommunities(
    val theModule: SYCommunityModule
) : ViewModel() {
    /**
     * Compose observes this list, so adds and clears recompose its readers; the shown code only
     * appends to it or clears it.
     */
    var items = SnapshotStateList<String>()
    var hasFollowing: Boolean = false

    private val customScope = CoroutineScope(Job() + Dispatchers.Main)

    private fun updateCommunities(communities: List<Community>) {
        communities.forEach {
            val theID = it.id
            // Membership test that yields the ID itself when it is already listed, otherwise null.
            val items = this.items.firstOrNull { f -> f == theID }
            if (items != null) {
                // update item
                val theItem = SYCache.shared.getCommunity(items)
                if (theItem != null) {
                    theItem.update(it)
                } else {
                    // The ID is listed but missing from the cache, so the fetched object is stored
                    // as is.
                    SYCache.shared.setCommunity(it)
                }
            } else {
                // add a new one
                this.items.add(element = it.id!!)
                SYCache.shared.setCommunity(it)
            }
        }
    }

    fun find(id: String): Community? {
        val item = items.firstOrNull { it == id }
        if (item != null) {
            return SYCache.shared.getCommunity(item)
        } else {
            return null
        }
    }

    suspend fun findFollowingCommunities(ignoringId: String? = null) {
        try {
            val list = SYCommunityModuleAPI.shared.fetchCommunities()
            // A null result leaves items and hasFollowing unchanged.
            if (list != null) {
                var mList = list
                if (ignoringId != null) {
                    // Example: fetched a, b, c with ignoringId b leave a, c; if a is listed, its
                    // cached object is updated and c is appended. IDs missing from a non-empty
                    // result stay listed.
                    mList = mList.filter { it.id != ignoringId}
                }
                if (mList.isNotEmpty()) {
                    hasFollowing = true
                    updateCommunities(communities = mList)
                } else {
                    hasFollowing = false
                    this.items.clear()
                }
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("FollowingCommunities", it) } ?: Log.e("FollowingCommunities", "Unknown error")

        }
    }

    fun reset() {
        hasFollowing = false
        this.items.clear()
    }

    fun set(community: Community) {
        community.id?.let { theID ->
            val exist = find(theID)
            if (exist != null) {
                exist.update(community)
            } else {
                // add a new one
                updateCommunities(communities = listOf(community))
            }
        }
    }

    suspend fun setAllPushNotification(sendNotifications: Boolean): Error? {
        // Goes through the IDs in list order and stops at the first non-null Error, which it
        // returns; later communities are not touched, and uncached IDs are skipped.
        return items.firstNotNullOfOrNull { f ->
            return@firstNotNullOfOrNull SYCache.shared.getCommunity(f)?.let { community ->
                community.sendNotifications.value = sendNotifications
                community.setPushNotification()
            }
        }
    }
}
