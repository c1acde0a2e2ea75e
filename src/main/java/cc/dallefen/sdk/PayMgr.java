/*
 * Chooses and sets up the payment managers from the channel number stored in Setting, and on
 * resume re-checks purchases only on the Google Play channel. setInActivity must run before
 * gameStart, because the stored Activity is handed to each manager; any other channel value sets
 * up nothing.
 */
package cc.dallefen.sdk;

import android.app.Activity;

public class PayMgr {
    public static Activity inActivity;

    public static void setInActivity(Activity in) {
        inActivity = in;
    }

    public static void gameStart(int channel) {
        Setting.setCI_CHANNEL(channel);
        onPayActivity();
    }

    public static void onPayActivity() {
        // 10003: Google Play, 10001: Alipay + WeChat Pay
        if(Setting.CI_CHANNEL == 10003) {
            GooglePlayMgr.initMgr(inActivity);
        } else if(Setting.CI_CHANNEL == 10001) {
            AlipayMgr.initMgr(inActivity);
            WeiXinPayMgr.initMgr(inActivity);
        }
    }

    public static void onPayResume() {
        if(Setting.CI_CHANNEL == 10003) {
            GooglePlayMgr.restartPay();
        }
    }
}
