package com.evlalia.app;

import android.content.Context;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Puente para el widget Bite!: la app guarda aquí la vinculación
 * (token + host) para que la carita de la pantalla de inicio pueda
 * refrescar sola estando la app cerrada.
 */
@CapacitorPlugin(name = "WidgetBridge")
public class WidgetBridge extends Plugin {
    @PluginMethod
    public void set(PluginCall call) {
        // These are the same preferences the widget reads. A missing token stores an empty string,
        // and the widget then treats itself as unlinked.
        getContext().getSharedPreferences(MordisquitosWidget.PREFS, Context.MODE_PRIVATE).edit()
                .putString("token", call.getString("token", ""))
                .putString("host", call.getString("host",
                        "https://app.mascota.example"))
                .apply();
        // This redraws placed widgets right away using the new link.
        MordisquitosWidget.refreshAll(getContext());
        call.resolve();
    }
}
