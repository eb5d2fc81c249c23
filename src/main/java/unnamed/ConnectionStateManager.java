/*
 * Keeps the current ConnectionState in a volatile field and forwards connect, disconnect and API
 * calls to it, so behavior changes when that state object is swapped. Work from other threads
 * travels as StateTask messages through StateHandler on the given looper, and it runs only if the
 * state it was built for is still current. restartState and blockingConnect share the lock and
 * connectedCondition. A blocking caller waits while the state is a ConnectingState and wakes on
 * signalAll. It then reports success, the stored failure or a default error.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ConnectionStateManager implements ConnectionController {
    final ClientSettings settings;
    final Context mContext;
    final ConnectionCallbacks listener;
    /**
     * Volatile so that isConnected and isConnecting can read it without the lock. restartState
     * replaces it while holding the lock.
     */
    volatile ConnectionState state;
    /**
     * Cleared each time disconnect reports success, so results from one connection are not carried
     * into the next.
     */
    final Map<ClientKey<?>, ConnectionResult> connectionResults;
    int pendingCount;
    final Lock lock;
    final StateHandler handler;
    final ClientCallbackRegistry clientCallbacks;
    /**
     * Set by restartState. blockingConnect returns it when the wait ends without a connection and
     * uses code 13 while it is null.
     */
    private ConnectionResult failureResult = null;
    final Map<ClientKey<?>, Client> clients;
    /**
     * Made from the shared lock, so await and signalAll must run while that lock is held.
     */
    final Condition connectedCondition;
    final ClientBuilder<? extends SecondaryClient, SecondaryClientOptions> clientBuilder;
    final ClientHost apiClient;
    final Map<ApiDescriptor<?>, Integer> apiClientIds;

    public ConnectionStateManager(Context context, ClientHost host, Lock lock, Looper looper, ClientSettings clientSettings,
                                  Map<ClientKey<?>, Client> clientMap, ClientCallbackRegistry callbackRegistry,
                                  Map<ApiDescriptor<?>, Integer> apiIds, ClientBuilder<? extends SecondaryClient, SecondaryClientOptions> builder, ArrayList<ApiCallbackHolder> callbackHolders,
                                  ConnectionCallbacks connectionCallbacks) {
        this.connectionResults = new HashMap<>();
        this.mContext = context;
        this.lock = lock;
        this.settings = clientSettings;
        this.clients = clientMap;
        this.clientCallbacks = callbackRegistry;
        this.apiClientIds = apiIds;
        this.clientBuilder = builder;
        this.apiClient = host;
        this.listener = connectionCallbacks;
        // Each callback holder gets a back reference to this manager before the handler and the
        // first state are created.
        Iterator<ApiCallbackHolder> it = callbackHolders.iterator();
        while (it.hasNext()) {
            it.next().manager = this;
        }
        // Messages sent to this handler are processed on the given looper's thread, which is where
        // posted StateTasks run.
        this.handler = new StateHandler(this, looper);
        this.connectedCondition = lock.newCondition();
        this.state = new DisconnectedState(this);
    }

    @Override
    public final void interruptConnection() {
        // Acts only on a ConnectedState whose active flag is set. It clears the flag, tells the
        // host it is inactive, then disconnects that state. A second call finds the flag false and
        // does nothing.
        if (isConnected()) {
            ConnectedState connected = (ConnectedState) this.state;
            if (connected.active) {
                connected.active = false;
                connected.manager.apiClient.setActive(false);
                connected.disconnect();
            }
        }
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        String concat = str + "  ";
        // Each API name is printed followed by its client's own dump, indented two more spaces
        // than the prefix.
        for (ApiDescriptor<?> api : this.apiClientIds.keySet()) {
            printWriter.append(str).append(api.mName).println(":");
            this.clients.get(api.getClientKey()).dump(concat, printWriter);
        }
    }

    @Override
    public final <A extends Client, R extends ApiResult, T extends ApiCall<R, A>> T submitRequest(T task) {
        return this.state.submitCall(task);
    }

    /**
     * Message code 1 is the one StateHandler treats as a StateTask. The task runs later on the
     * handler's looper thread, not on the caller's thread.
     */
    final void post(StateTask task) {
        Message message = this.handler.obtainMessage(1, task);
        this.handler.sendMessage(message);
    }

    @Override
    public final boolean removeCallback(Cancellable cancellable) {
        return false;
    }

    @Override
    public final <A extends Client, T extends ApiCall<? extends ApiResult, A>> T enqueueRequest(T task) {
        return this.state.enqueueCall(task);
    }

    @Override
    public final void connect() {
        this.state.connect();
    }

    @Override
    public final boolean disconnect() {
        // The state decides whether anything was disconnected. Only then are the stored per-client
        // results dropped.
        boolean disconnect = this.state.disconnect();
        if (disconnect) {
            this.connectionResults.clear();
        }
        return disconnect;
    }

    /**
     * Under the lock it records the result for blockingConnect, installs a fresh DisconnectedState
     * and calls its begin. It then wakes every waiter. failureResult is stored before signalAll,
     * so woken threads already see it.
     */
    final void restartState(ConnectionResult connectionResult) {
        this.lock.lock();
        try {
            this.failureResult = connectionResult;
            this.state = new DisconnectedState(this);
            this.state.begin();
            this.connectedCondition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        return this.state instanceof ConnectedState;
    }

    @Override
    public final boolean isConnecting() {
        return this.state instanceof ConnectingState;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final ConnectionResult blockingConnect() {
        // connect runs outside the lock. The loop then rechecks isConnecting after every wakeup,
        // which also covers spurious ones.
        connect();
        this.lock.lock();
        try {
            while (isConnecting()) {
                try {
                    this.connectedCondition.await();
                } catch (InterruptedException e) {
                    // Restores the caller's interrupt flag and gives up with error code 15 instead
                    // of waiting any longer.
                    Thread.currentThread().interrupt();
                    return new ConnectionResult(15, null);
                }
            }
            // Once no longer connecting, returns ConnectionResult.aiX if connected, else the
            // recorded failure, else a new result with code 13.
            return isConnected() ? ConnectionResult.aiX : this.failureResult != null ? this.failureResult : new ConnectionResult(13, null);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Holds the lock, so the state sees the suspension without interleaving with restartState or a
     * running StateTask.
     */
    public final void onConnectionSuspended(int i) {
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(i);
        } finally {
            this.lock.unlock();
        }
    }
}
