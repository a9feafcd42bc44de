/*
 * Tests the address entry flow and the web view client under Robolectric. The helpers submit an
 * address through the launch activity, read the saved address, take the intent that activity
 * started and gather the visible text. The tests chain these, often building MainActivity from the
 * started intent. The SSL cases call onReceivedSslError with a handler whose proceed and cancel
 * calls the shadow records.
 */
package com.lanverex.mobile.trusttrack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrustTrackTest {

    /**
     * A null address only launches the activity: the field is not filled and the button is not
     * clicked, which lets tests see the first screen or the redirect for an already stored
     * address.
     */
    static URLActivity submit(String address) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launch intent targets URLActivity, so every test enters
        // through the real entry point.
        assertEquals(URLActivity.class.getName(), launch.getComponent().getClassName());
        URLActivity activity = Robolectric.buildActivity(URLActivity.class, launch).setup().get();
        if (address != null) {
            ((TextView) activity.findViewById(R.id.et_url)).setText(address);
            activity.findViewById(R.id.url_btn).performClick();
        }
        return activity;
    }

    static String stored() {
        Context app = RuntimeEnvironment.getApplication();
        // Gives null while nothing has been saved under the key named by R.string.pref_key_url.
        return PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_key_url), null);
    }

    static Intent started(URLActivity activity) {
        // The shadow removes the intent it returns, so a second call for the same start gives
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(View view) {
        // isShown is false under a hidden ancestor, so hidden branches add no text, though their
        // children are still walked.
        String text = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += screen(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    @Test
    public void firstLaunchShowsFieldAndButtonWithErrorHidden() {
        // The empty field line comes first, then the button label; the hidden error view adds
        // nothing.
        assertEquals("\nConnect\n", screen(submit(null).findViewById(android.R.id.content)));
    }

    @Test
    public void addressIsStoredWithHttpsAndMainActivityStarts() {
        Intent intent = started(submit("tracker.example.com"));
        assertEquals("https://tracker.example.com", stored());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK replaces the task, so Back does not return to the entry screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        submit("http://tracker.example.com");
        assertEquals("http://tracker.example.com", stored());
    }

    @Test
    public void malformedAddressShowsErrorAndStoresNothing() {
        URLActivity activity = submit("not an address");
        assertTrue(activity.findViewById(R.id.tv_error).isShown());
        assertNull(started(activity));
        assertNull(stored());
    }

    @Test
    public void storedAddressGoesStraightToMainActivity() {
        submit("tracker.example.com");
        // The second launch finds the address saved by the first and starts MainActivity without a
        // click.
        assertEquals(MainActivity.class.getName(), started(submit(null)).getComponent().getClassName());
    }

    @Test
    public void mainActivityShowsTheRootLoadedForTrustTrack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(submit("tracker.example.com"))).setup().get();
        // The stub delegate shows the main component name as the only text.
        assertEquals("TrustTrack\n", screen(main.findViewById(android.R.id.content)));
    }

    @Test
    public void webViewClientLogsEachUrlAndLeavesItToTheWebView() {
        CustomWebViewClient client = new CustomWebViewClient(null);
        Uri uri = Uri.parse("https://example.com/");
        assertFalse(client.shouldOverrideUrlLoading(null, uri.toString()));
        // The proxy returns the Uri for any method called on it, which covers getUrl.
        assertFalse(client.shouldOverrideUrlLoading(null, (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> uri)));
        // Each call logs one entry under this tag.
        assertEquals(2, ShadowLog.getLogsForTag("TrustTrackMobile").size());
    }

    private static boolean proceeds(int error, String commonName, String url) {
        // An empty subclass is enough, because the shadow records whether proceed or cancel is
        // called.
        SslErrorHandler handler = new SslErrorHandler() { };
        new CustomWebViewClient(null).onReceivedSslError(null, handler,
                new SslError(error, new SslCertificate("CN=" + commonName, "", "", ""), url));
        // Exactly one of proceed and cancel must have been called.
        assertNotEquals(shadowOf(handler).wasProceedCalled(), shadowOf(handler).wasCancelCalled());
        return shadowOf(handler).wasProceedCalled();
    }

    @Test
    public void sslErrorProceedsOnlyForTheHostOrItsWwwName() {
        int mismatch = SslError.SSL_IDMISMATCH;
        assertTrue(proceeds(mismatch, "example.com", "https://example.com/"));
        assertTrue(proceeds(mismatch, "www.example.com", "https://example.com/"));
        assertFalse(proceeds(mismatch, "other.com", "https://example.com/"));
        assertFalse(proceeds(mismatch, "example.com", "not a url"));
        assertFalse(proceeds(SslError.SSL_UNTRUSTED, "example.com", "https://example.com/"));
    }
}
