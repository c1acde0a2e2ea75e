/*
 * Runs an Alipay payment for Lua code. The order string goes to PayTask on a new thread, and the
 * result map is posted to a Handler on the main looper, which calls the one-shot Lua callback.
 * initMgr must set the Activity before the first runPay, since PayTask is built from it.
 */
package cc.dallefen.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayMgr {

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Shared by every payment; it is set only by initMgr.
     */
    private static Activity activity;

    public static void initMgr(Activity in) {
        activity = in;
    }

    public static void runPay(String orderInfo, final int luaFunc) {
        // Created on each call and bound to the main looper, so the Lua callback is scheduled from
        // the main thread, not from the pay thread.
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Map<String,String> mapResult = (Map<String, String>) msg.obj;
                String result = mapResult.get("result");
                String resultStatus = mapResult.get("resultStatus");
                // Only status 9000 reports "true"; any other status, including a missing one,
                // reports "false".
                if(TextUtils.equals(resultStatus,"9000")) {
                    CiAUtil.runLuaCallFunc(luaFunc, "true");
                } else {
                    CiAUtil.runLuaCallFunc(luaFunc, "false");
                }
            }
        };

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
