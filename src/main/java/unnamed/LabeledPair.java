/*
 * Mutable holder that tags two PairValue fields, primary and secondary, with a name.
 */
package unnamed;

public final class LabeledPair {
    public String name;
    public PairValue primary;
    public PairValue secondary;

    public LabeledPair(String name, PairValue primary, PairValue secondary) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
    }
}
