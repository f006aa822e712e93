/*
 * Zero marks a value that was not measured, so a failed test reads the same as a measured 0.
 */
package unnamed;

/**
 * The value a ping, download or upload figure keeps when nothing was measured.
 */
public class Measurement {
    public static final double UNSET = 0.0D;
}
