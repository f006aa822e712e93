/*
 * Stand-in for the Play services listener holder; only its callback interface is used.
 */
package unnamed;

public final class ListenerRegistry {
    public interface Callback {
        void deliver(Object listener);

        void onUnavailable();
    }
}
