/*
 * Placeholder adapter that inflates one layout count times. On each bind it walks the item's whole
 * view tree and applies the chosen icon and tint to every ImageView it finds. Setting either value
 * rebinds all items through notifyDataSetChanged.
 */
package placeholder;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder adapter: shows the given layout a fixed number of times until the screen swaps in
 * the adapter with real data. An icon and a tint, when set, go to the image views of each item.
 */
public class FeatureGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutId;
    private final int count;
    @DrawableRes
    private int iconRes;
    /**
     * Boxed so that null means no tint, since any int, including 0, is a valid colour.
     */
    private Integer tintColor;

    public FeatureGridAdapter(@LayoutRes int layoutId, int count) {
        this.layoutId = layoutId;
        // A negative count becomes 0, giving an empty list instead of a negative item count.
        this.count = Math.max(count, 0);
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        notifyDataSetChanged();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // An anonymous subclass is needed because ViewHolder is abstract. No views are cached,
        // because binding walks the tree each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        applyToImages(holder.itemView);
    }

    private void applyToImages(View view) {
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            // 0 means no icon, so the image keeps the layout's own drawable.
            if (iconRes != 0) {
                image.setImageResource(iconRes);
            }
            if (tintColor != null) {
                image.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses depth-first into every child, so ImageViews nested at any depth are
            // reached.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyToImages(group.getChildAt(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
