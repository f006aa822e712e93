/*
 * Runs on the UI thread when the upload has finished. It restores the TRY AGAIN start button and
 * opens an untitled, transparent-backed dialog from the dialogtoast layout, whose done text
 * dismisses it. It then asks HomeActivity to show a native ad in the dialog's ad container and
 * stretches the dialog window to fill the screen.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.activity.HomeActivity;

public class ShowResultDialog implements Runnable {
    public final SpeedTestTask task;

    public ShowResultDialog(SpeedTestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.fragment.startButton.setVisibility(View.VISIBLE);
        this.task.listener.fragment.startButton.setText("TRY AGAIN");
        final Dialog dialog = new Dialog(this.task.listener.fragment.getActivity());
        // Feature 1 is the no-title feature. It must be requested before setContentView.
        dialog.requestWindowFeature(1);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialogtoast);
        ((TextView) dialog.findViewById(R.id.tvdone))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        FrameLayout adContainer = dialog.findViewById(R.id.fb_native_ad);
        ((HomeActivity) this.task.listener.fragment.getActivity()).showNativeAd(adContainer);
        dialog.show();
        // The current window attributes are copied so that only the size changes. A width and
        // height of -1 is MATCH_PARENT, so the dialog fills the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
    }
}
