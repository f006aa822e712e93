/* Stand-in for appcompat's AlertDialog: the platform dialog, built from AlertController's params. */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertController;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public final AlertController.AlertParams params = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog build() {
            // Applies only the message, cancelability and two buttons; appcompat's builder also
            // applies title, icon, items and neutral button.
            AlertDialog dialog = new AlertDialog(context);
            dialog.setMessage(params.mMessage);
            dialog.setCancelable(params.mCancelable);
            dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            dialog.setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            return dialog;
        }
    }
}
