/*
 * Inflates the speed test layout, points ServerListLoader at the list server, and gives the start
 * button a SpeedTestClickListener that receives this fragment and a two-decimal number format. The
 * public fields carry the test's state: the loader, the excluded sponsors and the chosen server.
 * speedToAngle converts a rate into a needle angle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brirelio.internet.speed.test.checker.meter.R;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Speed Test page: a start button, a blinking status while the server list loads, and the
 * ping, download and upload readouts.
 */
public class SpeedTestFragment extends Fragment {
    /** Needle angles of the current and the previous reading, in degrees. */
    public static float currentAngle;
    /**
     * Static, so these values outlive any single fragment instance.
     */
    public static float previousAngle;
    public View rootView;
    public Button startButton;
    public TextView statusText;
    public View resultPanel;
    /** Null until the first click on the start button. */
    public ServerListLoader serverListLoader;
    /** Sponsor names whose servers are never picked. */
    public Set<String> excludedServers = new HashSet<>();
    public String selectedServerUrl;
    public List<String> selectedServerDetails;
    public double serverDistance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_speedtest, container, false);
        // Set before the button gets its listener, so the static address is in place before any
        // click.
        ServerListLoader.server = getResources().getString(R.string.speedtest_server);
        startButton = rootView.findViewById(R.id.startButton);
        statusText = rootView.findViewById(R.id.statusText);
        resultPanel = rootView.findViewById(R.id.resultPanel);
        startButton.setOnClickListener(new SpeedTestClickListener(this, new DecimalFormat("#.##")));
        return rootView;
    }

    /** Maps 0 to 100 Mbps onto 0 to 270 degrees; faster rates stay at 270. */
    public float speedToAngle(double mbps) {
        // Example: 50 Mbps gives 135 degrees, while 150 Mbps is capped to 100 and gives 270.
        return (float) (Math.min(mbps, 100.0D) * 2.7D);
    }
}
