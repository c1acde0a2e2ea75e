/*
 * Helpers that call Lua functions from Java on the Cocos2d-x GL thread, packing all string
 * arguments into one semicolon-separated string.
 */
package cc.dallefen.sdk;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class CiAUtil {
    public static String getLuaParam(String ... in) {
        String out = "";
        for(String s:in) {
            out += s + ';'; // LuaParam 用分号分割
        }
        // Example: ("a", "b") first builds "a;b;", and cutting one character gives "a;b". Callers
        // must pass at least one argument.
        return out.substring(0, out.length() - 1); // 减去最后的一个分号
    }

    /**
     * Calls the handle once and then releases it, so it suits one-shot callbacks; runLuaFunc below
     * keeps the handle for repeated calls.
     */
    public static void runLuaCallFunc(final int luaFunc, final String ... in) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, CiAUtil.getLuaParam(in));
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
            }
        });
    }

    public static void runLuaFunc(final int luaFunc, final String ... in) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, CiAUtil.getLuaParam(in));
            }
        });
    }

    /**
     * Calls a global Lua function by its name instead of by a handle.
     */
    public static void runLuaGFunc(final String funcName, final String ... in) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funcName, CiAUtil.getLuaParam(in));
            }
        });
    }
}
