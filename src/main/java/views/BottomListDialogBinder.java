package views;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import builder.BottomDialogBuilder;

/**
 * Puts the list of a bottom list dialog into its builder's arguments: the items under
 * "arg_items" and the gap between rows under "arg_list_item_gap_dp", the keys that
 * SimpleBottomListDialogV2 reads.
 */
public final class BottomListDialogBinder {
    private BottomListDialogBinder() {
    }

    public static BottomDialogBuilder setItems(BottomDialogBuilder builder, List<? extends Parcelable> items) {
        builder.getBundle().putParcelableArrayList("arg_items", new ArrayList<>(items));
        return builder;
    }

    public static BottomDialogBuilder setItemGapDp(BottomDialogBuilder builder, int gapDp) {
        builder.getBundle().putInt("arg_list_item_gap_dp", gapDp);
        return builder;
    }
}
