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

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    public final v9 activity;
    public final List<Fragment> fragments = new ArrayList<>();
    int state = CREATED;

    public FragmentManager(v9 activity) {
        this.activity = activity;
    }

    public void add(ViewGroup container, Fragment fragment) {
        fragment.activity = activity;
        fragments.add(fragment);
        View view = fragment.a(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
        }
        if (state >= STARTED) {
            fragment.F();
        }
        if (state >= RESUMED) {
            fragment.E();
        }
    }

    void moveTo(int next) {
        for (Fragment fragment : fragments) {
            if (next == RESUMED) {
                fragment.E();
            } else if (next == STARTED && state == CREATED) {
                fragment.F();
            } else if (next == STARTED) {
                fragment.D();
            } else if (next == CREATED) {
                fragment.G();
            } else {
                fragment.z();
                fragment.activity = null;
            }
        }
        state = next;
    }
}
