/*
 * Hosts a J2ME MIDlet inside an Android activity. It picks the MIDlet dex jar in the assets that
 * best fits the real screen size and copies it to private storage. It then loads the class named
 * in the jar manifest through a DexClassLoader and drives the MIDlet's start, pause and destroy
 * calls from the activity lifecycle. The first constructed instance becomes the static default;
 * setup and cleanup run only for it. It also serves the MidletToolkit calls (UI handler,
 * invokeAndWait, resource lookup, screen size), starts and forwards lifecycle events to ad SDKs
 * switched on by boolean resources, and caches analytics trackers. onCreate must set the handler,
 * event thread and screen size before onResume loads the MIDlet, because loading reads them.
 */
package com.valvoro.client.android.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.appodeal.ads.Appodeal;
import com.chartboost.sdk.Chartboost;
import com.valvoro.client.j2me.authentication.google.GpHelper;
import com.valvoro.client.j2me.services.advertisement.adcolony.AdColonyV4VCListenerImpl;
import com.valvoro.client.j2me.services.advertisement.appodeal.AppodealBridgeImpl;
import com.valvoro.client.j2me.services.advertisement.chartboost.ChartboostDelegateImpl;
import com.valvoro.client.j2me.services.advertisement.supersonic.SupersonicMediationVideoNetwork;
import com.valvoro.client.j2me.services.advertisement.unityads.UnityAdsListenerImpl;
import com.valvoro.client.j2me.services.advertisement.vungle.EventListenerImpl;
import com.valvoro.client.j2me.services.geolocation.GeoLocationClient;
import com.valvoro.client.j2me.services.money.google.GoogleBillingService;
import com.jirbo.adcolony.AdColony;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import dalvik.system.DexClassLoader;

import j2ab.android.media.MonitoredActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import unnamed.AnalyticsProvider;
import unnamed.AnalyticsTracker;
import unnamed.EventHitBuilder;
import unnamed.MidletToolkit;
import unnamed.ScreenViewHitBuilder;

