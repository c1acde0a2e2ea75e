/*
 * Robolectric tests of the payment managers as the game uses them. GameActivity is started with a
 * channel extra, and the Lua side's calls are then made directly. Lua callbacks appear as lines
 * "Lua id: args" on standard output. captureLua redirects that output into a buffer before each
 * test, and takeLua reads and clears it, so each assertion sees only output written since the
 * previous one. The billing client class and PayTask answer as unpaid unless their static paid
 * flag is set by reflection. Those flags outlive a test, so unpaid() clears them afterwards.
 */
package cc.dallefen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * Everything printed during a test collects here until takeLua drains it.
     */
    private final ByteArrayOutputStream lua = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void captureLua() {
        out = System.out;
        // Autoflush is on, so each println reaches the buffer at once.
        System.setOut(new PrintStream(lua, true));
    }

    @After
    public void unpaid() throws Exception {
        // Standard output is restored before the flags are reset, so a reflection failure still
        // leaves it restored.
        System.setOut(out);
        paid("com.android.billingclient.api.a_2", false);
        paid("com.alipay.sdk.app.PayTask", false);
    }

    /**
     * paid is static and package-private in another package, so it is opened by reflection and set
     * with a null receiver.
     */
    private static void paid(String standIn, boolean value) throws Exception {
        Field field = Class.forName(standIn).getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, value);
    }

    /**
     * This reads a static field that the test cannot reach directly; the receiver is null because
     * the field is static.
     */
    private static Object field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static ActivityController<GameActivity> start(int channel) {
        // setup() runs onCreate and onResume. That passes the activity and channel to PayMgr, then
        // calls onPayResume.
        return Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("channel", channel)).setup();
    }

    private String takeLua() {
        String text = lua.toString();
        // The reset means the next takeLua returns only output written after this point.
        lua.reset();
        return text;
    }

    @Test
    public void channelChoosesManagers() throws Exception {
        Activity google = start(10003).get();
        assertEquals(google, GooglePlayMgr.activity);
        // Channel 10001 sets the activity of AlipayMgr and WeiXinPayMgr but leaves GooglePlayMgr's
        // unchanged.
        Activity china = start(10001).get();
        assertEquals(china, field(AlipayMgr.class, "activity"));
        assertEquals(china, field(WeiXinPayMgr.class, "activity"));
        assertEquals(google, GooglePlayMgr.activity);
        // Channel 10005 sets the activity of none of the three managers.
        Activity other = start(10005).get();
        assertNotEquals(other, GooglePlayMgr.activity);
        assertNotEquals(other, field(AlipayMgr.class, "activity"));
        assertNotEquals(other, field(WeiXinPayMgr.class, "activity"));
    }

    @Test
    public void paidGooglePlayBuyIsReportedOnResumeUntilConsumed() throws Exception {
        ActivityController<GameActivity> game = start(10003);
        GooglePlayMgr.initLuaFunc(1, 2, 3, 4);
        // With paid set, the billing flow adds an owned purchase under a fresh random UUID token
        // and reports code 0.
        paid("com.android.billingclient.api.a_2", true);
        GooglePlayMgr.runPay("player-1", "coins");
        // The token is random, so a regex captures it for the later assertions.
        Matcher bought = Pattern.compile("Lua 1: coins;(\\S+)").matcher(takeLua());
        assertTrue(bought.find());
        String token = bought.group(1);

        // Resuming calls onPayResume. The purchase is still owned, so callback 1 reports it again.
        game.pause().resume();
        assertEquals("Lua 1: coins;" + token + "\n", takeLua());
        // Consuming removes the purchase from the owned list, and callback 2 receives the token.
        GooglePlayMgr.usePay(token);
        assertEquals("Lua 2: " + token + "\n", takeLua());
        // The history keeps the record after consumption, so callback 3 still lists it.
        GooglePlayMgr.getHstPay();
        assertEquals("Lua 3: coins;" + token + "\n", takeLua());
        game.pause().resume();
        // With nothing owned any more, resuming prints nothing.
        assertEquals("", takeLua());
    }

    @Test
    public void googlePlayErrorsReachErrorCallback() {
        start(10003);
        GooglePlayMgr.initLuaFunc(1, 2, 3, 4);
        // Three calls are made here: an unpaid buy, an empty product id (which the query turns
        // into no details), and an unknown token. Each one ends in callback 4.
        GooglePlayMgr.runPay("player-1", "coins");
        GooglePlayMgr.runPay("player-1", "");
        GooglePlayMgr.usePay("unknown-token");
        // Only the consume error appends the billing code, 8, after a semicolon.
        assertEquals("Lua 4: 10001\nLua 4: 20003\nLua 4: 20004;8\n", takeLua());
    }

    @Test
    public void alipayReportsTrueOnlyWhenPaid() throws Exception {
        start(10001);
        // Alipay answers on another thread that posts to the main looper, so the test waits until
        // that result has run.
        AlipayMgr.runPay("order", 5);
        GameExample.waitForMainLooper();
        paid("com.alipay.sdk.app.PayTask", true);
        AlipayMgr.runPay("order", 6);
        GameExample.waitForMainLooper();
        // Each pay prints its result and then a release line for the same id, unpaid before paid.
        assertEquals("Lua 5: false\nLua release 5\nLua 6: true\nLua release 6\n", takeLua());
    }

    @Test
    public void weChatSendsRequestFromJsonAndAnswersOnce() {
        start(10001);
        // The JSON fields fill the PayReq, with package fixed to Sign=WXPay and appId supplied by
        // the manager.
        WeiXinPayMgr.runPay("{\"partnerId\":\"p\",\"prepayId\":\"w\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}", 7);
        // backLua answers the pending request: one result line, then its release.
        WeiXinPayMgr.backLua(true);
        assertEquals("WeChat sendReq PayReq appId=YOUR_WECHAT_APP_ID partnerId=p prepayId=w package=Sign=WXPay"
                + " nonceStr=n timeStamp=1 sign=s\nLua 7: true\nLua release 7\n", takeLua());

        // When the JSON lacks the other fields, the request is answered false at once, and no
        // sendReq line is printed.
        WeiXinPayMgr.runPay("{\"partnerId\":\"p\"}", 8);
        assertEquals("Lua 8: false\nLua release 8\n", takeLua());
    }

    @Test
    public void globalLuaCallJoinsArgumentsWithSemicolons() {
        // A global function name takes any number of arguments, printed joined by semicolons.
        CiAUtil.runLuaGFunc("onEvent", "a", "b", "c");
        assertEquals("Lua onEvent: a;b;c\n", takeLua());
    }
}
