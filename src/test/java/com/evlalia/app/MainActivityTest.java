package com.evlalia.app;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.getcapacitor.Bridge;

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
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "130.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Context ctx = RuntimeEnvironment.getApplication();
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
}
