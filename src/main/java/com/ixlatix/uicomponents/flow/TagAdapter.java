/*
 * Keeps its own copy of the tag items and tells one registered listener when they change. A
 * subclass builds each tag view in createView and may override the enabled and selected hooks,
 * which the flow layout reads while it builds its children.
 */
package com.ixlatix.uicomponents.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

	private final List<T> data;

	/**
	 * The caller's list is copied, so later edits to it are not seen here; a null list gives an
	 * empty adapter.
	 */
	public TagAdapter(List<T> data) {
		if (null == data) {
			this.data = new ArrayList<>(0);
		} else {
			this.data = new ArrayList<>(data);
		}
	}

	private DataChangedListener dataChangedListener;

	protected int getCount() {
		return data.size();
	}

	protected T getItem(int position) {
		return data.get(position);
	}

	protected abstract View createView(ViewGroup parent, int position, T item);

	/**
	 * 子 View 是否可点击，默认所有 item 可用
	 *
	 * @return true 可用   false 不可用
	 */
	protected boolean isEnabled(int position) {
		return true;
	}

	/**
	 * 当前子 View 被选中
	 */
	protected void onSelected(ViewGroup parent, View child, int position) {
	}

	/**
	 * 当前子 View 被反选
	 */
	protected void onUnselected(ViewGroup parent, View child, int position) {
	}

	/**
	 * 被渲染的 item 是否是 selected
	 */
	protected boolean isSelected(int position) {
		return false;
	}

	/**
	 * Does nothing until a layout has registered itself through setDataChangedListener.
	 */
	public void notifyDataChanged() {
		if (null != dataChangedListener) {
			dataChangedListener.onChanged();
		}
	}

	void setDataChangedListener(DataChangedListener dataChangedListener) {
		this.dataChangedListener = dataChangedListener;
	}

	/**
	 * The backing list is cleared and refilled in place, then the listener rebuilds from the new
	 * items.
	 */
	public void setData(List<T> data) {
		this.data.clear();
		this.data.addAll(data);
		notifyDataChanged();
	}

	interface DataChangedListener {
		void onChanged();
	}
}
