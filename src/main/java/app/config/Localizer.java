/*
 * Looks texts up by key from a table loaded once, on first use, from the MIDlet's resource. Free
 * text has each `_key` token swapped for its text, and arguments fill {n} slots.
 */
package app.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Turns `_key` tokens into text, from the table the MIDlet carries as /texts.txt: one "key=text"
 * a line, "\n" for a line break and {0}, {1}... for arguments. A key that the table lacks stays
 * as it is.
 */
public final class Localizer {
    private static Hashtable texts;

    private Localizer() {
    }

    /**
     * Synchronized so the table is loaded once even if two threads ask first together.
     */
    private static synchronized Hashtable texts() {
        if (texts == null) {
            texts = new Hashtable();
            // A missing resource gives null here. The reader then throws NullPointerException,
            // caught below, which leaves an empty table so every key comes back as itself.
            InputStream in = Localizer.class.getResourceAsStream("/texts.txt");
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    int at = line.indexOf('=');
                    // Skips comment lines and lines with no key before the '='.
                    if (at > 0 && !line.startsWith("#")) {
                        // The two characters backslash and n in the file become a real line break.
                        texts.put(line.substring(0, at), replace(line.substring(at + 1), "\\n", "\n"));
                    }
                }
                reader.close();
            } catch (IOException e) {
                DeviceInfo.getLogger().error("texts: " + e);
            } catch (NullPointerException e) {
                DeviceInfo.getLogger().error("texts: " + e);
            }
        }
        return texts;
    }

    /** The text of the key. */
    public static String localize(String key) {
        String text = (String) texts().get(key);
        // A key not in the table comes back unchanged, underscore included.
        return text != null ? text : key;
    }

    /** The text of the key with {i} replaced by args[i], localized too when localizeArgs. */
    public static String localize(String key, String[] args, boolean localizeArgs) {
        String text = localize(key);
        for (int i = 0; i < args.length; i++) {
            // With text "Hi {0}" and args {"7"}, the result is "Hi 7". A slot with no argument
            // stays as "{n}".
            text = replace(text, "{" + i + "}", localizeArgs ? localizeText(args[i]) : args[i]);
        }
        return text;
    }

    /** Free text with each `_key` token (an underscore, then letters and digits) localized. */
    public static String localizeText(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer out = new StringBuffer();
        int i = 0;
        while (i < text.length()) {
            // The key runs from the underscore to the last letter or digit, so "_ok!" looks up
            // "_ok" and keeps "!".
            int start = text.indexOf('_', i);
            if (start == -1) {
                break;
            }
            int end = start + 1;
            while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
                end++;
            }
            out.append(text.substring(i, start));
            // An underscore followed by no letter or digit is kept as a plain "_".
            out.append(end > start + 1 ? localize(text.substring(start, end)) : "_");
            i = end;
        }
        return out.append(text.substring(i)).toString();
    }

    /** The text with every "from" replaced by "to". */
    public static String replace(String text, String from, String to) {
        StringBuffer out = new StringBuffer();
        int i = 0;
        // Searching resumes after each match, so a "to" containing "from" is not replaced again:
        // replace("aa", "a", "ab") gives "abab".
        for (int at = text.indexOf(from); at != -1; at = text.indexOf(from, i)) {
            out.append(text.substring(i, at)).append(to);
            i = at + from.length();
        }
        return out.append(text.substring(i)).toString();
    }
}
