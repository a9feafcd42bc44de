package com.lanverex.mobile.trusttrack;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Custom WebViewClient that logs URLs being loaded and handles SSL errors
 */

public class CustomWebViewClient extends WebViewClient {

    private final static String TAG = "TrustTrackMobile";

    Context context;

    public CustomWebViewClient(Context context) {
        this.context = context;
    }


    // This is override method in API 23 and lower
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUri(Uri.parse(url));
    }

    // This is override method in API 24 and higher
    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUri(request.getUrl());
    }

    private boolean handleUri(Uri uri) {
        Log.i(TAG, "Uri =" + uri);
        // Return false if URI is navigable by WebView
        return false;

    }


    // Proceed despite a name mismatch only when the certificate's common name matches the host
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

        SslCertificate sslCertificate = error.getCertificate();
        SslCertificate.DName dName = sslCertificate.getIssuedTo();
        String cName = dName.getCName();
        try {

            if (error.getPrimaryError() != SslError.SSL_IDMISMATCH) {
                super.onReceivedSslError(view, handler, error);
            } else if (cName.equals(new URL(error.getUrl()).getHost())){
                handler.proceed();
            } else if (cName.equals("www."+new URL(error.getUrl()).getHost())){
                handler.proceed();
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            super.onReceivedSslError(view, handler, error);
        }

    }



}
