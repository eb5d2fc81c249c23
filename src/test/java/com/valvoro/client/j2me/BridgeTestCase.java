package com.valvoro.client.j2me;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collection;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.MidletTestRunner;
import com.valvoro.client.j2me.authentication.google.GpHelper;

/** The running app, and bridges made by their class names as the MIDlet makes them. */
@RunWith(MidletTestRunner.class)
public abstract class BridgeTestCase {
    protected J2ABMIDletActivity activity;

    @Before
    public void startApp() throws Exception {
        setStatic(GpHelper.class, "instance", null);  // the singleton of a new process
        // setup runs create, start and resume, so the app is running before any bridge is made.
        activity = Robolectric.buildActivity(J2ABMIDletActivity.class).setup().get();
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    protected static <T> T bridge(String className) throws Exception {
        // The class needs a public no-argument constructor. A T that does not match fails with
        // ClassCastException where the result is assigned.
        return (T) Class.forName(className).newInstance();
    }

    /** A listener that writes each call it hears into heard, as "method arg arg". */
    protected static <T> T listener(Class<T> type, Collection<String> heard) {
        // Every call returns null, so a listener method with a primitive return type would throw
        // NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // args is null for a call without arguments, which leaves just the method name. A null
            // argument is written as "null".
            for (Object arg : args != null ? args : new Object[0]) {
                call.append(' ').append(arg);
            }
            // Tests whose answers come from other threads pass a LinkedBlockingQueue for heard.
            heard.add(call.toString());
            return null;
        }));
    }

    /** Sets a static field, as a new process of the app would find it. */
    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // A null target works only for a static field. An instance field throws
        // NullPointerException here.
        field.set(null, value);
    }
}
