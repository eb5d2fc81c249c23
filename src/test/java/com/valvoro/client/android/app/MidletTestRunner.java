package com.valvoro.client.android.app;

import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the J2ME platform (javax.microedition midlet, lcdui, rms and io)
 * loaded inside the sandbox: Robolectric never acquires javax.* classes, and those built on
 * android.* classes then fail to link against the sandbox's android.
 */
public class MidletTestRunner extends RobolectricTestRunner {
    public MidletTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The builder starts from Robolectric's default configuration, so its own acquire and
        // instrument rules still hold under the override.
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
                new ArrayList<>(b.instrumentedPackages), b.instrumentedClasses, b.classesToNotAcquire,
                b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // Only these four J2ME packages are added to what the sandbox loads; every other
                // name still follows Robolectric's rule.
                return name.matches("javax\\.microedition\\.(midlet|lcdui|rms|io)\\..*") || super.shouldAcquire(name);
            }
        };
    }
}
