/*
 * Connects to Play Billing as soon as it is built. Once setup reports OK, it queries the in-app
 * purchases already owned. That answer and every later purchase update both arrive in
 * onPurchasesUpdated, which alone writes prefs.isUpgraded.
 */
package billing

import analytics.BillingConnector
import android.app.Activity
import android.content.Context
import app.data.Preferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Asks Play Billing whether the upgrade is owned and keeps prefs.isUpgraded in step with the
 * answer; [purchase] starts the purchase flow for it.
 */
open class BillingManager(context: Context, private val prefs: Preferences) :
    BillingConnector, BillingClientStateListener, PurchasesUpdatedListener {

    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    init {
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // The query reuses onPurchasesUpdated as its callback, so purchases already owned are
            // judged by the same rule as live updates.
            client.queryPurchasesAsync(BillingClient.ProductType.INAPP, ::onPurchasesUpdated)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null list counts as empty, so an OK result with no purchases sets isUpgraded to
            // false, and a pending purchase does not count as owned. A result that is not OK
            // leaves the pref as it was.
            prefs.isUpgraded.set(purchases.orEmpty().any {
                UPGRADE in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
            })
        }
    }

    /**
     * Returns the launch result; whether the upgrade ends up owned is decided later in
     * onPurchasesUpdated.
     */
    fun purchase(activity: Activity): BillingResult = client.launchBillingFlow(activity, UPGRADE)

    companion object {
        /** Product id of the in-app upgrade. */
        const val UPGRADE = "upgrade"
    }
}
