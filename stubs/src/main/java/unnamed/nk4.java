/*
 * Stand-in for the text appearance's font callback: told when a typeface is loaded or fails.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class nk4 {
    public abstract void a(Typeface typeface, boolean fromCache);

    public abstract void a(int reason);
}
