// Stand-in for the purchases SDK's product and transaction models (see ../Purchases.kt).
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val title: String, val description: String)

class StoreTransaction(val orderId: String?, val productIds: List<String>, val subscriptionOptionId: String?)
