/*
 * Posted to the UI thread by the test loop on each pass after the download has finished. It
 * formats the final download rate with the listener's shared DecimalFormat, writes it into both
 * download views and sets the unit to Mbps.
 */
package unnamed;

public class DownloadProgressUpdater implements Runnable {

    public final SpeedTestTask task;
    public final DownloadTest result;

    public DownloadProgressUpdater(SpeedTestTask task, DownloadTest result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.downloadTextView.setText("" + this.task.listener.decimalFormat.format(this.result.getFinalRate()));
        this.task.downloadTextView1.setText("" + this.task.listener.decimalFormat.format(this.result.getFinalRate()));
        this.task.downloadUnitTextView.setText("Mbps");
    }
}
