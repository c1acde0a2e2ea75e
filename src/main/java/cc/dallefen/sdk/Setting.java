/*
 * Holds the payment channel number that PayMgr sets and checks.
 */
package cc.dallefen.sdk;

public class Setting {
    public static int CI_CHANNEL;

    public static void setCI_CHANNEL(int in) {
        CI_CHANNEL = in;
    }
}
