/*
 * Shows live download and upload speeds as two line series on a chart with text readouts, and
 * caches a list of ad photos in shared preferences. onCreateView inflates the layout and reads the
 * cached photo list. When no list is cached and the device is online, it requests one over HTTP,
 * and PhotoListHandler parses and stores the result for later views. It then plots SpeedHistory
 * from startIndex onward and calls startUpdates. That method runs a background loop that posts a
 * chart rebuild to mainHandler once a second until the update thread's name is "stopped". onPause
 * sets that name, and onResume sets it back and restarts the loop if the thread has died.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.service.DataService;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedGraphFragment extends Fragment
{

    public LineChart chart;
    /**
     * Bound to the looper of the thread that constructs the fragment. The update loop makes every
     * view and chart change through it.
     */
    public Handler mainHandler = new Handler();
    /**
     * These fields refer to SpeedHistory's lists rather than copies. They are read by the same
     * index, so the upload list must be at least as long as the download list from startIndex on.
     */
    public List<Long> downloadSpeeds, uploadSpeeds;
    public ArrayList<Entry> downloadPoints, uploadPoints;
    /**
     * Its name acts as the run flag: "started" keeps the loop going, and "stopped" ends it at the
     * next check.
     */
    public Thread updateThread;
    public TextView downloadText, uploadText;
    /**
     * Up to two decimals, for example 1536 / 1024 = 1.5 gives "1.5" and 12.3456 gives "12.35".
     */
    public final DecimalFormat speedFormat = new DecimalFormat("#.##");
    /**
     * The x axis runs from 0 to this value, so 60 points, x = 0 to 59, fit.
     */
    public float visibleRange = 59;
    /**
     * History samples before index 240 are skipped, and sample 240 is plotted at x = 0. A history
     * of 300 entries therefore fills the axis up to x = 59.
     */
    public int startIndex = 60*4;
    public TextView xAxisText;
    public Boolean isOnline = false;
    public String[] shortLabels = {"30", "27", "24", "21", "18", "15", "12", "9", "6", "3", "0", "0"};
    public String[] longLabels = {"60", "54", "48", "42", "36", "30", "24", "18", "12", "6", "0", "0"};
    public ConnectionDetector connectionDetector;
    /**
     * fetchedPhotos is filled by PhotoListHandler from a response, and photos is read back from
     * the preference cache.
     */
    public ArrayList<AdPhoto> fetchedPhotos,photos;
    /**
     * Captures the generic List<AdPhoto> type so Gson reads the cached JSON into AdPhoto objects
     * instead of maps.
     */
    public final Type photoListType = new TypeToken<List<AdPhoto>>(){}.getType();


    @Override
    public void onPause() {
        super.onPause();
        // This only renames the thread, and the loop exits at its next check, up to about a second
        // later. It relies on onCreateView having already called startUpdates, which sets
        // updateThread.
        updateThread.setName("stopped");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, onCreateView has just started the thread, so this only re-marks it.
        // After a pause the old thread may have exited, and a new one is started. If the old loop
        // is still sleeping, renaming it keeps that loop running instead.
        if(updateThread != null){
            DataService.isActive = true;
            updateThread.setName("started");
            if(!updateThread.isAlive()) {
                startUpdates();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View tv = inflater.inflate(R.layout.fragment_graph, container, false);

        connectionDetector = new ConnectionDetector(getActivity());
        // Checked here and again before fetching, so the fetch uses the state at that moment.
        isOnline = connectionDetector.isConnected();

        downloadText = tv.findViewById(R.id.text_download);
        uploadText = tv.findViewById(R.id.text_upload);

        // Blank until the first update tick writes a speed.
        downloadText.setText(" ");
        uploadText.setText(" ");

        chart = tv.findViewById(R.id.lineChart);

        downloadPoints = new ArrayList<Entry>();
        uploadPoints = new ArrayList<Entry>();
        xAxisText = tv.findViewById(R.id.id_xaxisValue);
        xAxisText.setText("\u2190 Seconds \u2192");

        // A non-empty string under pref_ads_list1 is parsed as the photo list. Otherwise the list
        // is fetched, which fills that preference for later views.
        if(!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("pref_ads_list1", "").equals("")){
            Gson gson = new Gson();
            String json = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("pref_ads_list1","");
            Type listType = photoListType;
            Object result;
            if (json == null) {
                result = null;
            } else {
                // read the cached list leniently; an empty document gives null
                // The flag starts from Gson's setting, is saved, is forced to true for the
                // parse and is restored in finally.
                JsonReader reader = gson.newJsonReader(new StringReader(json));
                boolean lenient = reader.isLenient();
                reader.setLenient(true);
                boolean isEmpty = true;
                try {
                    // isEmpty is cleared only after this first call returns. An EOF here means an
                    // empty document and gives null; an EOF later becomes JsonSyntaxException.
                    reader.peek();
                    isEmpty = false;
                    result = gson.getAdapter(TypeToken.get(listType)).read(reader);
                } catch (EOFException e) {
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                    result = null;
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // The AssertionError is rethrown with a prefixed message, and the original is
                    // kept as its cause.
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(lenient);
                }
                // Once a value has been read, any token other than the end of the document makes
                // the parse fail. A trailing item after the array is therefore rejected.
                if (result != null) {
                    try {
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            // For a List type, Gson's collection adapter creates an ArrayList, which is what makes
            // this raw cast hold.
            photos = (ArrayList) result;
            new Random().nextInt(photos.size());


        }else{

            isOnline = connectionDetector.isConnected();

            if (isOnline) {

                RequestParams params = new RequestParams();
                AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                // 60000 ms, a 60-second timeout for the whole request.
                asyncHttpClient.setTimeout(60000);
                // Asks a photo-set REST method for up to 20 photos of one set, with description
                // and image URL extras, as plain JSON with no callback wrapper.
                String url = "https://api.flickr.com/services/rest/?method=flickr.photosets.getPhotos&api_key=YOUR_FLICKR_API_KEY&photoset_id=72157686077928460&extras=description%2C+url_m%2C+url_o%2C+url_l&per_page=20&page=1&format=json&nojsoncallback=1";
                // Returns at once and the response arrives later through PhotoListHandler. This
                // view is built without the photos, which are only cached for a later
                // onCreateView.
                asyncHttpClient.post(url, params, new PhotoListHandler());

            }



        }

        // Plots the history already recorded. Sample i goes to x = i - 240 with y = bytes / 1024,
        // so 3072 at index 245 becomes (5, 3.0). max keeps the larger value of both series.
        downloadSpeeds = SpeedHistory.downloadHistory;
        uploadSpeeds = SpeedHistory.uploadHistory;
        // If the history has 240 entries or fewer, the loop adds no points and max stays 0.
        float max = 0;

        for (int i = startIndex; i < downloadSpeeds.size(); i++) {
            float x = downloadSpeeds.get(i) / 1024f, y = uploadSpeeds.get(i) / 1024f;
            downloadPoints.add(new Entry(i - startIndex, x));
            uploadPoints.add(new Entry(i - startIndex, y));

            if (max < x)
                max = x;
            if (max < y)
                max = y;
        }

        float val;

        // The top of the left axis is 512 when the peak is below 256 KB/s and 1024 otherwise. For
        // example, a peak of 300 gives 1024.
        if(max <256)
        {
            val = 512;
        }
        else{
            val = 1024;
        }

        LineDataSet download_set = new LineDataSet(downloadPoints, "");
        LineDataSet upload_set = new LineDataSet(uploadPoints, "");

        // Dashes 10 long with gaps of 5, starting at phase 0. The highlight line uses the same
        // pattern.
        download_set.enableDashedLine(10f, 5f, 0f);
        download_set.enableDashedHighlightLine(10f, 5f, 0f);
        download_set.setColor(getResources().getColor(R.color.material_skyblue));
        download_set.setLineWidth(1f);
        download_set.setCircleRadius(3f);
        download_set.N = false;
        download_set.O = false;
        download_set.setValueTextSize(9f);
        download_set.E = true;
        download_set.j = 1f;
        download_set.i = 15;

        // A drawable fill needs API 18 (JELLY_BEAN_MR2) or later, so older versions get a flat
        // fill colour instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            download_set.fillDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_download);
        }else{
            download_set.setFillColor(getResources().getColor(R.color.material_skyblue));
        }
        // Both series are scaled against the left axis. The right axis's own 0 to 1024 range only
        // labels the chart.
        download_set.axisDependency = YAxis.AxisDependency.LEFT;

        upload_set.enableDashedLine(10f, 5f, 0f);
        upload_set.enableDashedHighlightLine(10f, 5f, 0f);
        upload_set.setColor(getResources().getColor(R.color.red	));
        upload_set.setLineWidth(1f);
        upload_set.setCircleRadius(3f);
        upload_set.N = false;
        upload_set.O = false;
        upload_set.setValueTextSize(9f);
        upload_set.E = true;
        upload_set.j = 1f;
        upload_set.i = 15;

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            upload_set.fillDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_upload);
        }else{
            upload_set.setFillColor(getResources().getColor(R.color.red	));
        }
        upload_set.axisDependency = YAxis.AxisDependency.LEFT;

        ArrayList<DataSet> dataSets = new ArrayList<DataSet>();
        // Upload is added first and download second, the same order the update loop uses when it
        // re-adds the sets.
        dataSets.add(upload_set);
        dataSets.add(download_set);

        toString();
        String speedLabel = speedFormat.format(max);

        // A dashed horizontal line at the peak, labelled in KB/s. A peak of 12.3456 is drawn at
        // 12.3456 and labelled "12.35 KB/s".
        LimitLine target = new LimitLine(max,speedLabel + " KB/s");
        target.setLineWidth(1f);
        target.dashPathEffect = new DashPathEffect(new float[] { 10f, 10f }, 0f);
        target.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP;
        target.setTextSize(12f);
        target.typeface = Typeface.DEFAULT;

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.position = XAxis.XAxisPosition.BOTTOM;
        xAxis.t = true;
        xAxis.drawAxisLine = true;

        xAxis.f = getResources().getColor(R.color.black1);

        // With force on, 11 labels are spread evenly from 0 to 59, one every 5.9 seconds.
        xAxis.setLabelCount(11, true);

        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(visibleRange);
        xAxis.drawLabels = true;
        xAxis.typeface = Typeface.DEFAULT;

        // This later call replaces the 10/10 grid dash set above with a 5/5 pattern at phase 1.
        xAxis.enableGridDashedLine(5f, 5f, 1f);

        //left Y axis
        YAxis leftYaxis = chart.getAxisLeft();
        // Nine forced labels from 0 to val, so a top of 512 gives steps of 64.
        leftYaxis.setLabelCount(9, true);
        leftYaxis.setAxisMaximum(val);
        leftYaxis.setAxisMinimum(0f);
        leftYaxis.setTextSize(12f);
        leftYaxis.f = getResources().getColor(R.color.black1);

        leftYaxis.enableGridDashedLine(10f, 10f, 0f);
        // Cleared first so the axis carries only this one target line.
        leftYaxis.limitLines.clear();
        leftYaxis.addLimitLine(target);
        leftYaxis.drawLimitLinesBehindData = true;

        //right Y axis, showing numbers on right side scale
        chart.getAxisRight().enabled = true;
        YAxis rightYaxis = chart.getAxisRight();
        rightYaxis.enableGridDashedLine(10f, 10f, 0f);
        // Nine labels over the fixed 0 to 1024 range, in steps of 128.
        rightYaxis.setLabelCount(9, true);
        rightYaxis.setTextSize(12f);
        rightYaxis.f = getResources().getColor(R.color.black1);

        rightYaxis.t = false;
        rightYaxis.setAxisMaximum(1024);
        rightYaxis.setAxisMinimum(0);

        LineData data = new LineData(dataSets);
        chart.setData(data);
        //disable background grid
        chart.setDrawGridBackground(false);
        //background color
        chart.setGridBackgroundColor(Color.rgb(230, 230, 230));
        chart.setTouchEnabled(true);
        //remove description from our chart
        chart.setDescription(null);

        // Started after the chart has data, because each tick skips its work while getData returns
        // null.
        startUpdates();

        return tv;
    }

    /**
     * Each call creates and starts a new thread and replaces the field. The loop tests the name of
     * whatever thread the field holds, so renaming the newest thread stops every loop still
     * running.
     */
    public void startUpdates()
    {
        updateThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked once per iteration before posting. After "stopped" is set, at most a
                // tick that is already queued still runs.
                while (!updateThread.getName().equals("stopped"))
                {
                    // Posting does not wait for the rebuild, so the loop's pace comes only from
                    // the one-second sleep below.
                    mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            LineData lineData = chart.getData();
                            // Nothing is updated until the chart has data.
                            if(lineData != null){

                                downloadSpeeds = SpeedHistory.downloadHistory;
                                uploadSpeeds = SpeedHistory.uploadHistory;
                                // New point lists on every tick. The sets built earlier keep their
                                // own lists.
                                downloadPoints = new ArrayList<Entry>();
                                uploadPoints = new ArrayList<>();

                                String download = " ";
                                String upload = " ";
                                Long downloadSpeed = 0l;
                                Long uploadSpeed = 0l;
                                // These speeds are in bytes per second, as the unit thresholds
                                // below show.
                                downloadSpeed = SpeedHistory.downloadSpeed;
                                uploadSpeed = SpeedHistory.uploadSpeed;

                                Log.e("print", "setSpeed: " + downloadSpeed);
                                Log.e("print", "setSpeed1: " + SpeedHistory.uploadSpeed);

                                // Below 1024 the raw value is shown in B/s, below 1048576 it is
                                // divided by 1024 and shown in KB/s, and otherwise it is shown in
                                // MB/s. For example, 500 gives "500 B/s", 1536 gives "1.5 KB/s"
                                // and 2097152 gives "2 MB/s".
                                if (downloadSpeed < 1024)
                                {
                                    download = downloadSpeed + " B/s";
                                }

                                else if (downloadSpeed < 1024 * 1024)
                                {
                                    download = speedFormat.format(downloadSpeed / 1024.0) + " KB/s";
                                }
                                else if (downloadSpeed >= 1024 * 1024)
                                {
                                    download = speedFormat.format(downloadSpeed / (1024.0 * 1024.0)) + " MB/s";
                                }

                                if(uploadSpeed < 1024)
                                {
                                    upload = uploadSpeed + " B/s";
                                }
                                else if(uploadSpeed < 1024 * 1024)
                                {
                                    upload = speedFormat.format(uploadSpeed / 1024.0) + " KB/s";
                                }
                                else if(uploadSpeed >= 1024 * 1024)
                                {
                                    upload = speedFormat.format(uploadSpeed / (1024.0 * 1024.0)) + " MB/s";
                                }

                                downloadText.setText(download);
                                uploadText.setText(upload);
                                downloadText.setTextSize(14);
                                uploadText.setTextSize(14);

                                // The same scan of the history as in onCreateView, rebuilt from
                                // scratch on each tick.
                                float max = 0;
                                for (int i = startIndex; i < downloadSpeeds.size(); i++)
                                {
                                    float x = downloadSpeeds.get(i) / 1024f;
                                    float y = uploadSpeeds.get(i) / 1024f;
                                    downloadPoints.add(new Entry(i - startIndex, x));
                                    uploadPoints.add(new Entry(i - startIndex, y));
                                    if (max < x)
                                        max = x;
                                    if (max < y)
                                        max = y;

                                }

                                String axisSpeeds = " KB/s";
                                float y1 = max;
                                // Only the label changes with the peak. Below 1024 KB/s it shows
                                // max in KB/s. From 1024 up it shows max / 1024 in MB/s, so a max
                                // of 1536 gives 1.5 "MB/s".
                                if(max <= 224)
                                {
                                    y1 = max;

                                }

                                else if(max <= 256)
                                {
                                    y1 = max;

                                }

                                else if(max <= 896)
                                {
                                    y1 = max;

                                }

                                else if(max < 1024)
                                {
                                    y1 = max;

                                }else if(max <1024*2){
                                    axisSpeeds =" MB/s";
                                    y1 = max / 1024;

                                }else if(max <1024*7){
                                    axisSpeeds =" MB/s";
                                    y1 = max / 1024;
                                }else{
                                    axisSpeeds =" MB/s";
                                    y1 = max / 1024;
                                }


                                //download Series

                                LineDataSet download_set = new LineDataSet(downloadPoints, "");
                                LineDataSet upload_set = new LineDataSet(uploadPoints, "");

                                download_set.enableDashedLine(10f, 5f, 0f);
                                download_set.enableDashedHighlightLine(10f, 5f, 0f);
                                // From the first tick on, download is drawn in primary_dark_green
                                // instead of the sky blue set in onCreateView.
                                download_set.setColor(getResources().getColor(R.color.primary_dark_green));
                                download_set.setLineWidth(1f);
                                download_set.setCircleRadius(3f);
                                download_set.N = false;
                                download_set.O = false;
                                download_set.setValueTextSize(9f);
                                download_set.E = true;
                                download_set.j = 1f;
                                download_set.i = 15;

                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
                                    download_set.fillDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_download);
                                }else{
                                    download_set.setFillColor(getResources().getColor(R.color.primary_dark_green));
                                }

                                // The value text size is set last, so it overrides the 9f set a
                                // few lines above. The upload set does the same.
                                download_set.setValueTextSize(15f);
                                download_set.axisDependency = YAxis.AxisDependency.LEFT;

                                upload_set.enableDashedLine(10f, 5f, 0f);
                                upload_set.enableDashedHighlightLine(10f, 5f, 0f);
                                upload_set.setColor(getResources().getColor(R.color.red	));
                                upload_set.setLineWidth(1f);
                                upload_set.setCircleRadius(3f);
                                upload_set.N = false;
                                upload_set.O = false;
                                upload_set.setValueTextSize(9f);
                                upload_set.E = true;
                                upload_set.j = 1f;
                                upload_set.i = 15;

                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
                                    upload_set.fillDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_upload);
                                }else{
                                    upload_set.setFillColor(getResources().getColor(R.color.red	));
                                }

                                upload_set.setValueTextSize(15f);
                                upload_set.axisDependency = YAxis.AxisDependency.LEFT;

                                SpeedGraphFragment.this.toString();
                                String speedLabel = speedFormat.format(y1);

                                // The line sits at max in KB units on the left axis while the
                                // label may be in MB. A max of 1536 is drawn at 1536 and labelled
                                // "1.5 MB/s".
                                LimitLine target = new LimitLine(max, speedLabel + axisSpeeds);

                                target.setLineWidth(1f);
                                target.enableDashedLine(10f, 10f, 0f);
                                target.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
                                target.setTextSize(12f);
                                target.i =  Color.rgb(51, 153, 51);
                                target.typeface = Typeface.DEFAULT;

                                XAxis xAxis = chart.getXAxis();
                                xAxis.enableGridDashedLine(10f, 10f, 0f);
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis.t = true;
                                xAxis.setDrawAxisLine(true);
                                xAxis.setLabelCount(11, true);
                                xAxis.setAxisMinimum(0);
                                xAxis.setAxisMaximum(visibleRange);
                                xAxis.setDrawLabels(true);
                                xAxis.f = getResources().getColor(R.color.black1);

                                xAxis.typeface = Typeface.DEFAULT;
                                xAxis.enableGridDashedLine(5f, 5f, 1f);
                                // Installed on every tick. onCreateView leaves the axis with its
                                // default formatter.
                                xAxis.valueFormatter = new SecondsAxisFormatter(
                                        SpeedGraphFragment.this);

                                //Left axis
                                YAxis leftAxis = chart.getAxisLeft();
                                leftAxis.setLabelCount(9, true);
                                // From the first tick, the top is fixed at 2048 and replaces the
                                // 512 or 1024 set in onCreateView. The minimum is not set here, so
                                // it keeps the 0 from onCreateView.
                                leftAxis.setAxisMaximum(2048f);
                                leftAxis.f = getResources().getColor(R.color.black1);

                                leftAxis.S = 0;
                                leftAxis.enableGridDashedLine(10f, 10f, 0f);
                                // Removed every tick so only the current target line remains.
                                leftAxis.removeAllLimitLines();
                                leftAxis.addLimitLine(target);
                                leftAxis.setDrawLimitLinesBehindData(true);

                                //Right axis
                                chart.getAxisRight().setEnabled(true);
                                YAxis rightAxis = chart.getAxisRight();
                                rightAxis.setLabelCount(9, true);
                                // A fixed 0 to 2 range with nine labels, in steps of 0.25.
                                rightAxis.setAxisMaximum(2);
                                rightAxis.setAxisMinimum(0);
                                rightAxis.f = getResources().getColor(R.color.black1);
                                rightAxis.enableGridDashedLine(10f, 10f, 0f);
                                rightAxis.t = false;


                                lineData.removeDataSet(0);
                                lineData.removeDataSet(1);
                                // The list held in lineData.dataSets is cleared when present,
                                // before the newly built upload and download sets are added.
                                List<DataSet> dataSets = lineData.dataSets;
                                if(dataSets != null){
                                    dataSets.clear();
                                }

                                // Notifying after the sets are emptied makes the data recompute
                                // its bounds. Upload then goes in at index 0 and download at index
                                // 1, the same order as in onCreateView.
                                lineData.notifyDataChanged();
                                lineData.addDataSet(upload_set);
                                lineData.addDataSet(download_set);

                                // The legend's labels are empty strings, so it is set to draw no
                                // shapes and is centred at the top.
                                Legend l = chart.getLegend();
                                l.setTextSize(10f);
                                l.typeface = Typeface.DEFAULT;
                                l.form = Legend.LegendForm.NONE;
                                l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER;
                                l.verticalAlignment = Legend.LegendVerticalAlignment.TOP;



                                // The same LineData object is set again and both notified so the
                                // chart recomputes its ranges before invalidate redraws it.
                                chart.setData(lineData);
                                lineData.notifyDataChanged();
                                chart.notifyDataSetChanged();
                                chart.invalidate();
                            }

                        }
                    });

                    try
                    {
                        // Sets the one-second update period. An interrupt is only printed, and the
                        // loop continues, so only the thread name stops it.
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Named before start, so onPause and onResume can change the name from the moment the
        // thread runs.
        updateThread.setName("started");
        updateThread.start();
    }

    /**
     * Turns a photo-set response into AdPhoto objects and saves them as JSON under pref_ads_list1,
     * where onCreateView reads them on a later creation. If the request fails or the response is
     * rejected, nothing is cached, so the next onCreateView fetches again.
     */
    public class PhotoListHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headerArray, byte[] responseBody) {
            try{
                AdPhoto photo;
                // Decoded with the platform's default charset.
                String response = new String(responseBody);
                Log.e("AdsList", "" + response);

                fetchedPhotos = new ArrayList<AdPhoto>();
                JSONObject object = new JSONObject(response);

                // Only a response whose stat is "ok" is parsed. Any other response stores nothing.
                if(object.getString("stat").equals("ok")){

                    JSONArray photoset = object.getJSONObject("photoset").getJSONArray("photo");

                    for (int i = 0; i < photoset.length();i++) {
                        JSONObject photos = photoset.getJSONObject(i);
                        photo = new AdPhoto();
                        photo.b = photos.getString("id");
                        // The title must contain an underscore. The text before the first "_" goes
                        // to c and the next part to d, so "a_b_c" gives c = "a" and d = "b". A
                        // title without "_" throws, and the catch drops the whole response.
                        String[] fp = photos.getString("title").split("_");
                        photo.d = fp[1];
                        photo.c = fp[0];
                        photo.e = photos.getString("url_o");
                        JSONObject thumb = photos.getJSONObject("description");
                        photo.a = thumb.getString("_content");
                        fetchedPhotos.add(photo);
                    }

                    new Random().nextInt(fetchedPhotos.size());

                    FragmentActivity context = getActivity();
                    String adsList = new Gson().toJson(fetchedPhotos);
                    // The list is saved in Gson's own JSON form, which photoListType reads back.
                    // commit writes synchronously.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_ads_list1", adsList).commit();

                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headerArray, byte[] responseBody, Throwable error) {
        }
    }

}
