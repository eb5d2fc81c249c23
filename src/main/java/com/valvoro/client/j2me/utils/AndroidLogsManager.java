/*
 * Copies this process's logcat output into a file on external storage, on a background thread that
 * runs between start and stop. A single static instance is kept: start creates one only when none
 * exists, and stop clears the volatile started flag and drops the instance. The thread spawns
 * logcat, reads its output line by line, and writes each line into a file under /sdcard/Download.
 */
package com.valvoro.client.j2me.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Android Logs Manager
 * 
 */
public class AndroidLogsManager {
    private static final String TAG = "AndroidLogsManager";
    
    /**
     * Non-null while a reader is running. Only start and stop change it.
     */
    private static AndroidLogsManager instance = null; 
    private Thread logReadingThread = null;
    /**
     * Volatile so the reader thread sees the write made by stop.
     */
    volatile boolean started = false;
    
    private AndroidLogsManager() {
        // Set before the thread starts so that its loops run.
        started = true;
        
        logReadingThread = new Thread("logReadingThread") {
            @Override
            public void run() {
                try {
                    // Checks only that external storage is mounted. If it is not, the thread logs
                    // and exits without creating a file.
                    if (!isExternalStorageWritable()) {
                        Log.e(TAG, "Can't write to external storage");
                        
                        return;
                    }                   
                    
                    File file = new File("/sdcard/Download");                           
                    Log.d(TAG, "storage path: " + file.getAbsolutePath());
                    
                    String filepath = file.getAbsolutePath() + File.separator + "texaspoker.log"; 
                    // Opened with append false, so each start overwrites the log written by the
                    // previous run.
                    OutputStream os = new FileOutputStream(filepath, false);
                    DataOutputStream dos = new DataOutputStream(os);
                    InputStream is = getAndroidLogStream();
                    BufferedReader in = new BufferedReader(new InputStreamReader(is));
                    String s;
                    // readLine blocks on the logcat pipe, so clearing started only ends the loop
                    // once the next line arrives or the stream returns null. When the stream ends
                    // while started is still true, the outer loop spins.
                    while (started) {
                        while (started && (s = in.readLine()) != null) {
                            // writeUTF puts a two-byte length before each string's modified UTF-8
                            // bytes, so every line and every newline appears in the file with its
                            // own length prefix.
                            dos.writeUTF(s);
                            dos.writeUTF("\n");
                        }
                    }
                    os.close();
                    is.close();
                } catch (Throwable t) {
                    Log.e(TAG, "error processing logs");
                    t.printStackTrace();
                }
            }
        };
        logReadingThread.start();
    }
    
    final InputStream getAndroidLogStream() throws IOException {
        // Starts a new logcat child process, whose standard output is the stream the thread reads.
        Process process = Runtime.getRuntime().exec("logcat");
        return process.getInputStream();
    }
    
    final boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
        
    // Get the app's private downloads directory. 
    private File getStorageDir(Context context) {
        File file = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS), "");
        if (!file.mkdirs()) {
            Log.d(TAG, "Directory not created");
        }
        return file;
    }

    /**
     * Only signals the thread; it does not interrupt a readLine that is blocked.
     */
    private void finish() {
        started = false;
    }
    
    /**
     * Calling start while a reader is already running does nothing. After stop, a new instance and
     * a fresh file are created.
     */
    public static void start() {
        if (instance == null) {
            Log.d(TAG, "Starting Android Logs Manager...");
            instance = new AndroidLogsManager();
        }
    }
    
    public static void stop() {
        if (instance != null) {
            Log.d(TAG, "Stopping Android Logs Manager...");
            instance.finish();
            instance = null;
        }
    }
}
