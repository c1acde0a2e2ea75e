/*
 * Sends WeChat Pay requests built from a JSON string and reports the outcome to a stored Lua
 * callback. runPay stores the callback and sends the request through an API object that is created
 * on first use. backLua later sends true or false to that callback and releases it, so each
 * payment gets one answer. initMgr must set the Activity before the first runPay.
 */
package cc.dallefen.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WeiXinPayMgr {
    /**
     * Holds only the latest callback, so a second runPay before backLua overwrites the first one.
     */
    private static int luaBackFunc;
    private static Activity activity;

    public static String getAppId() {
        return APP_ID;
    }

    public static void initMgr(Activity in) {
        activity = in;
    }

    public static void backLua(boolean bl) {
        String backBl = bl?"true":"false";
        CiAUtil.runLuaCallFunc(luaBackFunc, backBl);
    }

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api;
    /**
     * On first use this creates the API, registers the app id, and adds a receiver that registers
     * the id again on the refresh broadcast; both are bound to the application context, so they do
     * not hold the Activity. Later calls reuse the same instance.
     */
    private static IWXAPI getApi() {
        if(api != null) return api;

        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID, true);

        api.registerApp(APP_ID);

        activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        return api;
    }

    public static void runPay(String json, int luaBackFunc) {
        WeiXinPayMgr.luaBackFunc = luaBackFunc;
        try {
            JSONObject data = new JSONObject(json);

            IWXAPI api = getApi();

            PayReq request = new PayReq();
            request.appId = APP_ID;
            request.partnerId = data.getString("partnerId");

            request.prepayId = data.getString("prepayId");
            // Fixed value; the other request fields come from the JSON keys partnerId, prepayId,
            // nonceStr, timeStamp and sign.
            request.packageValue = "Sign=WXPay";

            request.nonceStr = data.getString("nonceStr");
            request.timeStamp = data.getString("timeStamp");

            request.sign = data.getString("sign");

            api.sendReq(request);
        } catch (Exception e) {
            Log.d("WeiXinPayMgr", "微信支付出错", e);
            backLua(false);
        }
    }
}
