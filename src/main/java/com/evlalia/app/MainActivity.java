/*
 * Hosts the Capacitor app, registering WidgetBridge and WorkoutAudio before super.onCreate starts
 * the bridge, so both are available from startup.
 */
package com.evlalia.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(WidgetBridge.class);
        registerPlugin(WorkoutAudio.class);
        super.onCreate(savedInstanceState);
    }
}
