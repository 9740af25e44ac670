package app.notifications;

import android.content.Context;

/**
 * Stand-in for a push service's SDK, whose service can't be had here. It holds only the members
 * PushInitializer calls; init() records that push was started and with which options, and does
 * nothing more.
 */
public final class NotificationSdk {

    public enum DisplayOption { Notification }

    /** The builder whose init() ran last, or null while push was never started. */
    public static Builder started;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public DisplayOption displayOption;
        public boolean enabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setDisplayOption(DisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void init() {
            started = this;
        }
    }
}
