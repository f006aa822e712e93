/*
 * Posted on every pass after ping has finished with a valid average, even during later stages. It
 * shows the average round-trip time in the main readout with the Ms unit.
 */
package unnamed;

public class PingProgressUpdater implements Runnable {
    public final SpeedTestTask task;
    public final PingTest result;

    public PingProgressUpdater(SpeedTestTask task, PingTest result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.downloadTextView1.setText("" + this.task.listener.decimalFormat.format(this.result.averageRtt));
        this.task.downloadUnitTextView.setText("Ms");
    }
}
