/*
 * Declares an IInterface whose calls may each throw RemoteException. Five of the six take a
 * version int and two strings; three of those add a payload and return a Bundle, and two return an
 * int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallInterface extends IInterface {
    public Bundle callWithBundle(int version, String name, String type, Bundle bundle) throws RemoteException;

    public Bundle callWithString(int version, String name, String type, String value) throws RemoteException;

    public Bundle callWithStrings(int version, String name, String type, String value, String extra) throws RemoteException;

    public boolean setEnabled(boolean enabled) throws RemoteException;

    public int queryCode(int version, String name, String type) throws RemoteException;

    public int queryResult(int version, String name, String type) throws RemoteException;
}
