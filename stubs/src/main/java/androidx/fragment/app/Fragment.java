/*
 * Stand-in for androidx's Fragment: the life cycle calls that the app overrides, its activity and
 * Resources. unnamed.FragmentManager drives its life cycle.
 */
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentActivity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    /**
     * With no activity set, this throws NullPointerException; androidx throws
     * IllegalStateException.
     */
    public final Resources getResources() {
        return activity.getResources();
    }
}
