/*
 * Handles the start button. It hides the button, shows the status text blinking, starts a
 * ServerListLoader if the fragment has none, and runs a new SpeedTestTask on its own thread. The
 * DecimalFormat it holds is the one the task's UI updaters use to format rates.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import java.text.DecimalFormat;

public class SpeedTestClickListener implements View.OnClickListener {
    public final SpeedTestFragment fragment;
    public final DecimalFormat decimalFormat;

    public SpeedTestClickListener(SpeedTestFragment fragment, DecimalFormat decimalFormat) {
        this.fragment = fragment;
        this.decimalFormat = decimalFormat;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startButton.setVisibility(View.GONE);
        this.fragment.statusText.setVisibility(View.VISIBLE);
        AlphaAnimation blink = new AlphaAnimation(0.0F, 1.0F);
        blink.setDuration(650L);
        blink.setStartOffset(20L);
        // Repeat mode 2 is REVERSE and a count of -1 is INFINITE, so the text fades in and out
        // until clearAnimation is called.
        blink.setRepeatMode(2);
        blink.setRepeatCount(-1);
        this.fragment.statusText.startAnimation(blink);
        // The loader is kept on the fragment and reused by later clicks. The task sets it back to
        // null when loading times out, so the next click starts a fresh one.
        if (this.fragment.serverListLoader == null) {
            this.fragment.serverListLoader = new ServerListLoader();
            this.fragment.serverListLoader.start();
        }

        Thread testThread = new Thread(new SpeedTestTask(this));
        testThread.start();
    }
}
