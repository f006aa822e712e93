/*
 * Background runnable that drives a full speed test. It posts a status message, then polls the
 * fragment's ServerListLoader until it finishes or about 60 seconds pass. It picks the nearest
 * server that is not in the fragment's excluded set, measured from the loader's position, and
 * records that server on the fragment. It then runs PingTest, DownloadTest and UploadTest one
 * after another from a polling loop, posting updater runnables to the UI thread for each sample
 * and final value, and ends by posting the result dialog. The TextView fields are looked up once
 * and shared with those updaters, which also write rotateAnimation.
 */
package unnamed;

import android.location.Location;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import brirelio.internet.speed.test.checker.meter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeedTestTask implements Runnable {
    /**
     * Written on the UI thread by the start updaters, holding the needle rotation from the last
     * angle to the current one.
     */
    public RotateAnimation rotateAnimation;
    public final SpeedTestClickListener listener;
    public TextView pingTextView;
    public TextView downloadText;
    public TextView downloadTextView;
    public TextView downloadTextView1;
    public TextView downloadUnitTextView;
    public TextView uploadTextView;

    /**
     * Built inside onClick on the UI thread while rootView exists. The views are resolved here, so
     * the test thread never calls findViewById.
     */
    public SpeedTestTask(SpeedTestClickListener listener) {
        this.listener = listener;
        this.pingTextView = this.listener.fragment.rootView.findViewById(R.id.pingTextView);
        this.downloadText = this.listener.fragment.rootView.findViewById(R.id.downloadText);
        this.downloadTextView = this.listener.fragment.rootView.findViewById(R.id.downloadTextView);
        this.downloadTextView1 = this.listener.fragment.rootView.findViewById(R.id.downloadTextView1);
        this.downloadUnitTextView = this.listener.fragment.rootView.findViewById(R.id.downloadUnitTextView);
        this.uploadTextView = this.listener.fragment.rootView.findViewById(R.id.uploadTextView);
    }

    @Override
    public void run() {
        // A fragment with no activity skips the whole run and posts nothing.
        if (this.listener.fragment.getActivity() != null) {
            try {
                this.listener.fragment.getActivity().runOnUiThread(new SetServerSearchText(this));
            } catch (Exception ignored) {
            }

            // Wait for the server list, checking every 100 ms
            int remainingChecks = 600;
            ServerListLoader loader;
            // 600 checks 100 ms apart give about 60 seconds. The loader is re-read from the
            // fragment on each pass and must not be null; the click listener sets it before
            // starting this thread.
            while (true) {
                loader = this.listener.fragment.serverListLoader;
                if (loader.finished) {
                    break;
                }

                remainingChecks--;

                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ignored) {
                }

                // On timeout the failure UI is posted and the loader is cleared, so the next click
                // starts a new one. If posting throws, continue resumes polling with
                // remainingChecks already at or below zero, so the post is tried again after the
                // next 100 ms sleep.
                if (remainingChecks <= 0) {
                    if (this.listener.fragment.getActivity() != null) {
                        try {
                            this.listener.fragment.getActivity().runOnUiThread(new NoConnectionRunnable(this));
                            this.listener.fragment.serverListLoader = null;
                        } catch (Exception e) {
                            continue;
                        }
                    }

                    return;
                }
            }

            HashMap<Integer, String> serverUrls = loader.serverUrls;
            HashMap<Integer, List<String>> serverDetails = loader.serverDetails;
            double latitude = loader.latitude;
            double longitude = loader.longitude;
            // If no server passes the exclusion check, bestServer stays 0 and bestDistance stays
            // UNSET, and key 0 is then looked up below.
            double bestDistance = Measurement.UNSET;
            // distanceTo returns metres, and only a strictly smaller distance replaces the
            // minimum. A server farther than this many metres is therefore never chosen.
            double minDistance = 1.9349458E7D;
            int bestServer = 0;
            // Pick the nearest server that is not excluded
            for (Integer key : serverUrls.keySet()) {
                int serverId = key;
                // Detail index 5 is matched against excludedServers. Indices 0 and 1 are parsed as
                // latitude and longitude, and index 6 supplies the ping host below.
                if (!this.listener.fragment.excludedServers.contains(serverDetails.get(serverId).get(5))) {
                    Location source = new Location("Source");
                    source.setLatitude(latitude);
                    source.setLongitude(longitude);
                    List<String> details = serverDetails.get(serverId);
                    Location dest = new Location("Dest");
                    dest.setLatitude(Double.parseDouble(details.get(0)));
                    dest.setLongitude(Double.parseDouble(details.get(1)));
                    double distance = source.distanceTo(dest);
                    // Strict less-than keeps the first server among equal distances. When the new
                    // server is not nearer, serverId and distance are reset to the current best,
                    // so the two assignments below leave the best unchanged. For example,
                    // distances of 500 then 800 keep the 500 server.
                    if (minDistance > distance) {
                        minDistance = distance;
                    } else {
                        serverId = bestServer;
                        distance = bestDistance;
                    }
                    bestServer = serverId;
                    bestDistance = distance;
                }
            }

            // A fragment that was detached while the list loaded ends the run here.
            if (this.listener.fragment.getActivity() == null) {
                return;
            }

            this.listener.fragment.selectedServerUrl = serverUrls.get(bestServer);
            this.listener.fragment.selectedServerDetails = serverDetails.get(bestServer);
            SpeedTestFragment fragment = this.listener.fragment;
            // Holds the chosen server's distance in metres, or UNSET when no server was picked.
            fragment.serverDistance = bestDistance;
            List<String> selectedDetails = fragment.selectedServerDetails;
            // A chosen key with no details ends the run with the retry button shown. This happens,
            // for example, when every server is excluded and key 0 has no entry.
            if (selectedDetails == null) {
                // The views belong to the UI thread, so the change is posted there.
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.statusText.clearAnimation();
                    fragment.statusText.setVisibility(View.GONE);
                    fragment.startButton.setVisibility(View.VISIBLE);
                    fragment.startButton.setText("TRY AGAIN");
                });
                return;
            }

            // An empty details list ends the run without posting anything to the UI.
            if (selectedDetails.size() <= 0) {
                return;
            }

            // The two runnables are posted in this order, so the result panel appears before the
            // texts are zeroed, and both run after any earlier posts.
            this.listener.fragment.getActivity().runOnUiThread(new ResetAnimationRunnable(this));
            this.listener.fragment.getActivity().runOnUiThread(new ResetTextsRunnable(this));
            ArrayList<Double> pingResults = new ArrayList<>();
            ArrayList<Double> downloadResults = new ArrayList<>();
            ArrayList<Double> uploadResults = new ArrayList<>();
            // Each stage's started flag is set once, when its test is launched. Its done flag is
            // set once, after the test reports finished.
            Boolean pingStarted = false;
            Boolean pingDone = false;
            Boolean downloadStarted = false;
            Boolean downloadDone = false;
            Boolean uploadStarted = false;
            Boolean uploadDone = false;
            PingTest pingTest = new PingTest(this.listener.fragment.selectedServerDetails.get(6).replace(":8080", ""), 6);
            String serverUrl = this.listener.fragment.selectedServerUrl;
            // The download base is the server URL with its last path segment removed. For a URL
            // ending in /speedtest/upload.php the last segment is upload.php, which leaves the URL
            // ending in /speedtest/.
            String[] urlParts = serverUrl.split("/");
            String fileName = urlParts[urlParts.length - 1];
            DownloadTest downloadTest = new DownloadTest(serverUrl.replace(fileName, ""));
            // Upload uses the full URL, file name included.
            UploadTest uploadTest = new UploadTest(this.listener.fragment.selectedServerUrl);

            // Each pass starts any stage whose predecessor is done, posts UI updates, stops once
            // upload has finished, then updates the done flags and sleeps. The done flags change
            // only after the posts, so a stage's finished branch first runs on the pass after its
            // test finishes.
            while (true) {
                if (!pingStarted) {
                    pingTest.start();
                    pingStarted = true;
                }

                if (pingDone && !downloadStarted) {
                    downloadTest.start();
                    downloadStarted = true;
                }

                if (downloadDone && !uploadStarted) {
                    uploadTest.start();
                    uploadStarted = true;
                }

                // While ping runs, each instant sample is stored and PingResultUpdater posts the
                // running average.
                if (!pingDone) {
                    pingResults.add(pingTest.instantRtt);
                    if (this.listener.fragment.getActivity() == null) {
                        return;
                    }

                    this.listener.fragment.getActivity().runOnUiThread(new PingResultUpdater(this, pingTest));
                } else if (pingTest.averageRtt == Measurement.UNSET) {
                    System.out.println("Ping error...");
                } else {
                    if (this.listener.fragment.getActivity() == null) {
                        return;
                    }

                    try {
                        this.listener.fragment.getActivity().runOnUiThread(new PingProgressUpdater(this, pingTest));
                    } catch (Exception ignored) {
                    }
                }

                // This branch first runs on the pass after ping finished, the same pass whose top
                // called downloadTest.start().
                if (pingDone) {
                    if (!downloadDone) {
                        double rate = downloadTest.instantRate;
                        downloadResults.add(rate);
                        // currentAngle and previousAngle are static; a posted updater takes
                        // previousAngle when it is made and currentAngle when it runs.
                        SpeedTestFragment.currentAngle = this.listener.fragment.speedToAngle(rate);
                        if (this.listener.fragment.getActivity() == null) {
                            return;
                        }

                        this.listener.fragment.getActivity().runOnUiThread(new DownloadStartUpdater(this, downloadTest));
                        // Updated after posting, so the updater just built keeps the old
                        // previousAngle, and the next sample's rotation starts where this one
                        // ended.
                        SpeedTestFragment.previousAngle = SpeedTestFragment.currentAngle;
                    } else if (downloadTest.getFinalRate() == Measurement.UNSET) {
                        System.out.println("Download error...");
                    } else {
                        if (this.listener.fragment.getActivity() == null) {
                            return;
                        }

                        try {
                            this.listener.fragment.getActivity().runOnUiThread(new DownloadProgressUpdater(this, downloadTest));
                        } catch (Exception ignored) {
                        }
                    }
                }

                if (downloadDone) {
                    if (!uploadDone) {
                        // Upload mirrors download: it takes its sample from getInstantRate() and
                        // moves the same static angles.
                        double rate = uploadTest.getInstantRate();
                        uploadResults.add(rate);
                        SpeedTestFragment.currentAngle = this.listener.fragment.speedToAngle(rate);
                        if (this.listener.fragment.getActivity() == null) {
                            return;
                        }

                        try {
                            this.listener.fragment.getActivity().runOnUiThread(new UploadStartUpdater(this, uploadTest));
                        } catch (Exception ignored) {
                        }

                        SpeedTestFragment.previousAngle = SpeedTestFragment.currentAngle;
                    } else if (uploadTest.getFinalRate() == Measurement.UNSET) {
                        System.out.println("Upload error...");
                    } else {
                        if (this.listener.fragment.getActivity() == null) {
                            return;
                        }

                        try {
                            this.listener.fragment.getActivity().runOnUiThread(new UploadResultUpdater(this, uploadTest));
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Completion checks uploadTest.finished directly rather than uploadDone. The loop
                // therefore ends on the first pass that sees the upload finished, after that
                // pass's upload update.
                if (pingDone && downloadDone && uploadTest.finished) {
                    if (this.listener.fragment.getActivity() != null) {
                        try {
                            this.listener.fragment.getActivity().runOnUiThread(new ShowResultDialog(this));
                        } catch (Exception ignored) {
                        }
                    }

                    return;
                }

                if (pingTest.finished) {
                    pingDone = true;
                }

                if (downloadTest.finished) {
                    downloadDone = true;
                }

                if (uploadTest.finished) {
                    uploadDone = true;
                }

                // While ping runs, passes are 300 ms apart; every later pass waits 100 ms.
                if (pingStarted && !pingDone) {
                    try {
                        Thread.sleep(300L);
                    } catch (InterruptedException ignored) {
                    }
                    continue;
                }

                // Interrupts are swallowed, so an interrupt only cuts the current sleep short. The
                // loop ends only through its return statements.
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
