/*
 * Five public strings with no logic; TestHome's cached JSON uses these field names as its keys.
 */
package unnamed;

/**
 * One promoted photo: a the description, b the id, c and d the title's parts before and after
 * "_", e the original's URL (url_o).
 */
public class AdPhoto {
    public String a, b, c, d, e;
}
