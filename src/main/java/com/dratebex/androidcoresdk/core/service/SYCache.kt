/*
 * Keeps the SDK's model objects in memory, one map per type keyed by id string, and owns two
 * lazily built Coil image loaders, one for still images and one for animated GIFs. The set methods
 * merge: when an id is already cached, the new object is folded into the cached instance through
 * update(), so references handed out earlier see the new data. Only unknown ids store the passed
 * object itself. The getXFrom methods build a model from a GraphQL fragment or another source only
 * on a cache miss, and store it under that source's id. clear() empties every map, releases the
 * loaders and lets modules implementing SYCacheExtension drop their own state. The maps have no
 * locking; only loader creation and the loader reset inside clear are synchronized.
 */
package com.dratebex.androidcoresdk.core.service

import android.content.Context
import android.os.Build

import okio.Path

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Profile
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.api.graphql.fragment.ChatTeamInfoFragment
import com.dratebex.api.graphql.fragment.CommentFragment
import com.dratebex.api.graphql.fragment.PosterFragment
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.fragment.UserFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import coil.ComponentRegistry
import coil.ImageLoader

import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import coil.disk.DiskCache

import coil.memory.MemoryCache

class SYCache {
    companion object {
        /**
         * Built when the class loads and declared var, so it can be reassigned; code that reads
         * shared after a reassignment sees a separate, empty cache.
         */
        var shared = SYCache()
    }

    private var profileOwners: MutableMap<String, ProfileOwner> = mutableMapOf()
    /**
     * Public, unlike most maps here, so outside code can write entries directly and skip the
     * update-in-place merge that setPost and setChat apply.
     */
    var posts: MutableMap<String, Post> = mutableMapOf()
    private var folders: MutableMap<String, Folder> = mutableMapOf()
    private var metadataCache: MutableMap<String, SYMetadata> = mutableMapOf()
    private var teams: MutableMap<String, Team> = mutableMapOf()
    var chats: MutableMap<String, Chat> = mutableMapOf()
    private var users: MutableMap<String, User> = mutableMapOf()
    private var events: MutableMap<String, Event> = mutableMapOf()
    /**
     * Both loaders stay null until their create method runs, and clear() sets them back to null
     * once their disk caches are emptied.
     */
    private var imageCacheLoader: ImageLoader? = null
    private var gifImageLoader: ImageLoader? = null

    fun getProfileOwner(ownerId: String): ProfileOwner? { return profileOwners[ownerId] }
    fun getPost(postId: String): Post? { return posts[postId] }
    fun getMetaData(metadataId: String): SYMetadata? { return metadataCache[metadataId] }
    fun getFolder(folderId: String): Folder? { return folders[folderId] }
    fun getTeam(teamId: String): Team? { return teams[teamId] }
    fun getChat(chatId: String): Chat? { return chats[chatId] }
    fun getUser(userId: String): User? { return users[userId] }
    fun getEvent(eventId: String): Event? { return events[eventId] }


    /**
     * Read-only view that never builds a loader; it gives null until createGifImageCache has run.
     */
    val gifImageCache: ImageLoader?
        get() = gifImageLoader

    val imageCache: ImageLoader?
        get() = imageCacheLoader

    /**
     * Synchronized, so concurrent first calls share one loader; later calls return it and ignore
     * their context. The application context is used so the loader holds no Activity.
     */
    @Synchronized
    fun createImageCache(context: Context): ImageLoader {
        imageCacheLoader?.let {
            return it
        } ?: run {
            val appContext = context.applicationContext
            val builder = ImageLoader.Builder(appContext)
            builder.okHttpClient(SYAPI.imageHttpClient)
            builder.memoryCache {
                val memoryCacheBuilder = MemoryCache.Builder(appContext)
                // Coil reads this as a fraction of the app's available memory, here a quarter.
                memoryCacheBuilder.maxSizePercent(0.25)
                memoryCacheBuilder.build()
            }
            builder.diskCache {
                val diskCacheBuilder = DiskCache.Builder()
                // A directory apart from gif_cache, so each loader owns its own disk cache; the
                // limit is 2% of disk space as Coil computes it.
                diskCacheBuilder.directory(appContext.cacheDir.resolve("image_cache"))
                diskCacheBuilder.maxSizePercent(0.02)
                diskCacheBuilder.build()
            }
            val loader = builder.build()
            imageCacheLoader = loader
            return loader
        }
    }

