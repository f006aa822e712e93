/*
 * Checks small pieces under unnamed in isolation: parcelable round trips, an enum-to-case table,
 * listener callbacks, providers, task submission and the named thread pools. The parcel tests go
 * through written, which serializes an object and rewinds the parcel so that each CREATOR reads
 * from the start. The thread tests use TaskSubmitter as a probe: threadOf submits a callable that
 * returns its own thread name and waits at most five seconds for the answer.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without the rewind CREATOR would
        // start reading past everything that was written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void adSizeParcelSurvivesParcel() {
        // createDefault fills the version string and both version numbers.
        AdSizeParcel size = AdSizeParcel.createDefault();
        assertEquals("afma-sdk-a-v12451009.12451009.0", size.sdkVersion);
        // alternate is set to true so the round trip must carry it. debug is never set here, yet
        // it must still read back true.
        size.alternate = true;
        AdSizeParcel back = AdSizeParcel.CREATOR.createFromParcel(written(size));
        assertEquals(size.sdkVersion, back.sdkVersion);
        assertEquals(12451009, back.majorVersion);
        assertEquals(12451009, back.minorVersion);
        assertTrue(back.debug);
        assertTrue(back.alternate);
    }

    @Test
    public void savedStateKeepsSuperStateAndBundles() {
        Bundle parent = new Bundle();
        parent.putString("p", "parent");
        // The parent bundle becomes superState, while the named bundles travel in states.
        ExtendableSavedState state = new ExtendableSavedState(parent);
        Bundle a = new Bundle();
        a.putInt("n", 1);
        Bundle b = new Bundle();
        b.putInt("n", 2);
        state.states.put("a", a);
        state.states.put("b", b);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(written(state));
        assertEquals("parent", ((Bundle) back.superState).getString("p"));
        // Both entries must come back in insertion order, a before b, each with its own n.
        assertEquals(2, back.states.size);
        assertEquals("a", back.states.keyAt(0));
        assertEquals(1, back.states.valueAt(0).getInt("n"));
        assertEquals("b", back.states.keyAt(1));
        assertEquals(2, back.states.valueAt(1).getInt("n"));
    }

    @Test
    public void keyTypesMapToCases() {
        // The table is indexed by enum ordinal, so LEGACY, CRUNCHY, TINK and RAW must map to cases
        // 1 to 4 whatever order the constants are declared in.
        int[] map = KeyTypeSwitchMap.$SwitchMap$unnamed$KeyPrefixType;
        assertEquals(1, map[KeyPrefixType.LEGACY.ordinal()]);
        assertEquals(2, map[KeyPrefixType.CRUNCHY.ordinal()]);
        assertEquals(3, map[KeyPrefixType.TINK.ordinal()]);
        assertEquals(4, map[KeyPrefixType.RAW.ordinal()]);
    }

    @Test
    public void availabilityListenerCallsCallback() {
        int[] calls = {0};
        // The listener is built with null, and deliver must call the callback exactly once.
        new LocationAvailabilityListener(null).deliver((AvailabilityCallback) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }

    @Test
    public void signalsProviderGivesNewEvents() {
        // The three fields must hold the enum constants in declaration order, and each get must
        // build a new object.
        vk1 signals = (vk1) new SignalsProvider().get();
        assertArrayEquals(oc3.values(), new oc3[] {signals.a, signals.b, signals.c});
        assertNotSame(signals, new SignalsProvider().get());
    }

    @Test
    public void taskRunnerFactoryReadsProvidersEachTime() {
        Executor executor = Runnable::run;
        // ol1::new yields a fresh object per call, while the executor supplier always returns the
        // same executor. Different values in first.a and second.a therefore show that get calls
        // the first supplier every time. The executor checks show the second supplier's result is
        // used as given.
        TaskRunnerFactory factory = new TaskRunnerFactory(ol1::new, () -> executor);
        jl1 first = (jl1) factory.get();
        jl1 second = (jl1) factory.get();
        assertNotSame(first.a, second.a);
        assertSame(executor, first.b);
        assertSame(executor, second.b);
    }

    @Test
    public void submitterRunsCallableOnExecutor() throws Exception {
        // Each task gets a new thread named worker, so the returned name proves the callable ran
        // off the test thread.
        Executor worker = task -> new Thread(task, "worker").start();
        TaskSubmitter<String> submitter = new TaskSubmitter<>(false, null, null);
        Callable<String> name = () -> Thread.currentThread().getName();
        assertEquals("worker", submitter.submit(name, worker).get(5, TimeUnit.SECONDS));
        try {
            // An exception thrown by the callable must reach the caller as the cause of the
            // ExecutionException from get. Reaching the next line means no failure surfaced.
            submitter.submit(() -> { throw new IOException("failed"); }, worker).get(5, TimeUnit.SECONDS);
            throw new AssertionError("no exception");
        } catch (ExecutionException e) {
            assertEquals("failed", e.getCause().getMessage());
        }
    }

    private static String threadOf(Executor executor) throws Exception {
        return new TaskSubmitter<String>(false, null, null)
                .submit(() -> Thread.currentThread().getName(), executor).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void poolsNameTheirThreads() throws Exception {
        // Each pooled executor must run work on threads whose names start with its prefix, while
        // directExecutor and inlineExecutor run work on the calling thread.
        assertTrue(threadOf(ThreadPools.defaultExecutor).startsWith("Default #"));
        assertTrue(threadOf(ThreadPools.loaderExecutor).startsWith("Loader #"));
        assertTrue(threadOf(ThreadPools.activeViewExecutor).startsWith("Activeview #"));
        assertTrue(threadOf(ThreadPools.scheduleExecutor).startsWith("Schedule #"));
        String here = Thread.currentThread().getName();
        assertEquals(here, threadOf(ThreadPools.directExecutor));
        assertEquals(here, threadOf(ThreadPools.inlineExecutor));
        List<Integer> order = new ArrayList<>();
        // Five tasks are queued on activeViewExecutor, then threadOf queues a sixth and waits for
        // it. The list is read only after that wait, and the expected order 0 to 4 requires the
        // executor to run its tasks one at a time in submission order.
        for (int i = 0; i < 5; i++) {
            int n = i;
            ThreadPools.activeViewExecutor.execute(() -> order.add(n));
        }
        threadOf(ThreadPools.activeViewExecutor);
        assertEquals(List.of(0, 1, 2, 3, 4), order);
    }

    @Test
    public void typefaceListenerRefreshesText() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // MONOSPACE is the fallback that the listener applies when retrieval fails.
        TypefaceListener listener = new TypefaceListener(new vj4(new wj4(text)), Typeface.MONOSPACE);
        listener.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, text.getTypeface());
        listener.onFontRetrievalFailed(0);
        assertSame(Typeface.MONOSPACE, text.getTypeface());
        // Once closed is set, a later font result must leave the text view unchanged.
        listener.closed = true;
        listener.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.MONOSPACE, text.getTypeface());
    }
}
