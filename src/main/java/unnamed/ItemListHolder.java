/*
 * Extends q24 with one public field, item, of type lp<b24>.
 */
package unnamed;

public final class ItemListHolder extends q24 {
    public lp<b24> item;
}
