/*
 * Posted to the UI thread for each download sample. It builds a 100 ms linear needle rotation from
 * the captured previous angle to the static current angle, shows the instant rate in both download
 * views with the Mbps unit, and labels the readout Download.
 */
package unnamed;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class DownloadStartUpdater implements Runnable {
    public final SpeedTestTask task;
    public final DownloadTest result;
    /** The needle's previous angle, taken before the task moves it on. */
    public final float previousAngle;

    public DownloadStartUpdater(SpeedTestTask task, DownloadTest result) {
        this.task = task;
        this.result = result;
        // The task sets the static previousAngle to currentAngle right after posting this. Reading
        // it in run instead could pick up that newer value and give a rotation from an angle to
        // itself.
        this.previousAngle = SpeedTestFragment.previousAngle;
    }

    @Override
    public void run() {
        // Pivot type 1 measures relative to the view itself, so 0.5F on both axes turns it about
        // its centre. currentAngle is read when this runs, so it may already belong to a later
        // sample.
        this.task.rotateAnimation = new RotateAnimation(this.previousAngle, SpeedTestFragment.currentAngle, 1, 0.5F, 1, 0.5F);
        this.task.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.task.rotateAnimation.setDuration(100L);
        this.task.downloadTextView.setText("" + this.task.listener.decimalFormat.format(this.result.instantRate));
        this.task.downloadTextView1.setText("" + this.task.listener.decimalFormat.format(this.result.instantRate));
        this.task.downloadUnitTextView.setText("Mbps");
        this.task.downloadText.setText("Download");
    }
}
