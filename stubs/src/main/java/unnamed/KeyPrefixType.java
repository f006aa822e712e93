/*
 * Stand-in for the crypto library's output prefix type of a key.
 */
package unnamed;

public enum KeyPrefixType {
    TINK, LEGACY, RAW, CRUNCHY
}
