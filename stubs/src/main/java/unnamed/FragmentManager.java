/*
 * Stand-in for androidx's FragmentManager: adds fragments to containers and passes the activity's
 * start, resume, pause, stop and destroy on to each of them; after destroy a fragment is detached
 * and its activity is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    public final FragmentActivity activity;
    public final List<Fragment> fragments = new ArrayList<>();
    int state = CREATED;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void add(ViewGroup container, Fragment fragment) {
        fragment.activity = activity;
        fragments.add(fragment);
        // Runs at once with a null saved state and no onAttach, onCreate or onViewCreated;
        // androidx commits later and calls those around it.
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
        }
        if (state >= STARTED) {
            fragment.onStart();
        }
        if (state >= RESUMED) {
            fragment.onResume();
        }
    }

    public void moveTo(int next) {
        for (Fragment fragment : fragments) {
            if (next == RESUMED) {
                fragment.onResume();
            } else if (next == STARTED && state == CREATED) {
                fragment.onStart();
            } else if (next == STARTED) {
                fragment.onPause();
            } else if (next == CREATED) {
                fragment.onStop();
            } else {
                fragment.onDestroy();
                fragment.activity = null;
            }
        }
        state = next;
    }
}
