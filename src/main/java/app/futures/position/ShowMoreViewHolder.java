/*
 * Footer row telling the user that the futures transaction list shows only a limited number of
 * entries. Tapping the row calls the adapter's onShowMoreClick. Its labels are set once in the
 * constructor, and bind changes nothing.
 */
package app.futures.position;

import android.view.View;
import android.widget.TextView;

import app.callback3.ClickDebounceListener;
import app.context.ClickableViewHolder;
import app.futures.adapter.FuturesTransListAdapter;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;

public class ShowMoreViewHolder extends ClickableViewHolder<FuturesTransListItem> {

    @Override
    public void bind(FuturesTransListItem entity, int position) {
    }

    public ShowMoreViewHolder(View itemView, FuturesTransListAdapter.ActionCallback callback) {
        super(itemView);
        TextView onlyNumberShown = (TextView) itemView.findViewById(R.id.text_only_show);
        TextView tapToViewMore = (TextView) itemView.findViewById(R.id.text_tap_view_more);
        onlyNumberShown.setText(ResourceStrings.getString("ob_contract_only_twohundred_shown"));
        tapToViewMore.setText(ResourceStrings.getString("ob_contract_click_to_viewmore"));
        // The debounced listener drops rapid repeat taps; when the callback is null, taps do
        // nothing.
        itemView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    callback.onShowMoreClick();
                }
            }
        });
    }
}
