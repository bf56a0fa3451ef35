/*
 * For each version string, the test sets java.version, loads JavaVersion into a new class loader
 * with no parent and reads the static majorVersion from that copy. It then puts the real property
 * back so later tests see it.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

/** majorVersion read from both forms of "java.version", each in a fresh class loader. */
public class JavaVersionTest {

    private static int majorVersionFor(String version) throws Exception {
        String saved = System.getProperty("java.version");
        URL classes = JavaVersion.class.getProtectionDomain().getCodeSource().getLocation();
        System.setProperty("java.version", version);
        // With a null parent the loader cannot hand the request to the test's own loader, so
        // JavaVersion is defined again rather than reused.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
            return loader.loadClass("app.runtime.JavaVersion").getField("majorVersion").getInt(null);
        } finally {
            System.setProperty("java.version", saved);
        }
    }

    @Test
    public void legacyAndModernVersionStrings() throws Exception {
        assertEquals(8, majorVersionFor("1.8.0_292"));
        assertEquals(17, majorVersionFor("17.0.2"));
    }
}
