/*
 * Stand-in for the WeChat open SDK's factory: the API it makes sends nothing to WeChat. It refuses
 * a request before registerApp or when a pay field is missing, and prints each request it accepts.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = appId.equals(id);
                return registered;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!registered) return false;
                if (req instanceof PayReq) {
                    PayReq pay = (PayReq) req;
                    for (String field : new String[] {pay.appId, pay.partnerId, pay.prepayId,
                            pay.packageValue, pay.nonceStr, pay.timeStamp, pay.sign}) {
                        if (field == null || field.isEmpty()) return false;
                    }
                }
                System.out.println("WeChat sendReq " + req);
                return true;
            }
        };
    }
}
