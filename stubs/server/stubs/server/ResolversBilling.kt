package stubs.server

// Stands in for the backend's billing resolvers: the store purchases each user holds (what the app
// store and the billing service would report; only a test records one), the refresh that turns an
// active purchase into the pro plan, and the features the user's plan gives, with those the
// account has beside its plan (a sponsor's POWERED_BY, NO_ADS).

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.util.WeakHashMap

class BillingState {
    val purchases = mutableSetOf<String>() // user ids with an active store subscription
    val proUsers = mutableSetOf<String>() // user ids whose plan is the pro plan
    val accountFeatures = mutableMapOf<String, MutableSet<String>>() // user id -> features the account has beside its plan's

    fun features(userId: String): List<String> = with(BillingResolvers) {
        (if (userId in proUsers) FREE_FEATURES + PRO_FEATURES else FREE_FEATURES) + accountFeatures[userId].orEmpty()
    }

    /** Sponsored posts go to an account powered by a sponsor, unless its plan has no ads (the app's rule for a sponsor's assets). */
    fun showsAds(userId: String): Boolean = features(userId).let { "POWERED_BY" in it && "NO_ADS" !in it }
}

private val billingStates = WeakHashMap<StandInStore, BillingState>()

val StandInStore.billingState: BillingState get() = synchronized(billingStates) { billingStates.getOrPut(this) { BillingState() } }

/** The badges a user's records carry, as the server sends them: "PRO" (the app's ProfileBadge.Pro) for a user on the pro plan. */
fun StandInStore.badges(userId: String): List<String> = if (userId in billingState.proUsers) listOf("PRO") else emptyList()

class BillingResolvers(private val store: StandInStore, @Suppress("unused") private val base: Resolvers) {
    private val state get() = store.billingState

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "activeFeatures" to DataFetcher { env -> synchronized(store) { state.features(env.call().requireUser().id) } },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        // The plan follows the store purchase: with one the user is on the pro plan, without none.
        "refreshInAppPurchases" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                if (user.id in state.purchases) {
                    state.proUsers.add(user.id)
                    PRO_PLAN
                } else {
                    state.proUsers.remove(user.id)
                    null
                }
            }
        },
    )

    companion object {
        const val PRO_PLAN = "PRO"
        val FREE_FEATURES = listOf("REVENUE_CAT")
        val PRO_FEATURES = listOf("ENHANCED_CALENDAR", "ENHANCED_MEDIA_DOWNLOAD", "ENHANCED_SCREEN_MODES", "ENHANCED_SEARCH", "NO_ADS", "PREMIUM_SUPPORT", "SCHEDULED_CHAT")
    }
}
