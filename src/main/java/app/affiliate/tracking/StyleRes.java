package app.affiliate.tracking;

import com.sportapp3.R;

/**
 * The popups' style resources, pointing at the generated R.
 */
public final class StyleRes {
    public static final int DialogNoTitle = R.style.DialogNoTitle;
}
