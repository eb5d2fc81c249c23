/*
 * MIDlet lifecycle entry point that routes start, pause and destroy to the app's Dispatcher and
 * Preferences.
 */
package com.valvoro.client.j2me;

import app.config.Dispatcher;
import app.config.Preferences;
import app.config.ShellStartThread;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet (MIDlet-1): the first start shows the app from its own thread (ShellStartThread),
 * later starts resume it. Pausing stops the ticks and saves the settings; destroying it also
 * ends the MIDlet for the host.
 */
public class ShellMIDlet extends MIDlet {
    /**
     * Set by the first startApp and never cleared, so every later startApp resumes instead of
     * starting a second thread.
     */
    private boolean started;

    @Override
    protected void startApp() {
        if (!started) {
            started = true;
            new ShellStartThread(this).start();
        } else {
            Dispatcher.resume();
        }
    }

    @Override
    protected void pauseApp() {
        Dispatcher.pause();
        Preferences.flush();
    }

    @Override
    public void destroyApp(boolean unconditional) {
        // Goes through pauseApp so the ticks stop and the settings are flushed before
        // notifyDestroyed.
        pauseApp();
        notifyDestroyed();
    }
}
