/*
 * Stand-in for the material text helper: keeps a typeface and applies it to its TextView.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public class wj4 {
    private final TextView view;
    private Typeface typeface;

    public wj4(TextView view) {
        this.view = view;
    }

    public boolean a(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void f() {
        view.setTypeface(typeface);
    }
}
