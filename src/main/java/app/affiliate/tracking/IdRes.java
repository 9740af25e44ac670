package app.affiliate.tracking;

import com.sportapp3.R;

/**
 * The popups' id resources, pointing at the generated R.
 */
public final class IdRes {
    public static final int market_popup_message_view = R.id.market_popup_message_view;
    public static final int market_popup_button = R.id.market_popup_button;
    public static final int popup_review_layout = R.id.popup_review_layout;
    public static final int review_text_view = R.id.review_text_view;
}
