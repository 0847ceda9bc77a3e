/*
 * Feeds the chart its items by position, maps ids to and from positions, formats item text, and
 * registers observers for data changes.
 */
package app.chart;

import android.database.DataSetObserver;

/**
 * Data adapter to feed data into the chart
 */
public interface DataAdapter
{
	public int getCount();
	public Object getItem(int position);
	public long getItemId(int pos);
	public int getPositionForId(long id);
	public String formatItem(int position, String text);


	public void registerDataSetObserver(DataSetObserver observer);
	public void unregisterDataSetObserver(DataSetObserver observer);
}
