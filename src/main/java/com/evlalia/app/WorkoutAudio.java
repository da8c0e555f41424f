package com.evlalia.app;

import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

/** The app's workout-audio plugin, registered by MainActivity; no caller uses a method of it yet. */
@CapacitorPlugin(name = "WorkoutAudio")
public class WorkoutAudio extends Plugin {
}
