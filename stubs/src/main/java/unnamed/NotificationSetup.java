/*
 * Stand-in for a push SDK's setup builder: it records its options; there is no push service here,
 * so start() keeps the setup as the current one and starts nothing.
 */
package unnamed;

import android.content.Context;

public class NotificationSetup {
    public enum Type { Notification }

    public static NotificationSetup current;
    public final Context context;
    public boolean autoEnable, autoStart;
    public Type type;

    private NotificationSetup(Context context) {
        this.context = context;
    }

    public static NotificationSetup create(Context context) {
        return new NotificationSetup(context);
    }

    public NotificationSetup setAutoEnable(boolean autoEnable) {
        this.autoEnable = autoEnable;
        return this;
    }

    public NotificationSetup setType(Type type) {
        this.type = type;
        return this;
    }

    public NotificationSetup setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public void start() {
        current = this;
    }
}
