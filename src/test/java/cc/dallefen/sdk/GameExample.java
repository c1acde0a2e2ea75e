/*
 * Example, not a test: starts GameActivity under Robolectric and makes the Lua side's calls for the
 * channel given as -Dchannel, with -DproductId, -Duuid, -Dtoken, -Dorder and -Djson as inputs. The
 * engine stand-in prints what Lua gets. Run: see README.
 */
package cc.dallefen.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws InterruptedException {
        int channel = Integer.getInteger("channel", 10003);
        Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("channel", channel)).setup();
        if (channel == 10003) {
            GooglePlayMgr.initLuaFunc(1, 2, 3, 4);
            GooglePlayMgr.runPay(System.getProperty("uuid", "player-1"), System.getProperty("productId", "coins_100"));
            GooglePlayMgr.usePay(System.getProperty("token", "unknown-token"));
        } else if (channel == 10001) {
            AlipayMgr.runPay(System.getProperty("order", "app_id=demo&biz_content={}"), 5);
            waitForMainLooper();
            CiAUtil.runLuaGFunc("onWeChatAppId", WeiXinPayMgr.getAppId());
            WeiXinPayMgr.runPay(System.getProperty("json", "{\"partnerId\":\"p\",\"prepayId\":\"w\","
                    + "\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}"), 6);
            // The game's WeChat entry activity answers; unpaid, it reports false.
            WeiXinPayMgr.backLua(false);
        }
    }

    /** Waits until the pay thread has posted its answer to the main looper, and then runs it. */
    static void waitForMainLooper() throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
