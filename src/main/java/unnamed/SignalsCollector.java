/*
 * Wraps a SignalGenerator that is created once, possibly on a background task, and forwards signal
 * queries and input events to it. The constructor starts creation. run builds the generator from
 * the request, then always counts down readyLatch and drops the request. The query methods block
 * on the latch and return an empty string if the wait is interrupted or creation left no
 * generator. Input events that arrive before the generator exists are queued in pendingEvents and
 * replayed in arrival order before the next forwarded call.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.zzs;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@KeepAnnotation
public final class SignalsCollector implements SignalGenerator, Runnable {
    /**
     * Each queued entry is either a one-element array holding a MotionEvent or a three-element
     * array holding the pointer event's ints.
     */
    private final List<Object[]> pendingEvents;
    private final AtomicReference<SignalGenerator> signalGenerator;
    private zzs request;
    /**
     * Counted down exactly once, in run's finally block, whether or not creation succeeded.
     */
    CountDownLatch readyLatch;

    public SignalsCollector(final zzs zzsVar) {
        this.pendingEvents = new Vector();
        this.signalGenerator = new AtomicReference();
        this.readyLatch = new CountDownLatch(1);
        this.request = zzsVar;
        SdkInitializer.init();
        // Off the main thread the generator is created right away, otherwise in the background
        if (DeviceCapabilities.isMainThread()) {
            TaskExecutor.submit(this);
            return;
        }
        run();
    }

    private static Context unwrapContext(Context context) {
        Context applicationContext;
        // Falls back to the given context when the config flag is off or the application context
        // is null.
        if (ServiceLocator.getSignalCollector().get(ConfigKeys.useApplicationContext).booleanValue() && (applicationContext = context.getApplicationContext()) != null) {
            return applicationContext;
        }
        return context;
    }

    @Override
    public final void run() {
        try {
            final ConfigKey<Boolean> configKey = ConfigKeys.signalsGateEnabled;
            // Passes true when the gate flag is off; when the flag is on, the value comes from the
            // request's RF.VJ.
            final boolean enabled = !ServiceLocator.getSignalCollector().get(configKey).booleanValue() || this.request.RF.VJ;
            final SignalGenerator generator = SignalsFactory.create(this.request.RF.Mc, unwrapContext(this.request.context), enabled);
            this.signalGenerator.set(generator);
            return;
        } finally {
            this.readyLatch.countDown();
            this.request = null;
        }
    }

    private boolean awaitReady() {
        boolean b;
        try {
            this.readyLatch.await();
            b = true;
            return b;
        } catch (InterruptedException ex) {
            Logger.error("Interrupted during GADSignals creation.", ex);
            b = false;
            return b;
        }
    }

    private void flushPendingEvents() {
        if (!this.pendingEvents.isEmpty()) {
            for (final Object[] o : this.pendingEvents) {
                // The array length tells which kind of event was queued; an entry of any other
                // length is skipped.
                if (o.length == 1) {
                    this.signalGenerator.get().recordMotionEvent((MotionEvent) o[0]);
                } else if (o.length == 3) {
                    this.signalGenerator.get().recordPointerEvent((int) o[0], (int) o[1], (int) o[2]);
                }
            }
            // Clearing after the replay keeps each queued event from being delivered twice.
            this.pendingEvents.clear();
        }
    }

    @Override
    public final String getQuerySignals(final Context context, String content) {
        // Blocks the caller until run has finished.
        if (!this.awaitReady()) {
            return "";
        }
        if (this.signalGenerator.get() == null) {
            return "";
        }
        this.flushPendingEvents();
        return this.signalGenerator.get().getQuerySignals(unwrapContext(context), content);
    }

    @Override
    public final void recordPointerEvent(final int n, final int n2, final int n3) {
        // Before creation finishes, events are queued rather than dropped. Once the generator
        // exists, the backlog is replayed first so that events keep their order.
        if (this.signalGenerator.get() != null) {
            this.flushPendingEvents();
            this.signalGenerator.get().recordPointerEvent(n, n2, n3);
        } else {
            this.pendingEvents.add(new Object[]{n, n2, n3});
        }
    }

    @Override
    public final void recordMotionEvent(MotionEvent motionEvent) {
        if (this.signalGenerator.get() != null) {
            this.flushPendingEvents();
            this.signalGenerator.get().recordMotionEvent(motionEvent);
            return;
        }
        this.pendingEvents.add(new Object[]{motionEvent});
    }

    @Override
    public final String getSignals(final Context context) {
        if (!this.awaitReady()) {
            return "";
        }
        if (this.signalGenerator.get() == null) {
            return "";
        }
        this.flushPendingEvents();
        return this.signalGenerator.get().getSignals(unwrapContext(context));
    }
}
