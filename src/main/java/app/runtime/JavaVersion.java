package app.runtime;

/**
 * Holds the running Java major version, computed once when the class loads.
 */
public class JavaVersion {
    public static final int majorVersion = determineMajorVersion();
    private static int determineMajorVersion() {
        String property = System.getProperty("java.version");
        // Splits on dots, underscores and dashes, so "1.8.0_292" gives 1, 8, 0, 292, "17.0.2" gives
        // 17, 0, 2 and "21-ea" gives 21, ea.
        String[] parts = property.split("[._-]");
        int firstNumber = Integer.parseInt(parts[0]);
        // "1.x" style versions keep the major number in the second part
        return (firstNumber == 1 && parts.length > 1) ? Integer.parseInt(parts[1]) : firstNumber;
    }
}
