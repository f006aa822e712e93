/* Stand-in for appcompat's AlertController: only the parameters a dialog is built from. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /**
     * Unlike appcompat's AlertParams, takes no Context.
     */
    public static class AlertParams {
        public CharSequence mMessage;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
