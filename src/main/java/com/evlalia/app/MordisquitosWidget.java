/*
 * Runs a home-screen pet widget: onUpdate, option changes and refreshAll all go through load,
 * which on a worker thread calls fetch for the server state and views to build each widget's
 * RemoteViews. Taps on the three touch zones come back as ACTION_TOUCH broadcasts into onReceive,
 * which derives a reaction from a short touch history, shows it for three seconds and then redraws
 * the cached state. The PREFS file holds the token and host, the last good server response under
 * "last" and the touch history under "hist". A null state object renders the "nuevo" face.
 */
package com.evlalia.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Bite!, la mascota en la pantalla de inicio.
 *
 * Muestra la carita (mood) y el mensaje de /api/widget. Tocar a Bite!
 * (zona pat/poke/tickle) hace que la carita reaccione unos segundos;
 * si insistes, se enfada. Las reacciones se calculan localmente con el
 * historial de toques en SharedPreferences. Fuera de red muestra el
 * último estado cacheado.
 */
public class MordisquitosWidget extends AppWidgetProvider {

    /**
     * Preference file shared with WidgetBridge, which writes the token and host here.
     */
    static final String PREFS = "mordisquitos";
    static final String ACTION_TOUCH = "com.evlalia.app.WIDGET_TOUCH";

    /** Toques locales -> reacción: 4 toques en la misma zona en 5 s =
     *  enfadado; dormido = despertar. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the custom touch action is handled here; every other broadcast goes to the base
        // provider's dispatch.
        if (!ACTION_TOUCH.equals(intent.getAction())) {
            super.onReceive(context, intent);
            return;
        }
        final Context ctx = context.getApplicationContext();
        final AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
        final int id = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // goAsync keeps the broadcast alive after onReceive returns; the worker thread releases it
        // in its finally block.
        final PendingResult pr = goAsync();

        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONObject lastState = cached(sp);
        // A sleeping cached mood turns any tap into "wake", whatever zone was touched.
        String zone = (lastState != null && "dormido".equals(
                lastState.optString("mood")))
                ? "wake" : String.valueOf(intent.getStringExtra("zona"));

        long now = System.currentTimeMillis();
        // History records are zone@millis joined by ';', and only records younger than 5000 ms are
        // kept on rewrite. An empty history splits into one empty record, which fails the length
        // check and is skipped.
        StringBuilder hist = new StringBuilder();
        // Count starts at 1 for the current tap. Example: three earlier "poke" records within 5 s
        // give count 4, so this tap is angry.
        int count = 1;
        for (String rec : sp.getString("hist", "").split(";")) {
            String[] zt = rec.split("@");
            if (zt.length == 2 && now - Long.parseLong(zt[1]) < 5000L) {
                hist.append(rec).append(";");
                if (zt[0].equals(zone)) count++;
            }
        }
        hist.append(zone).append("@").append(now);
        sp.edit().putString("hist", hist.toString()).apply();

        final boolean angry = count >= 4;
        final String finalZone = angry ? "angry" : zone;
        // Any zone other than pat, tickle or wake, including poke, maps to the "enfadado" mood and
        // the 💢 puff.
        final String mood = finalZone.equals("pat") ? "zen"
                : finalZone.equals("tickle") ? "celebrando"
                : finalZone.equals("wake") ? "cansado" : "enfadado";
        final String puff = finalZone.equals("pat") ? "❤️"
                : finalZone.equals("tickle") ? "✨"
                : finalZone.equals("wake") ? "💤" : "💢";
        // The phrase is a string resource named widget_ plus the zone, looked up by name at run
        // time.
        final String phrase = ctx.getString(ctx.getResources().getIdentifier(
                "widget_" + finalZone, "string", ctx.getPackageName()));

        new Thread(() -> {
            // The cached state is copied through toString so adding mood and text leaves lastState
            // untouched for the redraw after the pause; with no cache the reaction starts from an
            // empty object.
            try {
                // Reacción local al instante, con el estado cacheado.
                JSONObject reacted = lastState == null
                        ? new JSONObject()
                        : new JSONObject(lastState.toString());
                reacted.put("mood", mood).put("text", phrase);
                mgr.updateAppWidget(id, views(ctx, mgr, id, reacted, puff));
                Thread.sleep(3000);
                // Restoring with a null lastState draws the "nuevo" face.
                mgr.updateAppWidget(id, views(ctx, mgr, id, lastState, ""));
            } catch (Exception ignored) {
            } finally {
                pr.finish();
            }
        }).start();
    }

    /**
     * Returns the last cached server response, or null when none was stored or it fails to parse.
     */
    static JSONObject cached(SharedPreferences sp) {
        try {
            String raw = sp.getString("last", null);
            return raw == null ? null : new JSONObject(raw);
        } catch (Exception e) {
            return null;
        }
    }

    /** Recarga todos los widgets ya colocados. */
    static void refreshAll(Context ctx) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
        int[] ids = mgr.getAppWidgetIds(new ComponentName(
                ctx, MordisquitosWidget.class));
        // A fresh instance works because load uses no instance state; the null PendingResult is
        // for calls made outside a broadcast.
        if (ids.length > 0) {
            new MordisquitosWidget().load(ctx, mgr, ids, null);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        // The pending result from goAsync is finished by load once the widgets are drawn.
        load(context, mgr, ids, goAsync());
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager mgr,
                                          int id, Bundle newOptions) {
        // A size change redraws only that widget, letting views switch between the small and large
        // layouts.
        load(context, mgr, new int[]{id}, goAsync());
    }

