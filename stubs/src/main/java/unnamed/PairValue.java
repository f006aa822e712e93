/*
 * Stand-in for a library value that LabeledPair holds; only its type is used.
 */
package unnamed;

public class PairValue {
}
