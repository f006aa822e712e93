/*
 * Stand-in for the chart library's Legend: its form and alignment.
 */
package unnamed;

public class uf extends ComponentBase {
    public enum b { NONE }

    public enum c { CENTER }

    public enum e { TOP }

    public b o;
    public c j;
    public e k;
}
