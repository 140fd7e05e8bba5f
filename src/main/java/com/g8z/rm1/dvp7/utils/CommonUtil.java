package com.g8z.rm1.dvp7.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The membership price in yuan, shown in the pro dialog and paid.
     */
    public static String getPrice() {
        return "18";
    }

    public static String getGoodCode() {
        return "vip_forever";
    }

    public static String getGoodName() {
        return "永久会员";
    }

    /**
     * Logs the event; no analytics SDK is linked.
     */
    public static void tencentAnalytics(Context context, String event) {
        Log.i("analytics", event);
    }

    public static boolean isVip() {
        return PreferenceUtil.getBoolean("isPro", false);
    }

    public static String today() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * Whole days from the date stored under one_month_pro_time (in DATE_FORMAT) to today.
     */
    public static int getGapCount(String date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        try {
            long gap = format.parse(today()).getTime() - format.parse(date).getTime();
            return Math.round(gap / (24 * 60 * 60 * 1000f));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
