/*
 * Holds a three-tab header with a filter button and forwards tab selections and debounced filter
 * clicks to an optional listener. Tabs are created once in a fixed order. Their titles are
 * refreshed from the bound data, either all together or one at a time by key, and a positive count
 * is appended in parentheses.
 */
package app.spot.actionbar;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.transaction.SpotTabViewData;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

import app.callback3.ClickDebounceListener;
import tabs.TabSelectedListener;

public class SpotTabViewHolder extends AutoSizeViewHolder<SpotTabViewData>
{
	private FontTabLayout tabLayout;

	private TabActionListener listener;

	private SpotTabViewData data;

	public SpotTabViewHolder(View itemView)
	{
		super(itemView);
		setupTabs();
	}

	private void setupTabs()
	{
		// Tabs are added in the order 0, 1, 2, which the refresh methods rely on when they set
		// titles by index; reordering them here would put counts on the wrong tabs.
		tabLayout = itemView.findViewById(R.id.tab_layout);

		TabLayout.Tab currentTab = tabLayout.newTab()
				.setText(ResourceStrings.getString("ob_order_current_delegate"));
		tabLayout.addTab(currentTab);

		TabLayout.Tab historyTab = tabLayout.newTab()
				.setText(ResourceStrings.getString("ob_spot_funds"));
		tabLayout.addTab(historyTab);

		TabLayout.Tab recurringTab = tabLayout.newTab()
				.setText(ResourceStrings.getString("ob_spot_recurring_buy"));
		tabLayout.addTab(recurringTab);

		tabLayout.addOnTabSelectedListener(new TabSelectedListener()
		{
			@Override
			public void onTabSelected(@NonNull TabLayout.Tab tab)
			{
				// The listener may be unset, so events that arrive before setListener is called
				// are dropped.
				if (listener != null)
				{
					listener.onTabSelected(tab.getPosition());
				}
			}

		});

		itemView.findViewById(R.id.filter).setOnClickListener(new ClickDebounceListener()
		{
			@Override
			public void onDebouncedClick(View v)
			{
				if (listener != null)
				{
					listener.onActionClick();
				}

			}
		});
	}

	private void refreshOrderTitle()
	{
		// Null data or a zero count leaves the plain resource title, so a stale count is cleared
		// when it drops to 0.
		int size = data != null ? data.getEntrustSize() : 0;
		String name = ResourceStrings.getString("ob_order_current_delegate");
		if (size > 0)
		{
			name = TextUtil.formatWithSpaceParens(name, String.valueOf(size));
		}
		tabLayout.setTabText(0, name);
	}

	private void refreshFundsTitle()
	{
		int size = data != null ? data.getPositionSize() : 0;
		String name = ResourceStrings.getString("ob_spot_funds");
		if (size > 0)
		{
			name = TextUtil.formatWithSpaceParens(name, String.valueOf(size));
		}
		tabLayout.setTabText(1, name);
	}

	private void refreshRecurringTitle()
	{
		int size = data != null ? data.getRecurringTotal() : 0;
		String name = ResourceStrings.getString("ob_spot_recurring_buy");
		if (size > 0)
		{
			name = TextUtil.formatWithSpaceParens(name, String.valueOf(size));
		}
		tabLayout.setTabText(2, name);
	}

	public TabLayout getTabLayout()
	{
		return tabLayout;
	}

	public void setListener(TabActionListener listener)
	{
		this.listener = listener;
	}

	/**
	 * The data is stored first because each refresh method reads the field; then all three titles
	 * are rewritten.
	 */
	public void bindData(@NonNull SpotTabViewData data)
	{
		this.data = data;
		refreshOrderTitle();
		refreshFundsTitle();
		refreshRecurringTitle();
	}

	/**
	 * Stores the new data but redraws only the title named by key. An unknown key updates the
	 * field without changing any title, so the other titles stay as last drawn even if their
	 * counts differ.
	 */
	public void refreshByKey(@NonNull SpotTabViewData data,
			@NonNull String key)
	{
		this.data = data;
		switch (key)
		{
		case "updateFundsSize":
			refreshFundsTitle();
			break;
		case "updateOrderSize":
			refreshOrderTitle();
			break;
		case "updateRecurringSize":
			refreshRecurringTitle();
			break;
		default:
			break;
		}
	}

	public interface TabActionListener
	{
		void onTabSelected(int currentPosition);

		void onActionClick();
	}
}
