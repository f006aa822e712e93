/*
 * Dagger factory whose get builds a new vk1 from three oc3 request events (will update, did
 * update, failed to update) and checks it is non-null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignalsProvider implements Factory<Object> {

    @Override
    public final Object get() {
        vk1 signals = new vk1(oc3.REQUEST_WILL_UPDATE_GMS_SIGNALS, oc3.REQUEST_DID_UPDATE_GMS_SIGNALS,
                oc3.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS);
        Preconditions.checkNotNull(signals, "Cannot return null from a non-@Nullable @Provides method");
        return signals;
    }
}
