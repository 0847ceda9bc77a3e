/*
 * Holder for a spacer row. Binding ignores both the item and the position, so the inflated layout
 * shows unchanged.
 */
package app.assets.adapter;

import android.view.View;

import app.context.ClickableViewHolder;

/** 空白 item view holder */
public class BlankViewHolder extends ClickableViewHolder {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item, int position) {

    }
}
