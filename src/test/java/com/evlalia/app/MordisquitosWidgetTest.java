package com.evlalia.app;

import static org.junit.Assert.assertEquals;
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

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MordisquitosWidgetTest {
    static final String STATE = "{\"mood\":\"hambriento\",\"text\":\"Tengo hambre\",\"tip\":\"Come fruta\","
            + "\"badge\":\"🥇\",\"target\":4,\"streak_weeks\":3,\"sessions_this_week\":2}";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
    private WidgetApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new WidgetApiServer(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Places a widget on the home screen, as the launcher does. */
    static int place(int id) {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(ctx))
                .bindAppWidgetId(id, new ComponentName(ctx, MordisquitosWidget.class));
        return id;
    }

    /** The launcher's update broadcast for these widgets. */
    private void update(int... ids) {
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(ctx, MordisquitosWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    /** The launcher resizes a widget: new options, then the options-changed broadcast. */
    private void resize(int id, int minWidthDp) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidthDp);
        mgr.updateAppWidgetOptions(id, options);
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setClass(ctx, MordisquitosWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
    }

    /** Places widget 1 linked to the stand-in, which holds this state, and waits for its face. */
    private View placeLinked(String state, int face) throws InterruptedException {
        server.put("tok", state);
        link("tok");
        update(place(1));
        return awaitFace(1, face);
    }

    private void link(String token) {
        prefs().edit().putString("token", token).putString("host", server.url()).commit();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MordisquitosWidget.PREFS, 0);
    }

    /** Lets the widget's threads and broadcasts run until its view passes the check (5 s at most). */
    static View await(int id, Predicate<View> check) throws InterruptedException {
        AppWidgetManager mgr = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View v = shadowOf(mgr).getViewFor(id);
            if (v != null && check.test(v)) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("widget " + id + " was not drawn as expected");
    }

    static View awaitFace(int id, int face) throws InterruptedException {
        return await(id, v -> face(v) == face);
    }

    static int face(View v) {
        return shadowOf(((ImageView) v.findViewById(R.id.bite_img)).getDrawable()).getCreatedFromResId();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void assertUnlinked(View v) {
        assertEquals(R.drawable.bite_nuevo, face(v));
        assertEquals("MORDISQUITOS 👋", text(v, R.id.bite_name));
        assertEquals("", text(v, R.id.bite_racha));
    }

    @Test
    public void updateShowsTheServersStateAndCachesIt() throws Exception {
        View v = placeLinked(STATE, R.drawable.bite_hambriento);
        assertEquals("Tengo hambre\n💡 Come fruta", text(v, R.id.bite_text));
        assertEquals("MORDISQUITOS 🥇", text(v, R.id.bite_name));
        assertEquals("🔥 3  ·  📅 2/4", text(v, R.id.bite_racha));
        assertEquals(STATE, prefs().getString("last", null));
    }

    @Test
    public void unlinkedWidgetGreetsInTheDevicesLanguage() throws Exception {
        update(place(1));
        View v = awaitFace(1, R.drawable.bite_nuevo);
        assertUnlinked(v);
        assertEquals("Open me and let's start.", text(v, R.id.bite_text));
    }

    @Test
    public void rejectedTokenDropsTheCache() throws Exception {
        placeLinked(STATE, R.drawable.bite_hambriento);
        link("revoked");
        update(1);
        assertUnlinked(awaitFace(1, R.drawable.bite_nuevo));
        assertNull(prefs().getString("last", null));
    }

    @Test
    public void badBodyOrNoServerShowsTheCachedState() throws Exception {
        placeLinked(STATE, R.drawable.bite_hambriento);
        server.put("tok", "<html>oops</html>");
        update(place(2));
        assertEquals("Tengo hambre\n💡 Come fruta", text(awaitFace(2, R.drawable.bite_hambriento), R.id.bite_text));
        server.stop();
        update(place(3));
        assertEquals("🔥 3  ·  📅 2/4", text(awaitFace(3, R.drawable.bite_hambriento), R.id.bite_racha));
    }

    @Test
    public void narrowWidgetGetsTheCompactLayout() throws Exception {
        placeLinked(STATE, R.drawable.bite_hambriento);
        resize(1, 150);
        View v = await(1, w -> w.findViewById(R.id.bite_name) == null);
        assertEquals("🔥 3  ·  📅 2/4", text(v, R.id.bite_racha));
        // With no target the compact layout shows the text; an unknown mood shows the content face.
        server.put("tok", "{\"mood\":\"confundido\",\"text\":\"Hola\"}");
        resize(1, 170);
        v = awaitFace(1, R.drawable.bite_contento);
        assertEquals("Hola", text(v, R.id.bite_racha));
        resize(1, 200);
        await(1, w -> w.findViewById(R.id.bite_name) != null);
    }

    private static View tap(int id, int view) throws InterruptedException {
        View v = await(id, w -> w.findViewById(view) != null);
        v.findViewById(view).performClick();
        return v;
    }

    private View tapAndAwait(int id, int zone, int face, String puff, int phrase) throws Exception {
        tap(id, zone);
        View v = await(id, w -> face(w) == face && text(w, R.id.bite_puff).equals(puff));
        assertEquals(ctx.getString(phrase) + "\n💡 Come fruta", text(v, R.id.bite_text));
        return v;
    }

    @Test
    public void pettingMakesThePetReactThenCalmDown() throws Exception {
        placeLinked(STATE, R.drawable.bite_hambriento);
        tapAndAwait(1, R.id.zona_pat, R.drawable.bite_zen, "❤️", R.string.widget_pat);
        tapAndAwait(1, R.id.zona_tickle, R.drawable.bite_celebrando, "✨", R.string.widget_tickle);
        tapAndAwait(1, R.id.zona_poke, R.drawable.bite_enfadado, "💢", R.string.widget_poke);
        tapAndAwait(1, R.id.zona_pat, R.drawable.bite_zen, "❤️", R.string.widget_pat);
        tapAndAwait(1, R.id.zona_pat, R.drawable.bite_zen, "❤️", R.string.widget_pat);
        // The fourth touch of one zone within 5 s makes it angry.
        tapAndAwait(1, R.id.zona_pat, R.drawable.bite_enfadado, "💢", R.string.widget_angry);
        // Three seconds later the cached state is back, without the puff.
        View v = await(1, w -> face(w) == R.drawable.bite_hambriento && text(w, R.id.bite_puff).isEmpty());
        assertEquals("Tengo hambre\n💡 Come fruta", text(v, R.id.bite_text));
    }

    @Test
    public void touchingASleepingPetWakesIt() throws Exception {
        placeLinked(STATE.replace("hambriento", "dormido"), R.drawable.bite_dormido);
        tapAndAwait(1, R.id.zona_poke, R.drawable.bite_cansado, "💤", R.string.widget_wake);
    }

    @Test
    public void openButtonAndCompactStreakLineOpenTheApp() throws Exception {
        update(place(1));
        tap(1, R.id.bite_open);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        resize(1, 120);
        await(1, w -> w.findViewById(R.id.bite_name) == null);
        tap(1, R.id.bite_racha);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
