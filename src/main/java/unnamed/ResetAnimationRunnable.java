/*
 * Runs once a server has been chosen. It stops the blinking that the click listener started on the
 * status text, hides the text and shows the result panel.
 */
package unnamed;

import android.view.View;

public class ResetAnimationRunnable implements Runnable {
    public final SpeedTestTask task;

    public ResetAnimationRunnable(SpeedTestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.fragment.statusText.clearAnimation();
        this.task.listener.fragment.statusText.setVisibility(View.GONE);
        this.task.listener.fragment.resultPanel.setVisibility(View.VISIBLE);
    }
}
