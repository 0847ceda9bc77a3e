/*
 * Base for list popups anchored below a view. The constructor creates the subclass adapter,
 * inflates a vertical RecyclerView layout, asks the subclass for the popup wrapper, then applies
 * elevation and a rounded background. Because createAdapter and createPopupWindow run inside this
 * constructor, subclass overrides execute before the subclass's own field initialisers and
 * constructor body. show places the popup under the anchor, 4dp down and aligned to its start.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.uicomponents.R;

import java.util.List;

import app.theme.ThemeColors;
import popup.PopupHelper;

public abstract class BasePopup<T> {

    protected final Context context;
    private final PopupHelper popupWindow;
    private final View contentView;
    private final View anchorView;
    private final BaseListAdapter<T> adapter;

    public BasePopup(View anchorView, List<T> itemList) {
        this(anchorView, itemList, null);
    }

    public BasePopup(View anchorView, List<T> itemList, PopupWindow.OnDismissListener dismissListener) {
        this.context = anchorView.getContext();
        this.anchorView = anchorView;
        // Created before the window so the list already has its adapter when the popup is built.
        adapter = createAdapter(itemList);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Elevation and background are set on the underlying PopupWindow after creation, so they
        // also apply to any window a subclass builds.
        popupWindow = createPopupWindow(anchorView, contentView, dismissListener);
        popupWindow.getPopupWindow().setElevation(context.getResources().getDimension(R.dimen.dp_6));
        popupWindow.getPopupWindow().setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.all_bg_popup_conner_4dp));
    }

    /**
     * The default window is as wide as the anchor and as tall as its content, focusable and
     * dismissed by outside touches.
     */
    protected PopupHelper createPopupWindow(View anchorView, View contentView, PopupWindow.OnDismissListener dismissListener) {
        return new PopupHelper.PopupBuilder(anchorView.getContext())
                .setView(contentView)
                .setSize(getDefaultWidth(), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDismissListener(dismissListener)
                .create();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public View getAnchorView() {
        return anchorView;
    }

    public PopupHelper getPopupWindow() {
        return popupWindow;
    }

    /**
     * The anchor's current width, which is 0 if the anchor has not been laid out when the popup is
     * constructed.
     */
    protected int getDefaultWidth() {
        return anchorView.getWidth();
    }

    protected abstract BaseListAdapter<T> createAdapter(List<T> itemList);

    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void show() {
        ThemeColors.beforeShowPopup();
        popupWindow.showAsDropDown(anchorView, Gravity.TOP | Gravity.START, 0, (int) context.getResources().getDimension(R.dimen.dp_4));
    }

    public void setItems(List<T> itemList) {
        adapter.replaceItems(itemList);
    }

    public abstract void setSelectedIndex(int selection);
}
