/*
 * Builds a single-choice bottom list from a Builder. The Builder only records options, build hands
 * it to a private constructor, and onViewCreated applies each option that was set on top of the
 * views made by the parent classes. ItemAdapter binds the rows: it marks the row at selectedIndex
 * as selected, shows format text when present and otherwise the display field. On a tap it reports
 * the item to the select listener and dismisses. An instance without a Builder dismisses itself as
 * soon as its view is created.
 */
package com.ixlatix.uicomponents.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.uicomponents.R;

import java.util.List;

public class SimpleBottomListDialog extends BottomListDialog {
    private static final int defaultTextAppearance = R.style.FontText_Medium_Subtitle2;
    /**
     * Row position drawn as selected; -1 matches no row, so nothing is selected unless the Builder
     * supplies an index.
     */
    private int selectedIndex = -1;
    private ItemSelectListener itemSelectListener;
    private DismissListener dismissListener;
    private Builder builder;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling, including dismissals from item taps and the
        // cancel text.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-argument constructor leaves builder null, so there is nothing to show and the
        // dialog closes even if state has already been saved.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (defaultTextAppearance != builder.textAppearance) {
            getTitleView().setTextAppearance(builder.textAppearance);
        }
        if (builder.cancelText2 != null) {
            setCancelText(builder.cancelText2);
        }
        // setSelectedIndex stores its value in cancelText, which is copied here; an index of 2
        // draws the third row as selected.
        if (builder.cancelText != null) {
            selectedIndex = builder.cancelText;
        }
        if (builder.cancelable != null) {
            setCancelable(builder.cancelable);
        }
        if (builder.closeVisible != null) {
            setCloseVisible(builder.closeVisible);
        }
        // The adapter and cancel handler read these listeners only when clicked, so setting them
        // after the views are wired still takes effect.
        if (builder.itemSelectListener != null) {
            setItemSelectListener(builder.itemSelectListener);
        }
        if (builder.dismissListener != null) {
            setDismissListener(builder.dismissListener);
        }
        if (builder.cancelClickListener != null) {
            setCancelClickListener(builder.cancelClickListener);
        }
        if (builder.items != null) {
            setAdapter(new ItemAdapter(builder.items));
        }
        // Applied last, after setTitle and setCloseVisible: a hidden close icon makes the back
        // icon GONE, otherwise it turns INVISIBLE unless it is already visible.
        setTitleGravity(Gravity.CENTER);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface ItemSelectListener {
        void onItemSelected(DisplayItem item);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Plain DisplayItem holding an int value and display text; while formatText is null, rows show
     * displayField.
     */
    public final static class SimpleItem implements DisplayItem {
        int value;
        String displayField;
        String formatText;

        public int getValue() {
            return value;
        }

        @Override
        public String getDisplayField() {
            return displayField;
        }

        public void setDisplayField(String displayField) {
            this.displayField = displayField;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String getFormatText() {
            return formatText;
        }
    }

    private static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private View dividerView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tvContent);
            dividerView = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * Used only by Builder.build; the Builder is kept and read in onViewCreated.
     */
    private SimpleBottomListDialog(Builder builder) {
        this.builder = builder;
    }

    public SimpleBottomListDialog() {
    }


    public static final class Builder {
        private CharSequence title;
        /**
         * Stays equal to the default unless setTextAppearance is called, which lets onViewCreated
         * skip applying it.
         */
        private int textAppearance = defaultTextAppearance;
        private Boolean closeVisible;
        private List<? extends DisplayItem> items;
        /**
         * Colour resource id for row text; 0 selects the default selector resource in
         * onCreateViewHolder.
         */
        private int itemTextColor = 0;

        /**
         * Holds the index passed to setSelectedIndex; null leaves selectedIndex at -1.
         */
        private Integer cancelText;
        private CharSequence cancelText2;
        private Boolean cancelable;
        private View.OnClickListener cancelClickListener;
        private ItemSelectListener itemSelectListener;
        private DismissListener dismissListener;

        /**
         * Each dialog keeps this Builder by reference, so changes made to it before the dialog's
         * view is created are still applied.
         */
        public SimpleBottomListDialog build() {
            return new com.ixlatix.uicomponents.dialog.SimpleBottomListDialog(this);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTextAppearance(@StyleRes int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public Builder setItems(List<? extends DisplayItem> items) {
            this.items = items;
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            this.cancelText2 = text;
            return this;
        }

        public Builder setCancelClickListener(View.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public Builder setDismissListener(final DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setItemSelectListener(final ItemSelectListener itemSelectListener) {
            this.itemSelectListener = itemSelectListener;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.cancelText = selectedIndex;
            return this;
        }
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List<? extends DisplayItem> items;

        public ItemAdapter(List<? extends DisplayItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Selection is recomputed on every bind, so recycled rows never keep a stale selected
            // state.
            holder.contentView.setSelected(position == selectedIndex);
            // Null or empty format text falls back to the display field; otherwise the format text
            // replaces it.
            if (TextUtils.isEmpty(items.get(position).getFormatText())) {
                holder.contentView.setText(items.get(position).getDisplayField());
            } else {
                holder.contentView.setText(items.get(position).getFormatText());
            }
            holder.itemView.setOnClickListener(v -> {
                // The size check guards against the list having shrunk since this row was bound;
                // the dialog dismisses either way.
                if (itemSelectListener != null && items.size() > position) {
                    itemSelectListener.onItemSelected(items.get(position));
                }
                dismiss();
            });
            // Hides the divider under the last row only; with 4 items, position 3 gets INVISIBLE.
            holder.dividerView.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_simple_list, null, false);
            ItemViewHolder vh = new ItemViewHolder(view);
            // The colour is set once per holder, as a colour state list that can react to the
            // selected state set in onBindViewHolder.
            vh.contentView.setTextColor(ContextCompat.getColorStateList(SimpleBottomListDialog.this.requireContext(), builder.itemTextColor != 0 ? builder.itemTextColor : R.color.selector_text_primary_with_main_primary));
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
