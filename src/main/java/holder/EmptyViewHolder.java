/*
 * Row shown for an empty list: on creation it sets the no_data text view to the common no-data
 * string.
 */
package holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);

        TextView noData = itemView.findViewById(R.id.no_data);
        noData.setText(ResourceStrings.getString("ob_common_no_data"));
    }
}
