/*
 * Rebuilds the data-usage list every time the page resumes. It takes each day stored in
 * "monthdata" plus the current day from "todaydata", sorts them newest first, and shows each as a
 * "date    size" row. formatSize turns a byte count into B, KB or MB text, and DataService's
 * notification uses it as well.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brirelio.internet.speed.test.checker.meter.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists today's total and each earlier day's from the data meter, newest first.
 */
public class HistoryFragment extends Fragment {
    public ListView historyList;
    public TextView noDataText;

    /**
     * Units step at 1024 with at most two decimals and no trailing zeros: 100 gives "100 B", 1536
     * gives "1.5 KB", 2048 gives "2 KB" and 3145728 gives "3 MB".
     */
    public static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + " KB";
        }
        return format.format(bytes / (1024.0 * 1024.0)) + " MB";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        historyList = view.findViewById(R.id.historyList);
        noDataText = view.findViewById(R.id.noDataText);
        return view;
    }

    @Override
    public void onResume() {
        // Reading the prefs on every resume means a reset made on another screen shows up after a
        // pause and resume.
        super.onResume();
        SharedPreferences todayData = getActivity().getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        SharedPreferences monthData = getActivity().getSharedPreferences("monthdata", Context.MODE_PRIVATE);
        // Keys are yyyy-MM-dd strings, whose text order matches date order, so reverse order puts
        // the newest day first.
        Map<String, Long> days = new TreeMap<>(Collections.reverseOrder());
        for (Map.Entry<String, ?> day : monthData.getAll().entrySet()) {
            // Every monthdata value must be stored as a long, because any other type throws at
            // this cast.
            days.put(day.getKey(), (Long) day.getValue());
        }
        if (todayData.contains("date")) {
            // This entry is put after the monthdata ones, so today's running total wins if the
            // same date also appears there.
            days.put(todayData.getString("date", ""), todayData.getLong("total", 0));
        }
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, Long> day : days.entrySet()) {
            rows.add(day.getKey() + "    " + formatSize(day.getValue()));
        }
        historyList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        // The empty hint shows only when neither prefs file holds a day.
        noDataText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
