/*
 * Stand-in for androidx's FragmentActivity: an Activity that passes its life cycle on to its one
 * FragmentManager.
 */
package androidx.fragment.app;

import android.app.Activity;

import unnamed.FragmentManager;

public class FragmentActivity extends Activity {
    public final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /**
     * Fragments never reach CREATED on create here, unlike androidx, which dispatches create in
     * onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.moveTo(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.moveTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }
}
