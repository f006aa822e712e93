/*
 * Runs on the UI thread when the server list has not finished loading within the wait. It stops
 * and hides the blinking status text, shows a short No Connection toast, and brings back the start
 * button labelled TRY AGAIN.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class NoConnectionRunnable implements Runnable {
    public final SpeedTestTask task;

    public NoConnectionRunnable(SpeedTestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.fragment.statusText.clearAnimation();
        this.task.listener.fragment.statusText.setVisibility(View.GONE);
        Toast.makeText(this.task.listener.fragment.getActivity(), "No Connection...", Toast.LENGTH_SHORT)
                .show();
        this.task.listener.fragment.startButton.setVisibility(View.VISIBLE);
        this.task.listener.fragment.startButton.setText("TRY AGAIN");
    }
}
