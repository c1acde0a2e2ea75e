/*
 * Drives Google Play Billing purchases for Lua code and reports outcomes through four Lua callback
 * handles. initMgr builds the billing client with a listener that routes purchase updates into
 * handleRunPay. Each billing operation goes through runFunc, which first connects the client if no
 * setup has succeeded yet. Product details are cached by id so runPay skips the query for known
 * products. Errors go to the error callback as an errorType code, usually followed by the numeric
 * result code. No Lua callback fires until initLuaFunc has been called.
 */
package cc.dallefen.sdk;

import a.d.b.b.c;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePlayMgr {
    /**
     * Only getCode is used here; the Chinese message text is never sent to Lua.
     */
    private enum errorType {
        userBack("10001", "用户取消"),
        googleLink("20001", "谷歌链接错误"),
        googlePay("20002", "谷歌支付错误"),
        googleList("20003", "商品查询失败"),
        googleUse("20004", "确认交易失败"),
        googleHst("20005", "历史查询失败"),

        unknown("30001", "未知错误");

        private String code;
        private String msg;

        errorType(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return this.code;
        }

        public String getMsg() {
            return this.msg;
        }
    }


    private static a_2 billingClient;

    private static l purchasesUpdatedListener;
    /**
     * Filled by getPayList under each detail's b() value and never cleared; runPay looks entries
     * up by the requested product id.
     */
    private static Map<String, h> productDetailsMap = new HashMap<>();

    private static int luaFuncRunPay;
    private static int luaFuncUsePay;
    private static int luaFuncHstPay;
    private static int luaFuncError;

    /**
     * While false, runLuaFunc drops every callback and restartPay does nothing.
     */
    private static boolean isLuaFuncInit = false;

    static Activity activity;



    /**
     * Set true by a successful setup and back to false on disconnect; runFunc uses it to decide
     * whether to connect first.
     */
    private static boolean isStart = false;
    /**
     * When not connected, the action waits until setup finishes. If setup fails, the action is
     * dropped and only the error callback fires. Each call made before setup succeeds calls
     * startLsn again.
     */
    public static void runFunc(Runnable runnable) {
        if(isStart) {
            runnable.run();
        } else {
            startLsn(runnable);
        }
    }

    public static void startLsn(final Runnable startFunc) {
        billingClient.g(new com.android.billingclient.api.c() {
            @Override
            public void onBillingServiceDisconnected() {
                isStart = false;
            }

            @Override
            public void onBillingSetupFinished(e billingResult) {
                // Only result code 0 marks the client as started and runs the pending action; any
                // other code is reported as googleLink with that code.
                if(billingResult.a() == 0) {
                    isStart = true;

                    if(startFunc != null) {
                        startFunc.run();
                    }

                } else {
                    runLuaFunc(luaFuncError, errorType.googleLink.getCode(), String.valueOf(billingResult.a()));
                }
            }
        });
    }

    /**
     * Re-queries owned in-app purchases, as PayMgr does on resume, and passes them through the
     * same handleRunPay path as new purchases, so any purchase still returned is reported to the
     * pay callback again.
     */
    public static void restartPay() {
        // With no Lua callbacks there is nothing to report to, so the query is skipped.
        if(!isLuaFuncInit) return;
        runFunc(new Runnable() {
            @Override
            public void run() {
                k queryListener = new k() {
                    @Override
                    public void onQueryPurchasesResponse(e billingResult, List<Purchase> purchaseList) {
                        handleRunPay(billingResult, purchaseList);
                    }
                };

                o params = o.a()
                        .b("inapp")
                        .a();
                billingClient.f(params, queryListener);
            }
        });
    }

    private static void runLuaFunc(int luaFunc, String ... in) {
        if(!isLuaFuncInit) return;
        CiAUtil.runLuaFunc(luaFunc, in);
    }

    /**
     * These handles are used through runLuaFunc, which does not release them, so each callback can
     * fire many times.
     */
    public static void initLuaFunc(int luaFuncRunPay2, int luaFuncUsePay2,int luaFuncHstPay2, int luaFuncError2) {
        isLuaFuncInit = true;
        luaFuncRunPay = luaFuncRunPay2;
        luaFuncUsePay = luaFuncUsePay2;
        luaFuncHstPay = luaFuncHstPay2;
        luaFuncError = luaFuncError2;
    }

    /**
     * With code 0 and a list, each purchase whose c() is 1 is sent to the pay callback as
     * b().get(0) and d(); other purchases are skipped without a report. Code 1 becomes the
     * user-cancel code, and any other code becomes googlePay with the number. Code 0 with a null
     * list also lands in that last branch, as googlePay "0".
     */
    private static void handleRunPay(e billingResult, List<Purchase> purchaseList) {
        if (billingResult.a() == 0 &&
                purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                if(purchase.c() == 1) {
                    runLuaFunc(luaFuncRunPay, purchase.b().get(0) ,purchase.d());
                }
            }
        } else if (billingResult.a() == 1) {
            runLuaFunc(luaFuncError, errorType.userBack.getCode()); // 用户取消
        } else {
            runLuaFunc(luaFuncError, errorType.googlePay.getCode(), String.valueOf(billingResult.a()));
        }
    }

    /**
     * Loads the product's details, from the cache or a query, and launches the billing flow with
     * uuid passed to the flow builder's b(). The purchase result does not come back here; it
     * arrives through the listener from initMgr and goes to handleRunPay.
     */
    public static void runPay(final String uuid, final String productId) {
        getPayList(productId, new Runnable() {
            @Override
            public void run() {
                h productDetails = productDetailsMap.get(productId);
                // If the query returned nothing for this id, there is no cache entry, so
                // googleList is reported without a numeric code.
                if(productDetails == null) {
                    runLuaFunc(luaFuncError, errorType.googleList.getCode()); // 商品查询失败
                    return;
                }

                d.b_2 productDetailsParamsList = d.b_2.a()
                        .b(productDetails)
                        .a();

                d billingFlowParams = d.a()
                        .c(c.l
                                (productDetailsParamsList))
                        .b(uuid)
                        .a();

                e billingResult = billingClient.b(activity, billingFlowParams);

                // Only a failure to launch the flow is reported here.
                if(billingResult.a() != 0) {
                    runLuaFunc(luaFuncError, errorType.googlePay.getCode(), String.valueOf(billingResult.a())); //谷歌支付错误
                }
            }
        });
    }


    /**
     * Passes in to the consume params. On code 0, the token returned by the listener goes to the
     * use callback; otherwise googleUse is reported with the code.
     */
    public static void usePay(final String in) {
        runFunc(new Runnable() {
            @Override
            public void run() {
                f consumeParams = f.b()
                        .b(in)
                        .a();

                g listener = new g() {
                    @Override
                    public void onConsumeResponse(e billingResult, String purchaseToken) {
                        if(billingResult.a() == 0) {
                            runLuaFunc(luaFuncUsePay, purchaseToken);
                        } else {
                            runLuaFunc(luaFuncError, errorType.googleUse.getCode(), String.valueOf(billingResult.a())); // 确认交易失败
                        }
                    }
                };

                billingClient.a(consumeParams, listener);
            }
        });
    }

    /**
     * Queries in-app purchase history and reports only the first record's b().get(0) and c()
     * values to the history callback.
     */
    public static void getHstPay() {
        runFunc(new Runnable() {
            @Override
            public void run() {
                j listener = new j() {
                    @Override
                    public void onPurchaseHistoryResponse(e billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if(billingResult.a() == 0) {
                            PurchaseHistoryRecord product = purchaseHistoryRecordList.get(0);

                            String productId = product.b().get(0);
                            String Token = product.c();

                            runLuaFunc(luaFuncHstPay, productId, Token);
                        } else {
                            runLuaFunc(luaFuncError, errorType.googleHst.getCode(), String.valueOf(billingResult.a())); // 历史查询失败
                        }
                    }
                };

                n params = n.a()
                        .b("inapp")
                        .a();

                billingClient.e(params, listener);
            }
        });
    }

    /**
     * For a cached id, payFunc runs at once. Otherwise this one in-app product is queried, every
     * returned detail is cached under its b() value, and then payFunc runs. On a failed query
     * payFunc never runs and googleList is reported with the code. payFunc also runs after a
     * successful query that returned nothing, and runPay then sees no entry.
     */
    public static void getPayList(final String productId, final Runnable payFunc) {
        runFunc(new Runnable() {
            @Override
            public void run() {
                if (productDetailsMap.containsKey(productId)) {
                    payFunc.run();
                    return;
                }

                m queryProductDetailsParams =
                       m.a().b(c.l(
                               m.b_2.a()
                                   .b(productId)
                                   .c("inapp")
                                   .a()))
                               .a();

                billingClient.d(queryProductDetailsParams, new i() {
                    @Override
                    public void onProductDetailsResponse(e billingResult,
                                                         List<h> productDetailsList) {
                        if(billingResult.a() == 0) {
                            for(h productDetail : productDetailsList) {
                                String skuId = productDetail.b();
                                productDetailsMap.put(skuId, productDetail);
                            }
                            payFunc.run();
                        } else {
                            runLuaFunc(luaFuncError, errorType.googleList.getCode(), String.valueOf(billingResult.a())); // 谷歌商品查询失败
                        }
                    }
                });
            }
        });
    }

    /**
     * Must run before any billing call, since runFunc and startLsn use the client built here. The
     * client is not connected yet; the first runFunc call connects it. Calling this again replaces
     * both the client and the listener.
     */
    public static void initMgr(Activity in) {
        activity = in;
        purchasesUpdatedListener = new l() {
            @Override
            public void onPurchasesUpdated(e billingResult,
                                           List<Purchase> list) {
                handleRunPay(billingResult, list);
            }
        };

        billingClient = a_2.c(activity)
                .c(purchasesUpdatedListener)
                .b()
                .a();
    }

}
