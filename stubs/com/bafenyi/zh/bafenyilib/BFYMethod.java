/*
 * Stand-in for the maker's SDK, which no registry here serves. There is no maker host: openUrl
 * starts an intent with the action OPEN_URL that names the page in its "page" extra.
 */
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;

import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {
    public static final String OPEN_URL = "com.bafenyi.zh.bafenyilib.OPEN_URL";

    public static void openUrl(Activity activity, Enum.UrlType type) {
        activity.startActivity(new Intent(OPEN_URL).putExtra("page", type.name()));
    }
}
