/*
 * Posted on each pass after the upload has finished. It writes the final upload rate, formatted
 * with the shared DecimalFormat, to the upload field and the main readout with the Mbps unit.
 */
package unnamed;

public class UploadResultUpdater implements Runnable {
    public final SpeedTestTask task;
    public final UploadTest result;

    public UploadResultUpdater(SpeedTestTask task, UploadTest result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.uploadTextView.setText("" + this.task.listener.decimalFormat.format(this.result.getFinalRate()));
        this.task.downloadTextView1.setText("" + this.task.listener.decimalFormat.format(this.result.getFinalRate()));
        this.task.downloadUnitTextView.setText("Mbps");
    }
}
