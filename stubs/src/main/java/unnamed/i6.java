/* Stand-in for androidx's ContextCompat.getDrawable. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class i6 {
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