    /**
     * Network access runs on a new thread; one fetched state is drawn into every id, but each id
     * gets its own RemoteViews because the layout depends on that widget's size. The finally
     * finishes pr even if drawing throws, and a null pr is skipped.
     */
    void load(Context context, AppWidgetManager mgr, int[] ids, PendingResult pr) {
        final Context ctx = context.getApplicationContext();
        new Thread(() -> {
            try {
                JSONObject s = fetch(ctx);
                for (int id : ids) mgr.updateAppWidget(id, views(ctx, mgr, id, s, ""));
            } finally {
                if (pr != null) pr.finish();
            }
        }).start();
    }

    /**
     * Returns null when unlinked or on 401, the parsed body on 200, and the cached state for any
     * other status, network failure or parse error.
     */
    static JSONObject fetch(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        String host = sp.getString("host", "https://app.mascota.example");
        if (token.isEmpty()) return null; // sin vincular -> carita "nuevo"
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection)
                    new URL(host + "/api/widget?token=" + token).openConnection();
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            int code = c.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // With the cache dropped, later touches also fall back to the "nuevo" state until
                // a new token is set.
                sp.edit().remove("last").apply(); // token rechazado
                return null;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = c.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The body is read in 4 KB chunks and stored only after it parses, so an
                // unparsable body never replaces the cache.
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
                String raw = bos.toString("UTF-8");
                JSONObject s = new JSONObject(raw);
                sp.edit().putString("last", raw).apply();
                return s;
            }
        } catch (Exception ignored) {
            // sin red / parse error -> el último estado cacheado
        } finally {
            if (c != null) c.disconnect(); // also closes the body stream and the socket
        }
        return cached(sp);
    }

    static RemoteViews views(Context ctx, AppWidgetManager mgr, int id,
                             JSONObject s, String puff) {
        Bundle opts = mgr.getAppWidgetOptions(id);
        // Widths under 180 dp count as small; a missing minimum width defaults to 250, the large
        // layout.
        boolean small = opts.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250) < 180;
        RemoteViews v = new RemoteViews(ctx.getPackageName(),
                small ? R.layout.widget_bite_small : R.layout.widget_bite);

        // A state without a mood key shows "contento".
        String mood = s == null ? "nuevo" : s.optString("mood", "contento");
        String text = s == null ? hola() : s.optString("text", "");
        int target = s == null ? 0 : s.optInt("target", 0);
        // The streak line appears only with a positive weekly target; for streak 3, 2 sessions and
        // target 4 it reads "🔥 3  ·  📅 2/4".
        String racha = target > 0
                ? "🔥 " + s.optInt("streak_weeks") + "  ·  📅 "
                        + s.optInt("sessions_this_week") + "/" + target
                : "";

        // Moods map to drawables named bite_ plus the mood; an unknown mood yields id 0 and falls
        // back to bite_contento.
        int imgRes = ctx.getResources().getIdentifier(
                "bite_" + mood, "drawable", ctx.getPackageName());
        v.setImageViewResource(R.id.bite_img,
                imgRes != 0 ? imgRes : R.drawable.bite_contento);
        if (small) {
            // The small layout has one text line: the streak when there is one, otherwise the
            // message.
            v.setTextViewText(R.id.bite_racha, racha.isEmpty() ? text : racha);
        } else {
            String badge = s == null ? "👋" : s.optString("badge", "");
            v.setTextViewText(R.id.bite_name, "MORDISQUITOS " + badge);
            // A JSON null tip counts as empty, so the hint line is appended only for a real tip.
            String tip = s == null || s.isNull("tip") ? "" : s.optString("tip", "");
            v.setTextViewText(R.id.bite_text, tip.isEmpty() ? text : text + "\n💡 " + tip);
            v.setTextViewText(R.id.bite_racha, racha);
        }
        v.setTextViewText(R.id.bite_puff, puff);

        // Las zonas de "acariciar" mandan broadcasts locales (cada una
        // un PendingIntent distinto por id y zona).
        int[] zoneViews = {R.id.zona_pat, R.id.zona_poke, R.id.zona_tickle};
        String[] zoneNames = {"pat", "poke", "tickle"};
        for (int i = 0; i < zoneViews.length; i++) {
            Intent it = new Intent(ctx, MordisquitosWidget.class)
                    .setAction(ACTION_TOUCH)
                    .putExtra("zona", zoneNames[i])
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // Request code id*10+i keeps each widget's three zones apart, e.g. widget 7 uses 70,
            // 71 and 72; extras alone do not make PendingIntents differ, so a shared code would
            // let FLAG_UPDATE_CURRENT overwrite another zone's extras.
            PendingIntent pi = PendingIntent.getBroadcast(ctx, id * 10 + i, it,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            v.setOnClickPendingIntent(zoneViews[i], pi);
        }
        Intent open = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Tapping opens the app's launch activity, through the streak view on the small layout and
        // through bite_open on the large one.
        v.setOnClickPendingIntent(small ? R.id.bite_racha : R.id.bite_open,
                PendingIntent.getActivity(ctx, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return v;
    }

    /**
     * Greeting for the unlinked state, chosen by the default locale's language; any unlisted
     * language gets the Spanish text.
     */
    static String hola() {
        switch (Locale.getDefault().getLanguage()) {
            case "en": return "Open me and let's start.";
            case "fr": return "Ouvre-moi et on commence.";
            case "it": return "Aprimi e cominciamo.";
            case "pt": return "Abre-me e começamos.";
            case "de": return "Öffne mich und los geht's.";
            case "nl": return "Open me en we beginnen.";
            case "ca": return "Obre'm i comencem.";
            case "gl": return "Ábreme e empezamos.";
            default:   return "Ábreme y empezamos.";
        }
    }
}
