/*
 * Stand-in for a library class that ItemListHolder extends; only its type is used.
 */
package unnamed;

public class q24 {
}
