/*
 * Maps each KeyPrefixType constant's ordinal to a fixed case number from 1 to 4, which is the
 * lookup a Java switch over that enum uses. Any ordinal with no entry stays 0.
 */
package unnamed;

public final class KeyTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

    static {
        // Each entry has its own try. A constant missing from the enum at run time then raises
        // NoSuchFieldError for that entry alone, and the other entries are still filled.
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
