/* Stand-in for the maker's ad SDK, which no registry here serves: it shows no ad and says so. */
package com.bfy.adlibrary;

import android.app.Activity;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", -1);
    }
}
