/*
 * Contract for an object that drives a client connection. It starts, stops and interrupts the
 * connection, and reports whether it is connected or still connecting. It can block until the
 * outcome is known, and it accepts API calls either submitted or enqueued. ConnectionStateManager
 * implements it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ConnectionController {
    public void connect();

    public boolean disconnect();

    public void onResume();

    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    public boolean isConnected();

    public boolean isConnecting();

    public ConnectionResult blockingConnect();

    public <A extends Client, R extends ApiResult, T extends ApiCall<R, A>> T submitRequest(T request);

    public <A extends Client, T extends ApiCall<? extends ApiResult, A>> T enqueueRequest(T request);

    public boolean removeCallback(Cancellable cancellable);

    public void interruptConnection();
}
