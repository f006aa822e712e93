/*
 * Posted before the tests begin, it zeroes both download readouts and the upload readout so no old
 * values show.
 */
package unnamed;

public class ResetTextsRunnable implements Runnable {
    public final SpeedTestTask task;

    public ResetTextsRunnable(SpeedTestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.downloadTextView.setText("0");
        this.task.downloadTextView1.setText("0");
        this.task.uploadTextView.setText("0");
    }
}
