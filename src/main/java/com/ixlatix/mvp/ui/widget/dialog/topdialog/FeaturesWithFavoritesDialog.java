/*
 * Shows a bottom dialog with a four-column grid of feature cells, with a favorite toggle always
 * appended as the last cell. show() packs the items, a symbol name and the favorite state into the
 * arguments, and does nothing if a fragment with the same tag is already present. onViewCreated
 * reads the arguments back and builds the adapter. Clicks are sent to the parent fragment manager
 * as fragment results under "FeaturesWithFavoritesDialog": either the tapped feature id, or the
 * requested favorite state as a string. updateFavoriteState then changes the state and rebinds
 * only the last cell.
 */
package com.ixlatix.mvp.ui.widget.dialog.topdialog;

import android.content.res.ColorStateList;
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

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.DialogContainMenuWithFavoriteBinding;
import com.ixlatix.client.databinding.ItemFeatureImageWithNameBinding;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtils;

import builder.BottomDialogBuilder;

import app.callback3.ClickDebounceListener;

/**
 * 带收藏按钮的功能菜单弹窗
 */
public class FeaturesWithFavoritesDialog extends BaseBottomDialogV2 {

    /**
     * Set in getContentView and cleared in onDestroyView; updateFavoriteState checks it so that it
     * only acts while the view exists.
     */
    private DialogContainMenuWithFavoriteBinding binding78 = null;
    private FeatureAdapter adapter;

    /**
     * Current favorite state; it decides the last cell's label, icon and tint, and the value sent
     * when that cell is tapped.
     */
    private boolean isFavorite;

    /**
     * bind calls this on every rebind instead of using the item's stored title, so a change to
     * isFavorite shows after notifyItemChanged.
     */
    private String getFavoriteLabel() {
        return isFavorite ? ResourceStrings.getString("ob_remove_optional")  :
                ResourceStrings.getString("ob_add_symbols_to_favorites");
    }

    public static void show(final FragmentManager fragmentManager, String title,
                            ArrayList<FeatureItem> items, String crossMarginName, boolean isFavorite) {
        // Returns early when a fragment is already registered under this tag, so repeated calls
        // don't stack a second dialog.
        if (fragmentManager.findFragmentByTag("FeaturesWithFavoritesDialog") != null) {
            return;
        }

        Bundle builder = new BottomDialogBuilder().setTitle(title).setTitleMode(1).getArgs();
        builder.putParcelableArrayList("arg_feature_items", items);
        builder.putString("arg_symbol_name", crossMarginName);
        builder.putBoolean("arg_symbol_is_favorite", isFavorite);

        FeaturesWithFavoritesDialog dialog = new FeaturesWithFavoritesDialog();
        dialog.setArguments(builder);
        dialog.show(fragmentManager, "FeaturesWithFavoritesDialog");
    }

    // 更新收藏状态
    public void updateFavoriteState(boolean isFavorite) {
        if (binding78 != null && adapter != null) {
            this.isFavorite = isFavorite;
            adapter.notifyItemChanged(adapter.getItemCount()-1);
        }
    }

    /**
     * Same string as the request key passed to setFragmentResult by the click handler.
     */
    @Override
    public @NonNull String getResultKey() {
        return "FeaturesWithFavoritesDialog";
    }

    @NonNull
    @Override
    public View getContentView() {
        binding78 = DialogContainMenuWithFavoriteBinding.inflate(LayoutInflater.from(requireContext()));
        return binding78.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later updateFavoriteState calls become no-ops once the view is gone.
        binding78 =null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Top and bottom margins come from dimension resources; left and right margins are zero.
        setContentLayoutMargin(0, (int)requireContext().getResources().getDimension(R.dimen.dp_15),0,(int)requireContext().getResources().getDimension(R.dimen.dp_25));

        isFavorite = requireArguments().getBoolean("arg_symbol_is_favorite");

        ArrayList<FeatureItem> items = requireArguments().getParcelableArrayList("arg_feature_items");

        // Copies the passed list so that appending the favorite cell leaves the argument list
        // untouched; a missing list gives a grid holding only that cell.
        List<FeatureItem> allItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // The title stored here is the label at creation time only; bind ignores it and asks
        // getFavoriteLabel again.
        allItems.add(new FeatureItem(R.id.menu_add,
                getFavoriteLabel(),
                R.drawable.ic_add));

        // The span count is set only when the layout already gives the RecyclerView a layout
        // manager; a null manager leaves the grid as it is.
        GridLayoutManager layoutManager = (GridLayoutManager) binding78.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanCount(4);
        }

