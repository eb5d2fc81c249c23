/*
 * Wraps a JAR-style manifest so its main attributes can be read as trimmed strings, either one at
 * a time with a fallback value or all together as a Properties object.
 */
package com.valvoro.client.android.app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

public class JAD extends java.util.jar.Manifest {
    public JAD(InputStream in) throws IOException {
        super(in);
    }

    public JAD(java.util.jar.Manifest man) {
        super(man);
    }

    public String getProperty(String name, String defaultValue) {
        String value = null;

        // Attributes.getValue throws IllegalArgumentException for an invalid attribute name
        try {
            value = getMainAttributes().getValue(name);
        } catch (IllegalArgumentException iae) {
            return defaultValue;
        }
        // A missing attribute yields the fallback; a present value loses surrounding whitespace,
        // so " 1.0 " comes back as "1.0".
        return (value != null) ? value.trim() : defaultValue;
    }

    public String getProperty(String name) {
        return getProperty(name, null);
    }

    public Properties getProperties() {
        Properties properties = new Properties();

        // Each key is read back through getProperty, so the copied values are trimmed too.
        for (Iterator iterator = this.getMainAttributes().keySet().iterator(); iterator.hasNext(); ) {
            String key = iterator.next().toString();

            properties.put(key, getProperty(key));
        }

        return properties;
    }

}
