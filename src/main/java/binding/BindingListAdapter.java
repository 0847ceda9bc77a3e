/*
 * Generic RecyclerView ListAdapter whose view holders wrap a ViewBinding. When a holder is needed,
 * createBinding resolves the concrete binding class from the subclass's BINDING type argument and
 * inflates it against the parent without attaching it. Binding then defers to the subclass's
 * bindItem with the binding and the position. Subclasses can pass their own DiffUtil callback or
 * use the default one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ViewBindingInflater;

public abstract class BindingListAdapter<BINDING extends ViewBinding, DATA> extends ListAdapter<DATA, BindingListAdapter.BindingViewHolder<BINDING>> {

    public BindingListAdapter(@NonNull DiffUtil.ItemCallback<DATA> diffCallback) {
        super(diffCallback);
    }

    public BindingListAdapter() {
        // The default callback reports every pair as different items. Each submitted list is
        // therefore treated as a full replacement: all rows are removed and reinserted rather than
        // updated in place.
        super(new DiffUtil.ItemCallback<DATA>() {
            @Override
            public boolean areItemsTheSame(@NonNull DATA oldItem, @NonNull DATA newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull DATA oldItem, @NonNull DATA newItem) {
                return false;
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<BINDING> holder, int itemPosition) {
        BINDING binding = holder.binding;
        // Only the position is passed, so bindItem must look up the item itself, for example with
        // getItem.
        bindItem(binding, itemPosition);
    }

    @NonNull
    @Override
    public BindingViewHolder<BINDING> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BINDING binding = createBinding(parent, viewType);
        return new BindingViewHolder<>(binding);
    }

    protected BINDING createBinding(@NonNull ViewGroup parent, int viewType) {
        // resolves the concrete binding class from the subclass's type argument
        Class aClass = ViewBindingInflater.resolveTypeArgument(getClass(), BindingListAdapter.class, "BINDING");
        // If the type argument cannot be resolved, null is returned. onCreateViewHolder then
        // passes null to BindingViewHolder, whose constructor calls getRoot on it and throws
        // NullPointerException.
        if (aClass == null) {
            return null;
        }
        // attachToRoot is false so RecyclerView can attach the row itself, while the layout params
        // are still generated from the parent.
        return (BINDING) ViewBindingInflater.inflateBindingWithParent(aClass, LayoutInflater.from(parent.getContext()), parent, false);
    }

    protected abstract void bindItem(@Nullable BINDING binding, int position);

    static class BindingViewHolder<BINDING extends ViewBinding> extends RecyclerView.ViewHolder {
        final BINDING binding;

        public BindingViewHolder(BINDING binding) {
            // The binding's root view becomes the holder's item view, and the binding is kept for
            // bindItem.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
