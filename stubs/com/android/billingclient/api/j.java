/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Purchase history listener. */
public interface j {
    void onPurchaseHistoryResponse(e billingResult, List<PurchaseHistoryRecord> records);
}
