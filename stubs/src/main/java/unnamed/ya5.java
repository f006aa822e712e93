/*
 * Stand-in for Gson's JsonToken.
 */
package unnamed;

public enum ya5 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
