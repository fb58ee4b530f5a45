// Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases:purchases 9.19.0), whose billing service
// (RevenueCat's backend and the store's billing) can't be reached here: the surface the app calls, answering unpaid.
// Its one offering ("pro", a monthly package) is set for the placements whose paywalls the app opens from its own
// controls (the search screen, the side menu, and the calendar placement that a profile's PRO badge opens); the
// customer has no entitlement; every purchase is refused, as the store can't be reached. Nothing here becomes paid:
// the plan follows the stand-in server's billing state, where only a test records a purchase.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.UUID

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

enum class PurchasesErrorCode(val description: String) {
    StoreProblemError("There was a problem with the store."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.description
}

open class PurchasesException(val error: PurchasesError) : Exception(error.message)

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) : PurchasesException(error)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos)

class Package(val identifier: String, val product: StoreProduct, val offering: String)

class Offering(val identifier: String, val serverDescription: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>, private val offeringIdsByPlacement: Map<String, String>) {
    fun getOffering(identifier: String): Offering? = all[identifier]

    /** The offering set for the placement; none where the placement has none (there is no fallback offering). */
    fun getCurrentOfferingForPlacement(placementId: String): Offering? = offeringIdsByPlacement[placementId]?.let { all[it] }
}

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class Purchases private constructor(val appUserID: String) {
    companion object {
        @Volatile private var instance: Purchases? = null

        val isConfigured: Boolean get() = instance != null

        val sharedInstance: Purchases get() = checkNotNull(instance) { "Purchases has not been configured" }

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases("\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")).also { instance = it }
    }
}

private val pro = Offering("pro", "drateBex Pro", listOf(Package("\$rc_monthly", StoreProduct("pro_monthly", "Pro Monthly", "drateBex Pro, billed monthly"), "pro")))

suspend fun Purchases.awaitOfferings(): Offerings =
    Offerings(pro, mapOf(pro.identifier to pro), mapOf("searchScreen" to pro.identifier, "sideNav" to pro.identifier, "calendarScreen" to pro.identifier))

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = CustomerInfo(appUserID, EntitlementInfos(emptyMap()))

/** The store can't be reached, so the purchase fails and the customer stays unpaid. */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) {
    onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "The store's billing can't be reached"), false)
}