public class J2ABMIDletActivity extends MonitoredActivity implements MidletToolkit {
    /**
     * The hex hash code tells apart log lines from different instances, since a duplicate instance
     * can exist briefly before it finishes itself.
     */
    public final String LOG_TAG = "J2ABMIDletActivity " + Integer.toHexString(hashCode());

    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
    }

    /**
     * Lazily filled by the synchronized getTracker, holding at most one tracker per TrackerName.
     */
    HashMap<TrackerName, AnalyticsTracker> mTrackers = new HashMap<TrackerName, AnalyticsTracker>();

    /**
     * Monitor shared by invokeAndWait and handed to the MIDlet through setSynchronizationMutex, so
     * MIDlet code and runnables posted through invokeAndWait hold the same lock.
     */
    final Object lockObj = new Object();
    /**
     * Set by the constructor when null and cleared in onDestroy of that same instance; finish,
     * onDestroy and onStop compare against it to decide whether to clean up.
     */
    public static J2ABMIDletActivity DEFAULT_ACTIVITY;
	private static final String TAG = "DeviceInfoSettings";

    private static final String MANIFEST_PROPERTIES = "manifest";
    private static final String JAD_PROPERTIES = "jad";
    private static final int BUF_SIZE = 8192;
    private static final String MIDLET_PROPERTY = "MIDlet-1";

    /**
     * Created in onCreate on the UI thread, so runnables posted to it run on that thread; null in
     * an instance that finished itself early.
     */
    private Handler handler;
    /**
     * Recorded in onCreate so invokeAndWait can tell when it is already on the UI thread and must
     * not block.
     */
    private Thread eventThread;
    private DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Full display size, which may be larger than the metrics values when the real-size query
     * succeeds; getMidletDexJar uses it to choose a jar.
     */
    private int realScreenWidth, realScreenHeight;

    /**
     * Static, so the MIDlet outlives a recreated activity; onResume creates a new one only while
     * this is null.
     */
    static MIDlet midlet;

    GpHelper gpHelper;

    protected View contentView;

	private static final String SYSTEM_ERR = "System.err";
    private static final String SYSTEM_OUT = "System.out";

    SupersonicMediationVideoNetwork ssMediationVideoNetwork;

    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(View contentView) {
        // The view is also kept so getContentView can return it.
        super.setContentView(contentView);
        this.contentView = contentView;
    }

    public MIDlet getMIDlet() {
        return midlet;
    }

    /**
     * @return the handler
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void invokeAndWait(final Runnable runnable) {
        // On the UI thread the runnable runs inline, because posting and waiting there would block
        // the thread that has to run it.
        if (Thread.currentThread() == eventThread) {
            //just run
            runnable.run();
        } else {
            // post to the UI thread and block until the runnable has finished;
            // this can hang if the UI thread waits for a monitor held by the calling thread

            final boolean[] done = new boolean[1];
            // The wrapper needs lockObj before it can run, and the caller holds lockObj from
            // before the post until wait releases it, so notifyAll cannot fire before the caller
            // waits.
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    synchronized (lockObj) {
                        runnable.run();
                        done[0] = true;
                        lockObj.notifyAll();
                    }
                }
            };

            synchronized (lockObj) {
                handler.post(run);
                try {
                    // The loop re-checks the flag so a spurious wakeup does not return before the
                    // runnable has finished.
                    while (!done[0]) {
                        lockObj.wait();
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, so the method can return before the
                    // runnable has run.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the first line of /proc/version and matches it against a regex with four groups:
     * kernel release, build user with an optional host part cut at its first dot, build number,
     * and everything after the build number. The result is "release\nuser build\nrest". A regex
     * mismatch or an IOException gives "Unavailable".
     */
    private String getFormattedKernelVersion() {
        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/version"), 256);
            try {
                String rawKernelVersion = br.readLine();
                // Example:
                // Linux version 3.0.31-g6fb96c9 (android-build@xxx.xxx.xxx.xxx.com) \
                //     (gcc version 4.6.x-xxx 20120106 (prerelease) (GCC) ) #1 SMP PREEMPT \
                //     Thu Jun 28 11:02:39 PDT 2012

                final String PROC_VERSION_REGEX =
                    "\\w+\\s+" + /* ignore: Linux */
                    "\\w+\\s+" + /* ignore: version */
                    "([^\\s]+)\\s+" + /* group 1: 3.0.31-g6fb96c9 */
                    "\\(([^\\s@]+(?:@[^\\s.]+)?)[^)]*\\)\\s+" + /* group 2: (xxxxxx@xxxxx.constant) */
                    "\\((?:[^(]*\\([^)]*\\))?[^)]*\\)\\s+" + /* ignore: (gcc ..) */
                    "([^\\s]+)\\s+" + /* group 3: #26 */
                    "(?:PREEMPT\\s+)?" + /* ignore: PREEMPT (optional) */
                    "(.+)"; /* group 4: date */

                // The optional PREEMPT part is matched only right after the build number, so
                // tokens such as SMP in front of it end up in group 4.
                Pattern p = Pattern.compile(PROC_VERSION_REGEX);
                Matcher m = p.matcher(rawKernelVersion);
                if (!m.matches()) {
                    Log.e(TAG, "Regex did not match on /proc/version: " + rawKernelVersion);
                    return "Unavailable";
                } else if (m.groupCount() < 4) {
                    Log.e(TAG, "Regex match on /proc/version only returned " + m.groupCount()
                            + " groups");
                    return "Unavailable";
                } else {
                    return (new StringBuilder(m.group(1)).append("\n").append(
                            m.group(2)).append(" ").append(m.group(3)).append("\n")
                            .append(m.group(4))).toString();
                }
            } finally {
                // Closed in finally so the file handle is released on both the normal return and
                // the "Unavailable" return.
                br.close();
            }
        } catch (IOException e) {
            Log.e(TAG,
                    "IO Exception when getting kernel version for Device Info screen",
                    e);

            return "Unavailable";
        }
    }

    public J2ABMIDletActivity() {
        super();

        // Only an instance created while no default exists becomes the default (the default's
        // onDestroy clears it). Any other instance finishes itself in onCreate and skips the
        // cleanup in finish, onDestroy and onStop.
        if (DEFAULT_ACTIVITY == null) {
            DEFAULT_ACTIVITY = this;
        }

        // The kernel string holds newlines, so microedition.platform becomes a multi-line value
        // such as "Model/Release/kernel=release\nuser build\nrest".
        final String version = Build.MODEL + "/" + Build.VERSION.RELEASE + "/kernel=" + getFormattedKernelVersion();
        System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()platform=" + version);
        // Set before any MIDlet is loaded, so MIDlet code that calls System.getProperty already
        // sees these values.
        System.setProperty("microedition.platform", version);

        System.setProperty("microedition.locale", Locale.getDefault().toString());

        System.setProperty("fileconn.dir.photos", "file://sdcard");

        System.setProperty("microedition.pim.version", "1.0");

        System.setProperty("supports.video.capture", "true");
        System.setProperty("video.snapshot.encodings", "encoding=png encoding=jpeg");
    }

    /**
     * Logs the asset names under path and recurses into each one by appending its name directly to
     * path.
     */
    private void list(String path, AssetManager am) throws IOException {
        final String[] list = am.list(path);
        Log.v(this.getClass().getName(), "found " + list.length + " assets for " + path);
        for (int i = 0; i < list.length; i++) {
            String node = list[i];
            Log.v(this.getClass().getName(), "asset " + i + "=" + node);
            list(path + node, am);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "isTaskRoot()=" + isTaskRoot());
        // A duplicate instance finishes at once, so its handler, SDKs and gpHelper stay unset.
        if (DEFAULT_ACTIVITY != this) {
            finish();
        } else {

            // Written under "appRunning" in the "AppRunChecker" preferences; finish writes false
            // for the default instance.
            storeAppRunningFlag(true);

            // Called before any content view is set, as Android requires for window features.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = getWindow();
            window.setFormat(PixelFormat.TRANSPARENT);
            window.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

            // Must run before onResume, whose background thread calls getMidletDexJar and reads
            // the real screen size.
            initScreenSize();

            // Handler() binds to the looper of the calling thread, which is the UI thread here.
            handler = new Handler();
            eventThread = Thread.currentThread();

            GeoLocationClient.init();

            // Each ad SDK starts only when its boolean resource is true; onStart, onResume,
            // onPause, onStop and onDestroy check the same flags before forwarding to it.
            if (isChartboostEnabled()) {
                Chartboost.startWithAppId(
                        this,
                        getString(R.string.chartboost_app_id),
                        getString(R.string.chartboost_app_signature));

                ChartboostDelegateImpl chartboostDelegateImpl = ChartboostDelegateImpl.getInstance();
                Chartboost.setDelegate(chartboostDelegateImpl);

                Chartboost.onCreate(this);
            }
            if (isAdColonyEnabled()) {
                // Call AdColony.configure() and AdColony.addV4VCListener() during Activity.onCreate()
                AdColony.configure(this, "", getString(R.string.adcolony_app_id), getString(R.string.adcolony_zone_ids));

                // Optional V4VC event listener
                AdColony.addV4VCListener(AdColonyV4VCListenerImpl.getInstance());
            }

            if (isVungleEnabled()) {
                // Initialize the Vungle Publisher SDK
                VunglePub.getInstance().init(this, this.getString(R.string.vungle_app_id));
                // Set the Vungle Event Listener
                EventListener vungleListener = EventListenerImpl.getInstance();

                VunglePub.getInstance().setEventListeners(vungleListener);
            }

            if (isUnityAdsEnabled()) {
                UnityAds.initialize(this, getString(R.string.unity_ads_app_id), UnityAdsListenerImpl.getInstance());
            }

            // Assigned even when the network is disabled, because onPause and onResume call
            // isEnabled on it for every default instance.
            ssMediationVideoNetwork = SupersonicMediationVideoNetwork.getInstance();
            if (ssMediationVideoNetwork.isEnabled(this)) {
                ssMediationVideoNetwork.init(this);
            }

            if (isAppodealEnabled()) {
                // The four networks are switched off before Appodeal.initialize, so they are
                // excluded from its mediation.
                Appodeal.disableNetwork(this, "chartboost");
                Appodeal.disableNetwork(this, "applovin");
                Appodeal.disableNetwork(this, "cheetah");
                Appodeal.disableNetwork(this, "flurry");
                Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", 1 | 128);
                Appodeal.disableLocationPermissionCheck();
            }

            this.gpHelper = GpHelper.getInstance(this);
        }
    }

    /**
     * Each of these flags is read from resources on every call, so it is fixed by the build's
     * resource values.
     */
    public boolean isOguryEnabled() {
        return getResources().getBoolean(R.bool.is_ogury_enabled);
    }

    public boolean isAppodealEnabled() {
        return getResources().getBoolean(R.bool.is_appodeal_enabled);
    }

    public boolean isAdToAppEnabled() {
        return getResources().getBoolean(R.bool.is_adtoapp_enabled);
    }

    boolean isChartboostEnabled() {
        return getResources().getBoolean(R.bool.is_chartboost_enabled);
    }

    boolean isAdColonyEnabled() {
        return getResources().getBoolean(R.bool.is_adcolony_enabled);
    }

    boolean isVungleEnabled() {
        return getResources().getBoolean(R.bool.is_vungle_enabled);
    }

    boolean isUnityAdsEnabled() {
        return getResources().getBoolean(R.bool.is_unityads_enabled);
    }

    /**
     * Non-null only while a background MIDlet creation is running; onResume starts no second one
     * meanwhile, and the thread clears it in finally.
     */
    Thread createMidletThread;

    /**
     * Runs on the background thread from onResume. It starts MidletService, picks the jar, reads
     * its manifest into JAD properties and takes the class name from MIDlet-1. It copies the jar
     * into the private "dex" directory and loads it with a DexClassLoader that writes optimized
     * output to "outdex". It sets the static MIDlet defaults, then instantiates the class. Any
     * failure is thrown as a RuntimeException, which the caller's thread catches and prints.
     */
    MIDlet createMIDlet() {
        Intent service = new Intent(this, MidletService.class);
        this.startService(service);

        String midletDexJarName = getMidletDexJar();

        Properties props = new Properties();


        JarInputStream jis = null;

        // load jad
        try {
            // Only the manifest is read from the jar here; the finally block closes the stream on
            // success and on failure.
            jis = new JarInputStream(getAssets().open(midletDexJarName));
            Manifest manifest = jis.getManifest();
            JAD jad = new JAD(manifest);
            props = jad.getProperties();
        } catch (Exception e) {
            throw new RuntimeException("Error loading manifest from midlet's jar file", e);
        } finally {
            // close manifest stream
            if (jis != null) {
                try {
                    jis.close();
                } catch (IOException e) {
                }
            }
        }

        // MIDlet-1 holds "name, icon, class", so index 2 is the class: "Game, /g.png,
        // com.example.GameMidlet" gives "com.example.GameMidlet". A missing property or fewer than
        // three parts throws and aborts creation.
        String midletClassName = props.getProperty(MIDLET_PROPERTY).split(",")[2].trim();

        // Record stores are keyed by the MIDlet class name, so MIDlets with different class names
        // keep their records apart.
        RecordStore.setApplicationName(midletClassName);

        File outDexFile = new File(getDir("dex", 0), midletDexJarName);
        // DexClassLoader needs a file path, so the asset jar is first copied to a real file,
        // overwriting any earlier copy.
        prepareDex(outDexFile, midletDexJarName);
        File optimizedDexOutputPath = getDir("outdex", 0);
        // The app's class loader is the parent, so lookups go to it first and the MIDlet resolves
        // the javax.microedition classes from the app.
        DexClassLoader dexClassLoader = new DexClassLoader(outDexFile.getAbsolutePath(),
                optimizedDexOutputPath.getAbsolutePath(), null, getClassLoader());

        // create midlet
        MIDlet.DEFAULT_ACTIVITY = this;
        // The static defaults are set before newInstance, so code run by the MIDlet's constructor
        // can already reach the activity, toolkit and properties.
        MIDlet.DEFAULT_TOOLKIT = this;
        MIDlet.DEFAULT_APPLICATION_PROPERTIES = props;

        try {
            System.out.println(">> loading midlet class");
            // Passing true runs the class's static initializers now, on this background thread.
            Class midletClass = Class.forName(midletClassName, true, dexClassLoader);
            System.out.println("midletClass=" + midletClass);
            System.out.println(">> creating instance of midlet class");
            MIDlet midlet = (MIDlet)midletClass.newInstance();
            System.out.println("midlet=" + midlet);

            try {
                // getMethod throws when there is no public setSynchronizationMutex(Object), and
                // the catch only prints it, so such MIDlets still load without the shared lock.
                Method method = midlet.getClass().getMethod("setSynchronizationMutex", Object.class);
                if (method != null) {
                    method.invoke(midlet, lockObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Scales come from the manifest keys Font-Small-Scale, Font-Medium-Scale and
            // Font-Large-Scale; a missing or non-numeric value leaves that size unchanged.
            setFontSize(Font.SIZE_SMALL, (String)props.get("Font-Small-Scale"));
            setFontSize(Font.SIZE_MEDIUM, (String)props.get("Font-Medium-Scale"));
            setFontSize(Font.SIZE_LARGE, (String)props.get("Font-Large-Scale"));

            return midlet;
        } catch (Exception e) {
            throw new RuntimeException("unable to load class " + midletClassName, e);
        }
    }

    /**
     * One candidate jar with the width and height parsed from the first "WxH" in its name.
     */
    private class MidletJarDescr {
        String midletJar;
        int screenWidth;
        int screenHeight;

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + screenWidth + "x" + screenHeight + " " + midletJar + "}@" + Integer.toHexString(hashCode());
        }
    }

    /**
     * Sorts the candidates by width and then height, starts from the smallest, and moves to each
     * later one that fits within the real screen and is at least as wide. Jars 240x320, 480x800
     * and 720x1280 on a 540x960 screen give 480x800. If none fits, the smallest is used. An empty
     * list, or a name without "WxH", throws.
     */
    private String getMidletDexJar() {
        final List<String> availableMidletsJars = getAssetsListByRegExp("", "midlet_dex_.*\\.jar");
        System.out.println("availableMidletsJars=" + availableMidletsJars);
        final Pattern p = Pattern.compile("(\\d+)x(\\d+)");
        MidletJarDescr[] mjd = new MidletJarDescr[availableMidletsJars.size()];
        for (int i = 0; i < mjd.length; i++) {
            String midletJarDexName = availableMidletsJars.get(i);
            final Matcher m = p.matcher(midletJarDexName);
            m.find();
            MidletJarDescr md = new MidletJarDescr();
            md.midletJar = midletJarDexName;
            md.screenWidth = Integer.valueOf(m.group(1));
            md.screenHeight = Integer.valueOf(m.group(2));
            mjd[i] = md;
        }

        System.out.println("Before sorting mjd=" + Arrays.toString(mjd));
        // Ascending order lets the forward scan end on the widest jar that fits; within one width,
        // the taller jar that fits comes later and wins.
        Arrays.sort(mjd, new Comparator<MidletJarDescr>() {
            @Override
            public int compare(MidletJarDescr lhs, MidletJarDescr rhs) {
                int res = lhs.screenWidth - rhs.screenWidth;
                return res == 0 ? (lhs.screenHeight - rhs.screenHeight) : res;
            }
        }); // Sort the array in ascending order
        System.out.println("After sorting mjd=" + Arrays.toString(mjd));
        final int width = getRealScreenWidth();
        final int height = getRealScreenHeight();

        MidletJarDescr matched = mjd[0];
        for (int i = 1; i < mjd.length; i++) {
            MidletJarDescr candidate = mjd[i];
            if (candidate.screenWidth <= width
                    && candidate.screenHeight <= height
                    && candidate.screenWidth >= matched.screenWidth) {
                matched = candidate;
            }
        }
        System.out.println("Screen size: " + width + "x" + height);
        System.out.println("Matched MidletJarDescriptor=" + matched);

        return matched.midletJar;
    }

    /**
     * Returns the names directly under path that match regExp as a whole, since matches() is used
     * and not find(). An IOException is printed and whatever was collected is returned, possibly
     * an empty list.
     */
    List<String> getAssetsListByRegExp(String path, String regExp) {
        List<String> res = new ArrayList<String>();
        try {
            String[] assetsList = getAssets().list(path);
            System.out.println("assetsList=" + Arrays.toString(assetsList));
            Pattern midletDexJarPattern = Pattern.compile(regExp);
            for (String asset : assetsList) {
                if (midletDexJarPattern.matcher(asset).matches()) {
                    res.add(asset);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Copies the asset to destFile in chunks of BUF_SIZE bytes. It returns true only when the
     * whole copy was written and flushed without an IOException, and false otherwise.
     */
    private boolean prepareDex(File destFile, String initialAssetsFileJar) {
        boolean isReady = false;
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                bis = new BufferedInputStream(getAssets().open(initialAssetsFileJar), BUF_SIZE);
                bos = new BufferedOutputStream(new FileOutputStream(destFile), BUF_SIZE);
                int l;
                byte[] buf = new byte[BUF_SIZE];
                while ((l = bis.read(buf, 0, BUF_SIZE)) > 0) {
                    bos.write(buf, 0, l);
                }
                bos.flush();
                isReady = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed even when the copy failed, and close errors are ignored
                // so they cannot hide the result.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                    }
                }
            }
        return isReady;
    }

    /**
     * Parses the scale as a float and passes it on for the given Font size; "1.5" gives
     * Font.setFontScale(size, 1.5f). A null value is only logged, and an unparsable one is
     * ignored.
     */
    private void setFontSize(int size, String fontSizeScale) {
        System.out.println(">>>J2ABMIDletActivity.setFontSize()");
        if (fontSizeScale != null) {
            try {
                float smallFontScale = Float.valueOf(fontSizeScale);
                System.out.println(">>>J2ABMIDletActivity.setFontSize() scale=" + smallFontScale);
                Font.setFontScale(size, smallFontScale);
            } catch (NumberFormatException e) {
                //ignore
            }
        } else {
            System.out.println(">>>J2ABMIDletActivity.setFontSize() is absent");
        }
    }

    @Override
    public void finish() {
        // Only the default instance cleans up; a duplicate that finishes itself in onCreate must
        // not cancel notifications, stop MidletService or clear the running flag of the live
        // instance.
        if (DEFAULT_ACTIVITY == this) {
            //app is closing, cleaning
            System.out.println("finish()");
            try {
                NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();

                Intent service = new Intent(this, MidletService.class);
                this.stopService(service);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Outside the try, so the flag is cleared even if cancelling notifications or stopping
            // the service throws.
            storeAppRunningFlag(false);
        }
        super.finish();
    }

    private void storeAppRunningFlag(boolean isAppRunning) {
        final SharedPreferences prefs = getSharedPreferences("AppRunChecker", 0);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("appRunning", isAppRunning);
        // commit writes synchronously, so the flag is stored before finish continues.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        Log.d(LOG_TAG, "onDestroy()");
        System.out.println(">>>J2ABMIDletActivity.onDestroy()isFinishing()=" + isFinishing());
        // Clearing DEFAULT_ACTIVITY at the end lets the next constructed instance become the
        // default.
        if (DEFAULT_ACTIVITY == this) {
            //app is closing, cleaning
            destroyMIDlet();

            if (googleBillingService != null) {
                googleBillingService.onDestroy();
                googleBillingService = null;
            }

            if (isChartboostEnabled()) {
                Chartboost.onDestroy(this);
            }
            DEFAULT_ACTIVITY = null;
        }
        // gpHelper is set only in the default instance's onCreate, so for a duplicate it stays
        // null and this call is skipped.
        if (gpHelper != null) {// not only if isFinishing
            gpHelper.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Static because it acts on the static MIDlet. midlet is cleared only after doDestroyApp(true)
     * succeeds; on failure the exception is wrapped and rethrown and midlet keeps its value.
     */
    static void destroyMIDlet() {
        try {
            if (midlet != null) {
                midlet.doDestroyApp(true);
                midlet = null;
            }
        } catch (Exception e) {
            throw new RuntimeException("unable to destroy", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(LOG_TAG, "onActivityResult()");
        // The billing service sees the result first; gpHelper always receives it afterwards.
        if (googleBillingService != null) {
            googleBillingService.onActivityResult(requestCode, resultCode, data);
        }
        gpHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "onPause()");
        try {
            // The MIDlet is paused before the activity's own onPause; onResume starts it again
            // through doStartApp.
            if (midlet != null) {
                midlet.doPauseApp();
            }
            // A finishing activity also clears notifications and stops MidletService here, the
            // same steps finish takes for the default instance.
            if (isFinishing()) {
                try {
                    NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();

                    Intent service = new Intent(this, MidletService.class);
                    this.stopService(service);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("unable to freeze app", e);
        }
        super.onPause();
        // Ad SDKs are paused only after super.onPause, and each one only when its flag is set.
        if (isChartboostEnabled()) {
            Chartboost.onPause(this);
        }
        if (isAdColonyEnabled()) {
            AdColony.pause();
        }
        if (isVungleEnabled()) {
            VunglePub.getInstance().onPause();
        }
        if (ssMediationVideoNetwork.isEnabled(this)) {
            ssMediationVideoNetwork.onPause(this);
        }
    }

    /**
     * Starts from the display metrics, then on API 17 and up asks getRealSize through reflection;
     * on API 14 to 16 it calls getRawWidth and getRawHeight the same way. If reflection fails, the
     * metrics values are kept. With metrics at 1080x1794 and a real size of 1080x1920, the real
     * fields hold 1080x1920 while getScreenHeight still returns 1794.
     */
    void initScreenSize() {
        Log.d(LOG_TAG, "Initializing screen size...");
        final Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        int realW = metrics.widthPixels;
        int realH = metrics.heightPixels;

        int sdkInt = Build.VERSION.SDK_INT;
        Log.d(LOG_TAG, "SDK_INT=" + sdkInt);

        if(sdkInt >= 17){
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                realW = realSize.x;
                realH = realSize.y;
                Log.w(LOG_TAG, "getRealSize(): " + realSize);
            }catch (Exception ex) {
                Log.w(LOG_TAG, "Can't determine realSize of the screen", ex);
            }
        } else if (sdkInt >= 14) {
            try {
                realW = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                realH = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception ex) {
                Log.w(LOG_TAG, "Can't determine realSize of the screen", ex);
            }
        }

        realScreenWidth = realW;
        realScreenHeight = realH;

        Log.d(LOG_TAG, "realScreenWidth=" + realScreenWidth);
        Log.d(LOG_TAG, "realScreenHeight=" + realScreenHeight);
    }

    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "onResume()");
        super.onResume();

        System.out.println(">>>J2ABMIDletActivity.onResume()createMidletThread=" + createMidletThread);
        // Nothing runs while finishing or while a creation thread is active, which also skips the
        // ad SDK resume calls below in those cases.
        if (!isFinishing() && createMidletThread == null) {
            System.out.println(">>>J2ABMIDletActivity.onResume()midlet=" + midlet);
            if (midlet == null) {
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()getWindowManager()=" + getWindowManager());
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()getWindowManager().getDefaultDisplay()=" + getWindowManager().getDefaultDisplay());

                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics=" + metrics);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.density=" + metrics.density);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.densityDpi=" + metrics.densityDpi);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.scaledDensity=" + metrics.scaledDensity);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.widthPixels=" + metrics.widthPixels);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.heightPixels=" + metrics.heightPixels);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.xdpi=" + metrics.xdpi);
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()metrics.ydpi=" + metrics.ydpi);

                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()getRealScreenWidth()=" + getRealScreenWidth());
                System.out.println(">>>J2ABMIDletActivity.J2ABMIDletActivity()getRealScreenHeight()=" + getRealScreenHeight());

                // the midlet is loaded and started on a background thread
                createMidletThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Loading does asset I/O and class loading, so it runs here and not on
                            // the UI thread. If createMIDlet throws, midlet stays null and the
                            // finally block clears the thread field, so a later onResume tries
                            // again.
                            midlet = createMIDlet();
                            midlet.setActivity(J2ABMIDletActivity.this);
                            midlet.setToolkit(J2ABMIDletActivity.this);
                            if (midlet != null) {
                                midlet.doStartApp();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            createMidletThread = null;
                        }
                    }
                };
                createMidletThread.start();
            } else {
                // An existing MIDlet, for example after onPause, is resumed with doStartApp, and
                // any error there is only printed.
                try {
                    midlet.doStartApp();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (isChartboostEnabled()) {
                Chartboost.onResume(this);
            }
            if (isAdColonyEnabled()) {
                AdColony.resume(this);
            }
            if (isVungleEnabled()) {
                VunglePub.getInstance().onResume();
            }
            if (ssMediationVideoNetwork.isEnabled(this)){
                ssMediationVideoNetwork.onResume(this);
            }
            if (isAppodealEnabled()) {
                AppodealBridgeImpl.onResume();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK goes to the listener of the first BACK command on the current MIDlet screen. When
        // there is no current screen, the key goes to super, which ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(midlet);
            Displayable current = display.getCurrent();
            if (current != null) {
                for (Command command : current.getCommands()) {
                    if (command.getCommandType() == Command.BACK) {
                        CommandListener commandListener = current.getCommandListener();
                        commandListener.commandAction(command, current);
                        return true;
                    }
                }
                // the key is consumed even when the current screen has no back command
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a dotted name onto the generated R class: "drawable.icon" reads the static int
     * R$drawable.icon, and "a.b.c" walks from R$a into a nested class whose name ends in "$b" and
     * then reads field c. A name with no dot, an unknown class or an unknown field throws a
     * RuntimeException.
     */
    @Override
    public int getResourceId(String filePathName) {
        String[] clazzAndField = filePathName.split("\\.");
        if (clazzAndField.length > 1) {
            // The first segment is appended with "$" to R's canonical name, the binary form of a
            // nested class, so Class.forName can load it.
            String clazzName = R.class.getCanonicalName() + "$" + clazzAndField[0];
            Class<?> clazz = null;
            try {
                clazz = Class.forName(clazzName);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("no class " + clazzName + " for resource " + filePathName);
            }

            for (int i = 1; i < clazzAndField.length; i++) {
                String clazzSuffix = clazzAndField[i];
                if (i < clazzAndField.length - 1) {
                    final Class<?>[] classes = clazz.getDeclaredClasses();
                    Class<?> nextClazz = null;
                    for (Class<?> nestedClazz : classes) {
                        if (nestedClazz.getName().endsWith("$" + clazzSuffix)) {
                            nextClazz = nestedClazz;
                            break;
                        }
                    }
                    if (nextClazz == null) {
                        throw new RuntimeException("no class " + filePathName + "(" + clazzSuffix + ") in " + clazz.getName());
                    } else {
                        clazz = nextClazz;
                    }
                } else {
                    try {
                        Field field = clazz.getField(clazzSuffix);
                        // getInt(null) reads a static field, which R fields are.
                        return field.getInt(null);
                    } catch (Exception e) {
                        throw new RuntimeException("no field " + clazzSuffix + " in " + clazz.getName());
                    }
                }
            }
        }
        throw new RuntimeException("no resource " + filePathName);
    }

    public int getRealScreenWidth() {
        return realScreenWidth;
    }

    public int getRealScreenHeight() {
        return realScreenHeight;
    }

    /**
     * Height from the display metrics, which can be smaller than getRealScreenHeight.
     */
    @Override
    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    @Override
    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    @Override
    public View inflate(int layout) {
        // With a null root and attachToRoot false, the inflated view is returned unattached for
        // the caller to place.
        return getLayoutInflater().inflate(layout, null, false);
    }

    private GoogleBillingService googleBillingService;

    /**
     * Whatever service is set here receives onActivityResult calls and is destroyed and cleared in
     * the default instance's onDestroy.
     */
    public void setGoogleBillingService(GoogleBillingService billingService) {
        googleBillingService = billingService;
    }

    @Override
    protected void onStart() {
        Log.d(LOG_TAG, "onStart()");
        super.onStart();
        // Any instance connects on start, but onStop disconnects only for the default instance.
        GeoLocationClient.connectInstance();
        if (isChartboostEnabled()) {
            Chartboost.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        Log.d(LOG_TAG, "onStop()");
        super.onStop();

        if (DEFAULT_ACTIVITY == this) {
            GeoLocationClient.disconnectInstance();
            if (isChartboostEnabled()) {
                Chartboost.onStop(this);
            }
        }
    }

    /**
     * Synchronized so two threads cannot create the same tracker twice. APP_TRACKER and
     * ECOMMERCE_TRACKER are built from XML resources and GLOBAL_TRACKER from the ga_trackingId
     * string; later calls return the cached object.
     */
    public synchronized AnalyticsTracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            AnalyticsProvider analytics = AnalyticsProvider.getInstance(this);
            AnalyticsTracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.createTrackerFromResource(R.xml.app_tracker);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.createTrackerForId(getString(R.string.ga_trackingId));
            } else {
                t = analytics.createTrackerFromResource(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);
            // Enable all automatic activity tracking
            t.autoActivityTracking = true;
        }
        return mTrackers.get(trackerId);
    }

    public AnalyticsTracker getTracker() {
        return getTracker(TrackerName.APP_TRACKER);
    }

    /**
     * Sets the screen name on the shared app tracker and then sends a screen view hit that carries
     * it.
     */
    public void sendAnalyticsScreenShowEvent(String displayableName) {
        // Get tracker.
        AnalyticsTracker t = getTracker();

        // Set screen name.
        // Where path is a String representing the screen name.
        t.set("&cd", displayableName);

        // Send a screen view.
        t.send(
                new ScreenViewHitBuilder()
                        .build());

        // This screen name value will remain set on the tracker and sent with
        // hits until it is set to a new value or to null.
    }

    /**
     * The label key is always set, even to null; the value key is added only when value is
     * non-null, so 5L becomes "5".
     */
    public void sendAnalyticsEvent(String category, String action, String label, Long value) {
        EventHitBuilder eventBuilder = new EventHitBuilder(category, action);
        eventBuilder.set("&el", label);
        if (value != null) {
            eventBuilder.set("&ev", Long.toString(value));
        }

        AnalyticsTracker tracker = getTracker();

        tracker.send(eventBuilder.build());
    }

    @Override
    public void onBackPressed() {
        Log.d(LOG_TAG, "onBackPressed()");
        // With Chartboost on, it gets the back press first, and the default handling runs only
        // when Chartboost returns false.
        if (!isChartboostEnabled()) {
            super.onBackPressed();
        } else {
            if (!Chartboost.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    public void showInterstitial(final String adType) {
        if (isAdToAppEnabled()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public void showInterstitial() {
        if (isAdToAppEnabled()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

}
