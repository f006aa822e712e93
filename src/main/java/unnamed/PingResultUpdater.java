/*
 * Posted for each pass while ping is still running. It shows the current average round-trip time
 * in the main readout with Ms, labels that readout Ping, and copies the value into the ping field.
 */
package unnamed;

public class PingResultUpdater implements Runnable {
    public final SpeedTestTask task;
    public final PingTest result;

    public PingResultUpdater(SpeedTestTask task, PingTest result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.downloadTextView1.setText("" + this.task.listener.decimalFormat.format(this.result.averageRtt));
        this.task.downloadUnitTextView.setText("Ms");
        this.task.downloadText.setText("Ping");
        this.task.pingTextView.setText("" + this.task.listener.decimalFormat.format(this.result.averageRtt));
    }
}
