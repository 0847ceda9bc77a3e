/*
 * Shows the empty state of the assets list. With no custom message, the row uses the generic
 * no-result text and the empty-search icon; otherwise it shows the entity's message with the
 * general empty icon. Background and padding are reapplied on every bind.
 */
package app.assets.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.context.ClickableViewHolder;
import app.util.UiUtils;
import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.CurrencyLayoutAssetsEntity;

public class EmptyViewHolder extends ClickableViewHolder<CurrencyLayoutAssetsEntity> {

    TextView emptyTextView;
    AppCompatImageView emptyIcon;

    LinearLayout containerLayout;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        emptyTextView = (TextView) itemView.findViewById(R.id.empty_text);
        emptyTextView = (TextView) itemView.findViewById(R.id.empty_text);
        emptyIcon = (AppCompatImageView) itemView.findViewById(R.id.empty_icon);
        containerLayout = (LinearLayout) itemView.findViewById(R.id.empty_container);
    }

    @Override
    public void bind(CurrencyLayoutAssetsEntity item, int position) {

        // TextUtils.isEmpty covers both a null and an empty message, and either one falls back to
        // the generic text.
        if (TextUtils.isEmpty(item.getNoDataStr())) {
            emptyTextView.setText(ResourceStrings.getString("ob_empty_noresult"));
            // Icons and the background are resolved from theme attributes through UiUtils, so they
            // follow the current theme.
            emptyIcon.setImageResource(UiUtils.getThemeAttrResourceIdAlt(itemView.getContext(), R.attr.emptySearchIcon));
        } else {
            emptyTextView.setText(item.getNoDataStr());
            emptyIcon.setImageResource(UiUtils.getThemeAttrResourceIdAlt(itemView.getContext(), R.attr.ob_empty_icon));
        }
        containerLayout.setBackgroundResource(UiUtils.getThemeAttrResourceIdAlt(itemView.getContext(), R.attr.ob_background_1));
        // Relative padding puts the sizing_60 dimension on the start and end sides, so it is
        // mirrored in right-to-left layouts; top and bottom use sizing_40.
        containerLayout.setPaddingRelative(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sizing_60),
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sizing_40),
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sizing_60),
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sizing_40));

    }
}
