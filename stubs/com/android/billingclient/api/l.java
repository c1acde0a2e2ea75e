/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Purchase update listener. */
public interface l {
    void onPurchasesUpdated(e billingResult, List<Purchase> purchases);
}
