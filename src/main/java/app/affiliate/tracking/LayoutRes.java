package app.affiliate.tracking;

import com.sportapp3.R;

/**
 * The popups' layout resources, pointing at the generated R.
 */
public final class LayoutRes {
    public static final int dialog_message = R.layout.dialog_message;
}