    @Synchronized
    fun createGifImageCache(context: Context): ImageLoader {
        gifImageLoader?.let {
            return it
        } ?: run {
            val appContext = context.applicationContext
            val builder = ImageLoader.Builder(appContext)
            builder.okHttpClient(SYAPI.imageHttpClient)
            builder.memoryCache {
                val memoryCacheBuilder = MemoryCache.Builder(appContext)
                // A smaller share than the still-image loader; together the two memory caches may
                // take up to 0.25 + 0.15 = 40% of available memory.
                memoryCacheBuilder.maxSizePercent(0.15)
                memoryCacheBuilder.build()
            }
            builder.diskCache {
                val diskCacheBuilder = DiskCache.Builder()
                diskCacheBuilder.directory(appContext.cacheDir.resolve("gif_cache"))
                diskCacheBuilder.maxSizePercent(0.02)
                diskCacheBuilder.build()
            }
            val components = ComponentRegistry.Builder()
            // ImageDecoderDecoder relies on the platform ImageDecoder added in API 28 (P); older
            // devices fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                components.add(ImageDecoderDecoder.Factory())
            } else {
                components.add(GifDecoder.Factory())
            }
            builder.components(components.build())
            val loader = builder.build()
            gifImageLoader = loader
            return loader
        }
    }


    /**
     * First writer wins: an owner whose profileID is already cached is rejected, not merged.
     * Calling removeProfileOwner first allows a replacement. For example, two owners with
     * profileID "p1" give true and then false, and the first stays. A null profileID is never
     * stored.
     */
    fun setProfileOwner(owner: ProfileOwner): Boolean {
        val profileId = owner.profileID
        if (profileId != null) {
            if (profileOwners[profileId] == null) {
                profileOwners[profileId] = owner
                return true
            }
            return false
        }
        return false
    }

    fun setPosts(posts: List<Post>) {
        posts.forEach { post -> setPost(post) }
    }

    /**
     * Returns the cached instance after merging, the passed post when its id is new, or null when
     * the post has no id.
     */
    fun setPost(post: Post): Post? {
        return post.id?.let {
            posts[it]?.apply { update(post) } ?: run {
                posts[it] = post
                post
            }
        }
    }

    fun setMetaData(metadata: SYMetadata) {
        // Overwrites any entry with the same uuid; metadata is not merged.
        metadataCache[metadata.uuid] = metadata
    }

    fun setChat(chat: Chat): Chat? {
        chat.id?.let {
            val fetchedChat = chats[it]
            // The identity check skips update() when the cached instance itself is passed back, so
            // a chat is never merged into itself; in that case the entry is just stored again.
            if (fetchedChat != null && fetchedChat !== chat) {
                fetchedChat.update(chat)
                return fetchedChat
            } else {
                chats[it] = chat
                return chat
            }
        } ?: run {
            return null
        }
    }

    fun setFolders(folders: List<Folder>) {
        folders.forEach { folder -> setFolder(folder) }
    }

    /**
     * Returns nothing, and a folder with a null id is dropped without notice.
     */
    fun setFolder(folder: Folder) {
        folder.id?.let {
            this.folders[it]?.apply { this.update(folder) } ?: run {
                this.folders[it] = folder
            }
        }
    }

    fun setTeams(teams: List<Team>) {
        teams.forEach { team -> setTeam(team) }
    }

    fun setTeam(team: Team): Team? {
        team.id?.let {
            val fetchedTeam = this.teams[it]
            // Unlike setChat there is no identity check, so passing the cached team calls update()
            // with itself.
            if (fetchedTeam != null) {
                fetchedTeam.update(team)
                return fetchedTeam
            } else {
                this.teams[it] = team
                return team
            }
        } ?: run {
            return null
        }
    }

    /**
     * The id is passed apart from the user because callers take it from the source object
     * (fragment, member, friend, profile).
     */
    fun setUser(user: User, userId: String) {
        val fetchedUser = this.users[userId]
        if (fetchedUser != null) {
            fetchedUser.update(user)
        } else {
            this.users[userId] = user
        }
    }

    fun setEvent(event: Event): Event? {
        event.id?.let {
            val fetchedEvent = this.events[it]
            if (fetchedEvent != null) {
                fetchedEvent.update(event)
                return fetchedEvent
            } else {
                this.events[it] = event
                return event
            }
        } ?: run {
            return null
        }
    }

    /**
     * Gives null rather than an empty list when no team is cached; otherwise it returns a copied
     * list that later cache changes do not affect.
     */
    fun getTeams(): List<Team>? {
        return if (teams.isEmpty()) {
            null
        } else {
            teams.values.toList()
        }
    }

    fun getChats(): List<Chat>? {
        return if (chats.isEmpty()) {
            null
        } else {
            chats.values.toList()
        }
    }

    fun removeProfileOwner(ownerId: String): ProfileOwner? {
        return profileOwners.remove(ownerId)
    }

    /**
     * A cache hit returns the stored team unchanged, so newer fragment data is not applied. A miss
     * builds a Team, which setTeam stores as is because the id was just absent.
     */
    fun getTeamFrom(chatFragment: ChatTeamInfoFragment): Team? {
        chatFragment.teamId?.let { teamId ->
            this.getTeam(teamId)?.let {
                return it
            } ?: run {
                return Team(chatFragment).also { team ->
                    this.setTeam(team)
                }
            }
        } ?: run {
            return null
        }
    }

    /**
     * Same miss-then-build pattern as getTeamFrom; all getUserFrom overloads key the user by the
     * source's own id.
     */
    fun getUserFrom(fragment: UserFragment): User? {
        fragment.id?.let { userId ->
            this.getUser(userId)?.let {
                return it
            } ?: run {
                return User(fragment).also { user ->
                    this.setUser(user, userId)
                }
            }
        } ?: run {
            return null
        }
    }

    fun getUserFrom(teamMember: TeamMember): User? {
        teamMember.userId?.let { userId ->
            this.getUser(userId)?.let {
                return it
            } ?: run {
                return User(teamMember).also { user ->
                    this.setUser(user, userId)
                }
            }
        } ?: run {
            return null
        }
    }

    fun getUserFrom(friend: Friend): User? {
        friend.id?.let { userId ->
            this.getUser(userId)?.let {
                return it
            } ?: run {
                return User(friend).also { user ->
                    this.setUser(user, userId)
                }
            }
        } ?: run {
            return null
        }
    }

    fun getUserFrom(profile: Profile): User? {
        profile.id?.let { userId ->
            this.getUser(userId)?.let {
                return it
            } ?: run {
                return User(profile).also { user ->
                    this.setUser(user, userId)
                }
            }
        } ?: run {
            return null
        }
    }

    /**
     * The user comes from the comment's createdBy poster; a missing poster or a null poster id
     * gives null.
     */
    fun getUserFrom(fragment: CommentFragment): User? {
        fragment.createdBy?.posterFragment?.let { posterFragment ->
            posterFragment.id?.let { userId ->
                this.getUser(userId)?.let {
                    return it
                } ?: run {
                    return User(posterFragment).also { user ->
                        this.setUser(user, userId)
                    }
                }
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }

    fun getUserFrom(fragment: PosterFragment): User? {
        fragment.id?.let { userId ->
            this.getUser(userId)?.let {
                return it
            } ?: run {
                return User(fragment).also { user ->
                    this.setUser(user, userId)
                }
            }
        } ?: run {
            return null
        }
    }

    fun getTeamFrom(teamFragment: TeamFragment): Team? {
        teamFragment.id?.let { teamId ->
            this.getTeam(teamId)?.let {
                return it
            } ?: run {
                return Team(teamFragment).also { team ->
                    this.setTeam(team)
                }
            }
        } ?: run {
            return null
        }
    }

    /**
     * The presence check makes no difference to the result: an absent id leaves the map unchanged
     * either way.
     */
    fun removeTeam(teamId: String) {
        teams[teamId]?.let {
            teams.remove(teamId)
        }
    }

    /**
     * Returns the removed post, or null when none was cached under that id.
     */
    fun removePost(postId: String): Post? {
        return posts.remove(postId)
    }

    fun removeAllTeams() {
        teams.clear()
    }

    /**
     * Clears every map, drops both loaders once their disk caches are cleared and notifies each
     * module that implements SYCacheExtension.
     */
    fun clear() {
        profileOwners.clear()
        posts.clear()
        folders.clear()
        metadataCache.clear()
        teams.clear()
        chats.clear()
        users.clear()
        events.clear()

        // Kept in locals so the coroutine below empties and then releases these same loaders; the
        // fields are nulled only after their disk caches are cleared.
        val localImageLoader = this.imageCacheLoader
        val localGifLoader = this.gifImageLoader

        // empty the memory caches of the released loaders right away
        localImageLoader?.memoryCache?.let { memoryCache ->
            memoryCache.clear()
        }
        localGifLoader?.memoryCache?.let { memoryCache ->
            memoryCache.clear()
        }

        // disk caches are cleared off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            localImageLoader?.diskCache?.let { diskCache ->
                diskCache.clear()
            }
            localGifLoader?.diskCache?.let { diskCache ->
                diskCache.clear()
            }
            // Uses the same monitor as the two create methods. The identity check keeps any loader
            // built while the disk caches were being cleared: if clear found the field null and
            // createImageCache then built L, L !== null, so L survives. Until this block runs, the
            // create methods still return the old loaders.
            synchronized(this@SYCache) {
                if (imageCacheLoader === localImageLoader) imageCacheLoader = null
                if (gifImageLoader === localGifLoader) gifImageLoader = null
            }
        }

        // Modules are notified right after the launch, so their syCacheClear may run before the
        // disk caches are empty.
        SYModuleManager.shared.modules.forEach {
            if (it is SYCacheExtension) {
                it.syCacheClear()
            }
        }
    }
}
