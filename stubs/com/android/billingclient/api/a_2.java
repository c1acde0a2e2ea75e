/*
 * Stand-in for the Google Play Billing client: nothing reaches Google Play, and every answer comes
 * at once on the caller's thread. Setup finishes with code 0, a product query gives one detail for
 * each non-empty id, and a billing flow launches with code 0 and then reports user-cancelled (1).
 * Only test code may set paid; then a flow adds an owned purchase with a new token and reports it
 * with code 0. Owned purchases stay until consumed; consuming an unknown token answers 8.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class a_2 {
    static boolean paid;
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();

    private final l listener;

    private a_2(l listener) {
        this.listener = listener;
    }

    public static a c(Context context) {
        return new a();
    }

    public static class a {
        private l listener;

        public a c(l listener) {
            this.listener = listener;
            return this;
        }

        public a b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }

    public void g(c stateListener) {
        stateListener.onBillingSetupFinished(new e(0));
    }

    public void d(m params, i listener) {
        List<h> details = new ArrayList<>();
        for (m.b_2 product : params.products) {
            if (!product.productId.isEmpty()) details.add(new h(product.productId));
        }
        listener.onProductDetailsResponse(new e(0), details);
    }

    public e b(Activity activity, d params) {
        if (!paid) {
            listener.onPurchasesUpdated(new e(1), null);
            return new e(0);
        }
        String productId = params.products.get(0).details.b();
        String token = UUID.randomUUID().toString();
        Purchase purchase = new Purchase(productId, token);
        owned.add(purchase);
        history.add(0, new PurchaseHistoryRecord(productId, token));
        listener.onPurchasesUpdated(new e(0), Collections.singletonList(purchase));
        return new e(0);
    }

    public void a(f params, g listener) {
        for (Purchase purchase : owned) {
            if (purchase.d().equals(params.token)) {
                owned.remove(purchase);
                listener.onConsumeResponse(new e(0), params.token);
                return;
            }
        }
        listener.onConsumeResponse(new e(8), params.token);
    }

    public void f(o params, k listener) {
        listener.onQueryPurchasesResponse(new e(0), new ArrayList<>(owned));
    }

    public void e(n params, j listener) {
        listener.onPurchaseHistoryResponse(new e(0), new ArrayList<>(history));
    }
}
