/*
 * Stand-in for an ads library object that jl1 is built from; only its type is used.
 */
package unnamed;

public class ol1 {
}
