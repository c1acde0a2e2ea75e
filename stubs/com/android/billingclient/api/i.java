/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Product details listener. */
public interface i {
    void onProductDetailsResponse(e billingResult, List<h> productDetailsList);
}
