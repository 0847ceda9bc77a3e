/*
 * Lays tags out in wrapping rows on a FlexboxLayout, builds one child per adapter item, and tracks
 * which positions are checked or selected. setAdapter registers the layout as the adapter's
 * listener, so every data change rebuilds all children and empties both position sets. In
 * checkable mode, children are wrapped in CheckableTagView and a click flips the wrapper's checked
 * state; otherwise a click flips selection through the adapter's onSelected and onUnselected
 * hooks. Wrapped items that start out selected wait in a pending set until the next size change,
 * and getFlexLinesInternal drops rows past maxLine.
 */
package com.ixlatix.uicomponents.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import checkable.CheckableTagView;

/**
 * 基于 FlexboxLayout 的标签流布局组件，支持多选
 */
public class TagFlowLayout extends FlexboxLayout implements TagAdapter.DataChangedListener {

	/**
	 * 是否多选
	 */
	private boolean checkable = true;

	/**
	 * 标签流 Adapter
	 */
	private TagAdapter<?> adapter;

	/**
	 * 保存实际已经选中的位置
	 */
	private final Set<Integer> checkedPositions = new HashSet<>();
	/**
	 * 临时设置选中的位置，在 onSizeChanged 时一并更新到 checkedPositions
	 */
	private final Set<Integer> pendingCheckedPositions = new HashSet<>();

	/**
	 * Zero or less means no row limit, because getFlexLinesInternal trims only when this is
	 * positive.
	 */
	private int maxLine = -1;

