/*
 * Stand-in for a futures-library marker that TaskSubmitter takes; only its type is used.
 */
package unnamed;

public interface jk2 {
}
