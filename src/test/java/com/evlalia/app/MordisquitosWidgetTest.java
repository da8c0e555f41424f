/*
 * Drives MordisquitosWidget as a launcher would: it binds widget ids, sends update and
 * options-changed broadcasts and clicks views, then reads back what the widget drew through the
 * shadow AppWidgetManager. Each test links the widget by writing a token and host into its
 * preferences and serves the state JSON from a local WidgetApiServer. The widget fetches and draws
 * on its own threads, so every check goes through await. place, prefs, await and the assert
 * helpers are shared with MainActivityTest.
 */
package com.evlalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalia.stubs.WidgetApiServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MordisquitosWidgetTest {
    /**
     * mood picks the face, text and tip fill bite_text, badge follows the name, and streak_weeks,
     * sessions_this_week and target make the streak line.
     */
    static final String STATE = "{\"mood\":\"hambriento\",\"text\":\"Tengo hambre\",\"tip\":\"Come fruta\","
            + "\"badge\":\"🥇\",\"target\":4,\"streak_weeks\":3,\"sessions_this_week\":2}";
    static final String TEXT = "Tengo hambre\n💡 Come fruta";
    /**
     * Three streak weeks, then two sessions out of a target of four: 2/4.
     */
    static final String RACHA = "🔥 3  ·  📅 2/4";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
    private WidgetApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = new WidgetApiServer(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Places a widget on the home screen, as the launcher does. */
    static int place(int id) {
        Context ctx = RuntimeEnvironment.getApplication();
        // Binds the id to the widget's provider, so getViewFor can later return what the widget
        // draws for it.
        shadowOf(AppWidgetManager.getInstance(ctx))
                .bindAppWidgetId(id, new ComponentName(ctx, MordisquitosWidget.class));
        return id;
    }

    /** The launcher's update broadcast for these widgets. */
    private void update(int... ids) {
        // setClass delivers the broadcast straight to MordisquitosWidget, carrying exactly these
        // ids.
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(ctx, MordisquitosWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    /** The launcher resizes a widget: new options, then the options-changed broadcast. */
    private void resize(int id, int minWidthDp) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidthDp);
        // Stored in the manager before the broadcast, so the manager and the broadcast carry the
        // same minimum width.
        mgr.updateAppWidgetOptions(id, options);
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setClass(ctx, MordisquitosWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
    }

    /** Places widget 1, linked to the stand-in, which holds this state for it. */
    private void placeLinked(String state) {
        server.put("tok", state);
        link("tok");
        update(place(1));
    }

    private void link(String token) {
        // commit() writes before it returns, unlike apply(), so the widget's threads read the new
        // token and host.
        prefs().edit().putString("token", token).putString("host", server.url()).commit();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(MordisquitosWidget.PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Lets the widget's threads and broadcasts run until its view passes every assertion of check
     * (5 s at most). The widget draws from its own threads, so all that a test reads is checked at once.
     */
    static View await(int id, Consumer<View> check) throws InterruptedException {
        AppWidgetManager mgr = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        Throwable last = null;
        // 100 rounds of at least 50 ms each make the 5 s limit; each round first runs pending
        // main-looper work and then looks at the view.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View v = shadowOf(mgr).getViewFor(id);
            try {
                check.accept(v);
                Thread.sleep(100); // the drawing thread finishes the update it is applying
                return v;
            } catch (AssertionError | RuntimeException e) {
                // A failed check, or a RuntimeException because nothing is drawn yet, only means
                // another round; the last error becomes the cause of the final failure.
                last = e;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("widget " + id + " was not drawn as expected", last);
    }

    static int face(View v) {
        // The drawable resource the face image was created from, read through the drawable's
        // shadow.
        return shadowOf(((ImageView) v.findViewById(R.id.bite_img)).getDrawable()).getCreatedFromResId();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void assertLarge(View v, int face, String name, String text, String racha, String puff) {
        assertEquals(face, face(v));
        assertEquals(name, text(v, R.id.bite_name));
        assertEquals(text, text(v, R.id.bite_text));
        assertEquals(racha, text(v, R.id.bite_racha));
        assertEquals(puff, text(v, R.id.bite_puff));
    }

    /** STATE as the large layout shows it. */
    static void assertState(View v) {
        // The badge 🥇 follows the name, mood hambriento gives the hungry face, and no puff shows
        // at rest.
        assertLarge(v, R.drawable.bite_hambriento, "MORDISQUITOS 🥇", TEXT, RACHA, "");
    }

    static void assertUnlinked(View v) {
        assertLarge(v, R.drawable.bite_nuevo, "MORDISQUITOS 👋", "Open me and let's start.", "", "");
    }

    private static void assertCompact(View v, int face, String racha) {
        // Only the large layout has a name view, so its absence is how these tests tell the
        // compact layout apart.
        assertNull(v.findViewById(R.id.bite_name));
        assertEquals(face, face(v));
        assertEquals(racha, text(v, R.id.bite_racha));
    }

    @Test
    public void updateShowsTheServersStateAndCachesIt() throws Exception {
        placeLinked(STATE);
        await(1, MordisquitosWidgetTest::assertState);
        // The raw body is cached under last, exactly as the server sent it.
        assertEquals(STATE, prefs().getString("last", null));
    }

    @Test
    public void updateHangsUpOnceItHasTheBody() throws Exception {
        // A raw socket lets the test see whether the widget closes the connection after it reads
        // the body.
        try (ServerSocket api = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            prefs().edit().putString("token", "tok")
                    .putString("host", "http://127.0.0.1:" + api.getLocalPort()).commit();
            update(place(1));
            shadowOf(Looper.getMainLooper()).idle();
            api.setSoTimeout(5000);
            try (Socket s = api.accept()) {
                s.setSoTimeout(3000);
                InputStream in = s.getInputStream();
                String request = "";
                // Reads the request byte by byte up to the blank line that ends the headers; any
                // request body is left unread.
                for (int b; !request.endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) request += (char) b;
                byte[] body = STATE.getBytes(StandardCharsets.UTF_8);
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length
                        + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().write(body);
                assertEquals(-1, in.read()); // closed, not kept open for another request
            }
        }
        // The closed connection is checked first, and only then must the widget show the state it
        // received.
        await(1, MordisquitosWidgetTest::assertState);
    }

    @Test
    public void unlinkedWidgetGreetsInTheDevicesLanguage() throws Exception {
        update(place(1));
        await(1, MordisquitosWidgetTest::assertUnlinked);
    }

    @Test
    public void rejectedTokenDropsTheCache() throws Exception {
        placeLinked(STATE);
        await(1, MordisquitosWidgetTest::assertState);
        // Same widget, but with a token the server never received: the server answers 401, and the
        // widget must drop last and unlink.
        link("revoked");
        update(1);
        await(1, MordisquitosWidgetTest::assertUnlinked);
        assertNull(prefs().getString("last", null));
    }

    @Test
    public void badBodyOrNoServerShowsTheCachedState() throws Exception {
        placeLinked(STATE);
        await(1, MordisquitosWidgetTest::assertState);
        server.put("tok", "<html>oops</html>");
        // Ids 2 and 3 are new and have nothing drawn yet, so what they show must come from the
        // cache that widget 1's fetch wrote.
        update(place(2));
        await(2, MordisquitosWidgetTest::assertState);
        server.stop();
        update(place(3));
        await(3, MordisquitosWidgetTest::assertState);
    }

    @Test
    public void narrowWidgetGetsTheCompactLayout() throws Exception {
        placeLinked(STATE);
        await(1, MordisquitosWidgetTest::assertState);
        // 150 and 170 dp wide give the compact layout, and 200 dp gives the large one.
        resize(1, 150);
        await(1, v -> assertCompact(v, R.drawable.bite_hambriento, RACHA));
        // With no target the compact layout shows the text; an unknown mood shows the content face.
        server.put("tok", "{\"mood\":\"confundido\",\"text\":\"Hola\"}");
        // No update broadcast is sent, yet the new state appears, so an options change alone makes
        // the widget fetch again.
        resize(1, 170);
        await(1, v -> assertCompact(v, R.drawable.bite_contento, "Hola"));
        resize(1, 200);
        await(1, v -> assertNotNull(v.findViewById(R.id.bite_name)));
    }

    private void tap(int id, int view) {
        // Finds the view in whatever was drawn last, so the tap lands on the current layout.
        shadowOf(mgr).getViewFor(id).findViewById(view).performClick();
    }

    private void tapAndAwait(int zone, int face, String puff, int phrase) throws Exception {
        tap(1, zone);
        // The reaction replaces the text with the touch's phrase but keeps the tip, name and
        // streak line.
        await(1, v -> assertLarge(v, face, "MORDISQUITOS 🥇", ctx.getString(phrase) + "\n💡 Come fruta", RACHA, puff));
    }

    @Test
    public void pettingMakesThePetReactThenCalmDown() throws Exception {
        placeLinked(STATE);
        await(1, MordisquitosWidgetTest::assertState);
        // Pat, tickle and poke each have their own face, puff and phrase.
        tapAndAwait(R.id.zona_pat, R.drawable.bite_zen, "❤️", R.string.widget_pat);
        tapAndAwait(R.id.zona_tickle, R.drawable.bite_celebrando, "✨", R.string.widget_tickle);
        tapAndAwait(R.id.zona_poke, R.drawable.bite_enfadado, "💢", R.string.widget_poke);
        tapAndAwait(R.id.zona_pat, R.drawable.bite_zen, "❤️", R.string.widget_pat);
        tapAndAwait(R.id.zona_pat, R.drawable.bite_zen, "❤️", R.string.widget_pat);
        // The fourth touch of one zone within 5 s makes it angry.
        tapAndAwait(R.id.zona_pat, R.drawable.bite_enfadado, "💢", R.string.widget_angry);
        // Three seconds later the cached state is back, without the puff.
        await(1, MordisquitosWidgetTest::assertState);
    }

    @Test
    public void touchingASleepingPetWakesIt() throws Exception {
        placeLinked(STATE.replace("hambriento", "dormido"));
        await(1, v -> assertEquals(R.drawable.bite_dormido, face(v)));
        // A poke on a sleeping pet wakes it, with the tired face, 💤 and the wake phrase in place
        // of the poke reaction.
        tapAndAwait(R.id.zona_poke, R.drawable.bite_cansado, "💤", R.string.widget_wake);
    }

    private static void assertAppStarted() {
        // Takes the next started activity off the application's queue, so a second call sees only
        // activities started later.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openButtonAndCompactStreakLineOpenTheApp() throws Exception {
        update(place(1));
        await(1, MordisquitosWidgetTest::assertUnlinked);
        tap(1, R.id.bite_open);
        assertAppStarted();
        resize(1, 120);
        await(1, v -> assertNull(v.findViewById(R.id.bite_name)));
        // At 120 dp the layout is compact, and there the streak line itself opens the app.
        tap(1, R.id.bite_racha);
        assertAppStarted();
    }
}
