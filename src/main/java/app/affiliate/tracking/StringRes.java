package app.affiliate.tracking;

import com.sportapp3.R;

/**
 * The popups' string resources, pointing at the generated R.
 */
public final class StringRes {
    public static final int review_copied_to_bufer = R.string.review_copied_to_bufer;
}
