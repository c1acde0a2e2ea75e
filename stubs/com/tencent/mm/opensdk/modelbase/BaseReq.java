/*
 * Stand-in for the WeChat open SDK's request base type.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