        adapter = new FeatureAdapter(allItems);
        binding78.recyclerView.setAdapter(adapter);
    }

    /**
     * Parcelable menu entry holding the id sent back on click, a title, an icon resource and an
     * optional subtitle.
     */
    public static class FeatureItem implements Parcelable {
        private final int itemId;
        private final String title;
        private final int iconRes;
        private final String subtitle;

        public FeatureItem(int itemId, String title, int iconRes) {
            this(itemId, title, iconRes, null);
        }

        public FeatureItem(int itemId, String title, int iconRes, String subtitle) {
            this.itemId = itemId;
            this.title = title;
            this.iconRes = iconRes;
            this.subtitle = subtitle;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.itemId);
            dest.writeString(this.title);
            dest.writeInt(this.iconRes);
            dest.writeString(this.subtitle);
        }

        protected FeatureItem(Parcel in) {
            this.itemId = in.readInt();
            this.title = in.readString();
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Inner class so that binding and clicks can read isFavorite and call dismiss and
     * getParentFragmentManager on the dialog.
     */
    public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {

        private final List<FeatureItem> items;

        public FeatureAdapter(List<FeatureItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemFeatureImageWithNameBinding binding = ItemFeatureImageWithNameBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new FeatureViewHolder(binding);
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
                // One debounced listener per holder; it reads the item id from the root view's tag
                // set in bind, so it follows whichever item the holder currently shows.
                binding.getRoot().setOnClickListener(new ClickDebounceListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        int id = (int) v.getTag();
                        // The favorite cell sends the opposite of the current state as a string,
                        // for example "true" when the symbol is not yet a favorite. The dialog
                        // closes only for an add request and stays open after a remove request.
                        if (id == R.id.menu_add) {
                            Bundle result = new Bundle();
                            result.putString("result_key_change_favorites", String.valueOf(!isFavorite));
                            getParentFragmentManager().setFragmentResult("FeaturesWithFavoritesDialog", result);
                            if (!isFavorite) {
                                dismiss();
                            }
                            return;
                        }
                        // Any other cell sends its id and always closes the dialog.
                        Bundle result = new Bundle();
                        result.putInt("result_key_feature_clicked", id);
                        getParentFragmentManager().setFragmentResult("FeaturesWithFavoritesDialog", result);
                        dismiss();
                    }
                });
            }

            public void bind(FeatureItem item) {

                // The favorite cell is recognised by its id, not by its position.
                boolean isAddBtn = item.itemId == R.id.menu_add;

                binding.textView1.setText(isAddBtn ? getFavoriteLabel() : item.title);
                if (isAddBtn) {
                    // The favorite state switches both the icon and the tint attribute; other
                    // cells use their own icon with the function3 tint.
                    binding.image.setImageResource(isFavorite ? R.drawable.ic_favoritetrue : R.drawable.ic_add);
                    binding.image.setImageTintList(ColorStateList.valueOf(UiUtils.getThemeAttrData(binding.image.getContext(), isFavorite ? R.attr.function6 : R.attr.function3)));
                } else {
                    binding.image.setImageResource(item.iconRes);
                    binding.image.setImageTintList(ColorStateList.valueOf(UiUtils.getThemeAttrData(binding.image.getContext(), R.attr.function3)));
                }
                // Set on every bind because holders are reused; the click listener reads this tag
                // to find the item.
                binding.getRoot().setTag(item.itemId);
                // The badge shows only for three specific item ids whose flag is on; for the last
                // one the cache defaults to true, so its badge shows until that key is stored as
                // false.
                boolean showRedPoint = R.id.futures_features_item == item.itemId
                        && KLineChartHelper.shouldShowRedPoint("futures_features_item")
                        ||
                        R.id.spot_features_item == item.itemId
                                && KLineChartHelper.shouldShowRedPoint("spot_features_item")
                        ||
                        R.id.sf_futures_calm == item.itemId
                                && CacheManager.getKeyValueCache().getBoolean("sf_futures_calm", true);
                binding.badge.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);

                // An empty subtitle is made INVISIBLE rather than GONE, so it still takes up its
                // space; when the zero-maker-fee config is off, the subtitle is set to GONE
                // whatever its text.
                binding.textView2.setVisibility(TextUtils.isEmpty(item.subtitle) ? View.INVISIBLE : View.VISIBLE);
                if(!AppConfigs.getCommonConfig().isEnableZeroMakerFee){
                    binding.textView2.setVisibility(View.GONE);
                }else{
                    binding.textView2.setText(item.subtitle);
                }
            }


        }
    }

}
