// Stand-in for the purchases SDK's customer centre callbacks (see ../Purchases.kt).
package com.revenuecat.purchases.customercenter

import android.net.Uri
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface CustomerCenterListener {
    fun onRestoreStarted() {}
    fun onRestoreFailed(error: PurchasesError) {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
    fun onShowingManageSubscriptions() {}
    fun onFeedbackSurveyCompleted(feedbackSurveyOptionId: String) {}
    fun onManagementOptionSelected(action: CustomerCenterManagementOption) {}
}

sealed interface CustomerCenterManagementOption {
    object Cancel : CustomerCenterManagementOption
    object MissingPurchase : CustomerCenterManagementOption
    class CustomUrl(val uri: Uri) : CustomerCenterManagementOption
}
