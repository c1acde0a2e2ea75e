/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

/** Consume parameters: the purchase token. */
public class f {
    final String token;

    private f(String token) {
        this.token = token;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String token;

        public a b(String token) {
            this.token = token;
            return this;
        }

        public f a() {
            return new f(token);
        }
    }
}
