/*
 * A dialog that shows a four-column grid of feature shortcuts plus a button to add or remove a
 * symbol from favorites. show() packs the title, items, symbol name and favorite flag into
 * arguments, and onViewCreated reads them back. Choices go back through the parent fragment
 * manager as a fragment result keyed by the class's simple name. A feature tap sends
 * "result_key_feature_clicked" with the item id and closes the dialog. The favorite button sends
 * "result_key_change_favorites" with the requested state. The dialog uses bottom-sheet style
 * except on tablets.
 */
package com.ixlatix.mvp.ui.widget.dialog.topdialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.DialogContainMenuWithFavoriteBinding;
import com.ixlatix.client.databinding.ItemFeatureImageWithNameBinding;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ClickDebounceListener;

import basedialog.BaseBottomDialog;

public class FeaturesWithFavoritesTopDialog extends BaseBottomDialog {

    /**
     * A parcelable feature entry: id, display name, icon resource and an optional subtitle.
     */
    public static class FeatureItem implements Parcelable {
        private final int    id;
        private final String name;
        private final int    iconRes;
        private final String subtitle;

        /**
         * The subtitle is null here, so bind shows no subtitle text for such items.
         */
        public FeatureItem(int id, String name, int iconRes) {
            this.id = id;
            this.name = name;
            this.iconRes = iconRes;
            this.subtitle = null;
        }

        public FeatureItem(int id, String name, int iconRes, String subtitle) {
            this.id = id;
            this.name = name;
            this.iconRes = iconRes;
            this.subtitle = subtitle;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.iconRes);
            dest.writeString(this.subtitle);
        }

        protected FeatureItem(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.iconRes = in.readInt();
            this.subtitle = in.readString();
        }

        public static final Creator<FeatureItem> CREATOR = new Creator<FeatureItem>() {
            @Override
            public FeatureItem createFromParcel(Parcel source) {
                return new FeatureItem(source);
            }

            @Override
            public FeatureItem[] newArray(int size) {
                return new FeatureItem[size];
            }
        };
    }


    /**
     * Set in onCreateView and cleared in onDestroy. Click handlers and updateFavoriteButton
     * dereference it, so they must run only while it is set.
     */
    private DialogContainMenuWithFavoriteBinding binding = null;

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Sends the negation of the button's selected state as the string "true" or "false"; a
     * selected (favorite) button sends "false". The dialog closes only when adding a favorite and
     * stays open when removing one.
     */
    private void onFavoriteClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("result_key_change_favorites", String.valueOf(!binding.favoriteButton.isSelected()));
        getParentFragmentManager().setFragmentResult(FeaturesWithFavoritesTopDialog.class.getSimpleName(), bundle);
        if (!binding.favoriteButton.isSelected()) {
            dismiss();
        }
    }


    /**
     * A non-static inner class, so its view holders can call the enclosing dialog's
     * getParentFragmentManager and dismiss.
     */
    public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
        private final List<FeatureItem> items;

        public FeatureAdapter(List<FeatureItem> items) {this.items = items;}

        @NonNull
        @Override
        public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeatureViewHolder(
                    ItemFeatureImageWithNameBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }

        @Override
        public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
            FeatureItem item = items.get(position);
            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FeatureViewHolder extends RecyclerView.ViewHolder {

            private final ItemFeatureImageWithNameBinding binding;

            public FeatureViewHolder(ItemFeatureImageWithNameBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The listener is attached once per holder and reads the item id from the root's
                // tag at click time. Because bind refreshes the tag, a recycled holder reports the
                // item it currently shows.
                binding.getRoot().setOnClickListener(new ClickDebounceListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("result_key_feature_clicked", (Integer)v.getTag());
                        getParentFragmentManager().setFragmentResult(FeaturesWithFavoritesTopDialog.class.getSimpleName(), bundle);
                        dismiss();
                    }
                });
            }

            public void bind(FeatureItem item) {
                binding.nameView.setText(item.name);
                binding.iconView.setImageResource(item.iconRes);
                binding.getRoot().setTag(item.id);

                // Only three ids can show a badge; every other item stays unbadged. For
                // switch_futures_calm_item, the cached flag defaults to true, so its badge shows
                // until "sf_futures_calm" is stored as false.
                boolean isNew = false;
                if (R.id.futures_features_item == item.id) {
                    isNew = KLineChartHelper.shouldShowRedPoint("futures_features_item");
                } else if (R.id.spot_features_item == item.id) {
                    isNew = KLineChartHelper.shouldShowRedPoint("spot_features_item");
                } else if (R.id.switch_futures_calm_item == item.id) {
                    isNew = CacheManager.getInstance().getBoolean("sf_futures_calm", true);
                }
                binding.badgeView.setVisibility(isNew ? View.VISIBLE : View.GONE);
                // An empty subtitle is INVISIBLE, keeping row heights equal. When the
                // zero-maker-fee config is off, the subtitle is GONE and its text is not set.
                binding.subtitleView.setVisibility(TextUtils.isEmpty(item.subtitle) ? View.INVISIBLE : View.VISIBLE);
                if (!AppConfigs.getCommonConfig().isEnableZeroMakerFee) {
                    binding.subtitleView.setVisibility(View.GONE);
                    return;
                }
                binding.subtitleView.setText(item.subtitle);
            }
        }
    }

    /**
     * Returns without showing anything if a fragment with this tag already exists, so repeated
     * calls open only one dialog.
     */
    public static void show(
            FragmentManager fragmentManager,
            String title,
            ArrayList<FeatureItem> items,
            String selectedSymbolName,
            boolean isFavorite
    ) {
        if (fragmentManager.findFragmentByTag(FeaturesWithFavoritesTopDialog.class.getSimpleName()) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putParcelableArrayList("arg_feature_items", items);
        args.putString("arg_symbol_name", selectedSymbolName);
        args.putBoolean("arg_symbol_is_favorite", isFavorite);

        FeaturesWithFavoritesTopDialog dialog = new FeaturesWithFavoritesTopDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, FeaturesWithFavoritesTopDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public View onCreateView() {
        binding = DialogContainMenuWithFavoriteBinding.inflate(LayoutInflater.from(requireContext()));
        return binding.getRoot();
    }

    /**
     * Bottom-sheet style is used unless UserSession reports a tablet.
     */
    @Override
    public boolean isBottomSheetStyle() {
        return !UserSession.isTablet(requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.titleView.setText(requireArguments().getString("arg_title"));

        updateFavoriteButton(requireArguments().getBoolean("arg_symbol_is_favorite"));

        binding.favoriteButton.setOnClickListener(this::onFavoriteClicked);

        // The column count is forced to 4 only when the RecyclerView already has a
        // GridLayoutManager.
        GridLayoutManager gridLayoutManager = (GridLayoutManager)binding.recyclerView
                .getLayoutManager();
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(4);
        }

        ArrayList<FeatureItem> items =
                requireArguments().getParcelableArrayList("arg_feature_items");
        binding.recyclerView.setAdapter(new FeatureAdapter(items));
    }

    /**
     * Chooses the remove or add text by state and formats it with the symbol name. The selected
     * state mirrors isFavorite, and onFavoriteClicked reads it later to decide the result.
     */
    public void updateFavoriteButton(boolean isFavorite) {
        String key = isFavorite ? "ob_delete_trading_pair_from_favorites" : "ob_add_trading_pair_to_favorites";
        String text = ResourceStrings.formatString(key, requireArguments().getString("arg_symbol_name"));
        binding.favoriteButton.setText(text);
        binding.favoriteButton.setSelected(isFavorite);
    }

}
