/*
 * Starts MainActivity under Robolectric and checks that its Capacitor bridge registers
 * WidgetBridge and WorkoutAudio. It also checks that a set call, posted the way the page would
 * post it, reaches WidgetBridge. That call stores the token and host in the widget's preferences,
 * and widget 5 then shows the state served by a local WidgetApiServer; an empty options object
 * unlinks the widget. The widget helpers come from MordisquitosWidgetTest.
 */
package com.evlalia.app;

import static com.evlalia.app.MordisquitosWidgetTest.await;
import static com.evlalia.app.MordisquitosWidgetTest.place;
import static com.evlalia.app.MordisquitosWidgetTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.evlalia.stubs.WidgetApiServer;
import com.getcapacitor.Bridge;
import com.getcapacitor.MessageHandler;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> app;

    /** Launches the app's launcher activity, as Android does from the home screen. */
    static ActivityController<MainActivity> launch() {
        // Gives ShadowWebView a current WebView package with a name and version, so code that asks
        // for the current WebView package gets one.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "130.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Context ctx = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start, resume and visible, so the bridge and
        // its WebView exist before any test runs.
        return Robolectric.buildActivity(MainActivity.class,
                ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup();
    }

    @Before
    public void start() {
        app = launch();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void startsTheBridgeWithBothPlugins() {
        Bridge bridge = app.get().getBridge();
        assertNotNull(bridge.getPlugin("WidgetBridge"));
        assertNotNull(bridge.getPlugin("WorkoutAudio"));
    }

    /** What the page's WidgetBridge.set(options) posts to Capacitor's native message handler. */
    private void callSetFromThePage(String callbackId, JSONObject options) throws Exception {
        // Capacitor registers this handler on the WebView under the name androidBridge; calling
        // postMessage directly skips the page's JavaScript.
        MessageHandler handler = (MessageHandler) shadowOf(app.get().getBridge().getWebView())
                .getJavascriptInterface("androidBridge");
        handler.postMessage(new JSONObject().put("callbackId", callbackId).put("pluginId", "WidgetBridge")
                .put("methodName", "set").put("options", options).toString());
    }

    @Test
    public void pageLinksTheWidgetThroughWidgetBridge() throws Exception {
        WidgetApiServer server = new WidgetApiServer(0);
        try {
            server.put("tok-web", MordisquitosWidgetTest.STATE);
            // Widget 5 is bound first, so the redraw that follows the set call has a widget to
            // draw into.
            place(5);
            callSetFromThePage("77", new JSONObject().put("token", "tok-web").put("host", server.url()));
            await(5, MordisquitosWidgetTest::assertState);
            assertEquals("tok-web", prefs().getString("token", null));
            assertEquals(server.url(), prefs().getString("host", null));
            // Capacitor answers the page by evaluating JavaScript on the WebView; that last script
            // must carry the same callbackId and success.
            String reply = shadowOf(app.get().getBridge().getWebView()).getLastEvaluatedJavascript();
            assertTrue(reply, reply.contains("\"callbackId\":\"77\"") && reply.contains("\"success\":true"));
        } finally {
            server.stop();
        }
        // Without options the link is dropped: no token, the default host, the unlinked look.
        callSetFromThePage("78", new JSONObject());
        await(5, MordisquitosWidgetTest::assertUnlinked);
        // An unlinked widget keeps an empty token, not a missing one.
        assertEquals("", prefs().getString("token", null));
        assertEquals("https://app.mascota.example", prefs().getString("host", null));
    }
}
