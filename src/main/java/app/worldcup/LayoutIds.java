package app.worldcup;

import com.sportapp3.R;

/**
 * The adapters' row layouts, pointing at the generated R.
 */
public final class LayoutIds {
    public static final int match_list_items = R.layout.match_list_items;
    public static final int squad_item_layout = R.layout.squad_item_layout;
}
