/*
 * Stand-in for androidx's Fragment, under the obfuscated method names that the app calls
 * (see DESIGN.md). unnamed.FragmentManager drives its life cycle.
 */
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.v9;

public class Fragment {
    public v9 activity;

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onStart */
    public void F() {
    }

    /** onResume */
    public void E() {
    }

    /** onPause */
    public void D() {
    }

    /** onStop */
    public void G() {
    }

    /** onDestroy */
    public void z() {
    }

    public final v9 d() {
        return activity;
    }

    public final v9 getActivity() {
        return activity;
    }

    public final Resources r() {
        return activity.getResources();
    }
}
