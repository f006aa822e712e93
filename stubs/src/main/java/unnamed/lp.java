/*
 * Stand-in for a library class that ItemListHolder holds; only its type is used.
 */
package unnamed;

public class lp<T> {
}