	private OnTagClickListener onTagClickListener;

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFlexStyle();
	}

	/**
	 * 绑定适配器并重新生成所有标签
	 */
	private void bindAdapter() {
		if (null == adapter) {
			clearTags();
			return;
		}
		// This registration is what makes notifyDataChanged rebuild the layout.
		adapter.setDataChangedListener(this);
		populateTags();
	}

	/**
	 * 移除所有子 View
	 */
	private void clearTags() {
		removeAllViews();
		checkedPositions.clear();
		pendingCheckedPositions.clear();
	}


	/**
	 * 当数据变化时，都要重新绑定事件，移除所有子 View 都一并移除 CheckedPositions。
	 */
	private void populateTags() {
		// Clearing first means positions from the old data never carry over; each rebuild takes
		// its initial state from isSelected alone.
		clearTags();
		TagAdapter<?> tAdapter = this.adapter;
		// 避免空指针异常
		if (null == tAdapter) {
			return;
		}
		int count = tAdapter.getCount();

		for (int i = 0; i < count; i++) {
			//noinspection unchecked
			View child = ((TagAdapter<Object>) tAdapter).createView(this, i, tAdapter.getItem(i));
			// 如果开启了多选则使用 CheckableTagView 包装一下
			if (child instanceof CheckableTagView || !checkable) {
				addView(child);
				bindClickListener(child, i);
				if (adapter.isSelected(i)) {
					// Goes straight into checkedPositions, so the next click unselects it.
					checkedPositions.add(i);
					adapter.onSelected(this, child, i);
				}
			} else {
				CheckableTagView checkableChild = CheckableTagView.wrap(getContext(), child);
				addView(checkableChild);
				bindClickListener(checkableChild, i);
				if (adapter.isSelected(i)) {
					// The position stays pending and reaches checkedPositions only when
					// onSizeChanged runs.
					pendingCheckedPositions.add(i);
					checkableChild.setChecked(true);
				}
			}
		}
	}

	/**
	 * 当前标签被选中的状态
	 */
	private void toggleSelected(View child, int position) {
		// Runs only in non-checkable mode, where membership in checkedPositions decides whether
		// this click selects or unselects.
		if (!checkable) {
			if (checkedPositions.contains(position)) {
				checkedPositions.remove(position);
				adapter.onUnselected(this, child, position);
			} else {
				checkedPositions.add(position);
				adapter.onSelected(this, child, position);
			}
		}
	}

	/**
	 * 切换 checked 状态
	 */
	private void toggleChecked(View child, int position) {
		// The wrapper's own checked state, not the set, decides which way this click flips.
		if (child instanceof CheckableTagView && checkable) {
			CheckableTagView checkableChild = (CheckableTagView) child;
			if (checkableChild.isChecked()) {
				checkableChild.setChecked(false);
				checkedPositions.remove(position);
			} else {
				checkableChild.setChecked(true);
				checkedPositions.add(position);
			}
		}
	}

	/**
	 * 初始化 FlexboxLayout 的排列属性
	 */
	private void initFlexStyle() {
		setFlexDirection(FlexDirection.ROW);
		setFlexWrap(FlexWrap.WRAP);
	}

	/**
	 * The checked state flips before the listener runs, so the listener sees the new state; the
	 * selection hooks run after it.
	 */
	private void onTagClicked(int position, View clickView) {
		// 切换 checked 状态
		toggleChecked(clickView, position);

		if (null != onTagClickListener) {
			// 回调点击事件
			View child = CheckableTagView.unwrap(clickView);
			onTagClickListener.onTagClick(this, child, position);
		}

		// 改变当前标签被选中的状态
		toggleSelected(clickView, position);
	}

	/**
	 * 为子 View 设置点击事件（如果开启了多选，则为子 View 的 CheckableTagView 容器绑定事件）
	 *
	 * @param childView 子 View
	 * @param position  子 View 在父容器（ViewGroup）中的位置
	 */
	private void bindClickListener(View childView, int position) {
		// A disabled position gets no click listener, so clicks on it never toggle anything.
		if (!adapter.isEnabled(position)) {
			return;
		}

		childView.setOnClickListener(clickView -> onTagClicked(position, clickView));
	}

	@Override
	public void onChanged() {
		populateTags();
	}

	/**
	 * 限制显示 maxLine 行，多出的不显示
	 * 通过对 FlexboxLayout 进行测量结束，进行移除多余行的 View，这样就不会显示了
	 *
	 * @return 获取 flexboxLayout 的行
	 */
	@Override
	public List<FlexLine> getFlexLinesInternal() {
		List<FlexLine> flexLines = super.getFlexLinesInternal();
		final int limit = maxLine;
		int flexLineSize = flexLines.size();
		// Example: with maxLine 2 and five measured rows, the rows at indices 2 to 4 are removed
		// from the returned list, so only two rows are shown.
		if (limit > 0 && flexLineSize > limit) {
			flexLines.subList(limit, flexLineSize).clear();
		}
		return flexLines;
	}

	/**
	 * 获取允许显示的最大行数
	 */
	public int getMaxLines() {
		return maxLine;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
		super.onSizeChanged(width, height, oldwidth, oldheight);
		// 向 checkedPositions 添加 pendingCheckedPositions 集合
		if (pendingCheckedPositions.size() > 0) {
			checkedPositions.addAll(pendingCheckedPositions);
			pendingCheckedPositions.clear();
		}
	}

	/**
	 * 设置/切换适配器
	 */
	public void setAdapter(TagAdapter<?> adapter) {
		this.adapter = adapter;
		bindAdapter();
	}

	/**
	 * 是否可多选，默认 true
	 */
	public void setCheckable(boolean checkable) {
		// Takes effect only at the next rebuild, because children are wrapped or left unwrapped in
		// populateTags.
		this.checkable = checkable;
	}

	/**
	 * 弃用，始终返回 -1
	 *
	 * @see #getMaxLines
	 * @deprecated 请使用 {@link #getMaxLines}
	 */
	@Override
	@Deprecated
	public int getMaxLine() {
		// Always returns -1, whatever setMaxLine stored; the stored limit is read through
		// getMaxLines.
		return -1;
	}


	/**
	 * 限制显示最多 maxLine 行，多出的不显示
	 *
	 * @param maxLine 最大允许显示行数
	 */
	@Override
	public void setMaxLine(int maxLine) {
		// Only stored for getFlexLinesInternal; this method does not request a new layout.
		this.maxLine = maxLine;
	}

	/**
	 * 设置标签的点击事件
	 */
	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

	/**
	 * 标签的点击事件
	 */
	public interface OnTagClickListener {
		void onTagClick(ViewGroup parent, View view, int position);
	}
}
