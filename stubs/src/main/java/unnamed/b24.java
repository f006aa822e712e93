/*
 * Stand-in for a library class that ItemListHolder names as lp's type; only its type is used.
 */
package unnamed;

public class b24 {
}
