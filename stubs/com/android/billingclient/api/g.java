/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

/** Consume listener. */
public interface g {
    void onConsumeResponse(e billingResult, String purchaseToken);
}
