/*
 * Stand-in for the maker's billing SDK, which no registry here serves. No billing service is
 * reached: every purchase, restore and order check answers unpaid, so onSuccess is never called.
 */
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PayUtil {
    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
        Log.i("PayUtil", "unpaid: " + price);
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
        Log.i("PayUtil", "nothing to restore");
    }

    public static void checkOrderForHome(Context context, Activity activity, String appId, String authorityId,
                                         String goodCode, String goodName, String price, boolean home,
                                         PayListener.GetPayResult result) {
        Log.i("PayUtil", "no paid order for " + goodCode);
    }
}
