/*
 * Posted first by the test thread, it shows the server search message while the server list loads.
 */
package unnamed;

public class SetServerSearchText implements Runnable {
    public final SpeedTestTask task;

    public SetServerSearchText(SpeedTestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.fragment.statusText.setText("Find the Best Server");
    }
}
