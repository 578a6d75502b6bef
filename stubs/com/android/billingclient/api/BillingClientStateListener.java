// Stand-in for Google Play Billing's BillingClientStateListener (not served here); the stand-in never
// disconnects, so only the setup callback is declared.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
