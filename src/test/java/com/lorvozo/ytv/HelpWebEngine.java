package com.lorvozo.ytv;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Host set-up for the help tests (named in their @Config): a page-loading web engine. Robolectric's
 * WebView records loadUrl and loads nothing; this one fetches an http page as a device's WebView
 * would and reports it to the WebViewClient (onPageStarted, onReceivedError when the server cannot
 * be reached, onPageFinished). It runs no JavaScript.
 */
@Implements(WebView.class)
public class HelpWebEngine extends ShadowWebView {

    @RealObject
    private WebView realView;

    private volatile String page;

    /** The text of the last page fetched, null before it arrives or when it failed. */
    public String getPage() {
        return page;
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (!url.startsWith("http")) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                error = e.toString();
            }
            String failure = error;
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                if (client == null) {
                    return;
                }
                client.onPageStarted(realView, url, null);
                if (failure != null) {
                    client.onReceivedError(realView, WebViewClient.ERROR_CONNECT, failure, url);
                }
                client.onPageFinished(realView, url);
            });
        }).start();
    }
}
