package com.lanverex.mobile.trusttrack.utils;

import android.util.Patterns;

public class URL {

    /** True for a web address, with or without a scheme. */
    public static boolean checkServer(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }
}
