package com.ixlatix.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.jess.arms.mvp.IPresenter;
import com.ixlatix.app.utils.BindingInflater;
import com.ixlatix.utilslib.TypeUtils;

/**
 * 遗留的 ViewBinding Activity 模板，已废弃。
 * 不推荐新代码使用。
 */
@Deprecated
public abstract class LegacyBindingActivity<P, VB extends ViewBinding> extends BaseActivity<P>
        implements com.jess.arms.base.delegate.IActivity.ViewBindingContent {

    /**
     * ViewBinding 实例，由 {@link #createBinding()} 创建，在
     * {@link #initViewBinding(Bundle)} 中赋值并返回。
     */
    protected VB binding;

    /**
     * 固定返回 0，ViewBinding 模式下不使用 layoutId。
     *
     * @param bundle Activity 初始化状态的相关数据
     * @return 0
     */
    @Override
    public final int initView(Bundle bundle) {
        // Final, so subclasses cannot supply a layout id and the view always comes from
        // initViewBinding.
        return 0;
    }

    /**
     * 默认实现通过 startActivity 启动该 Intent。
     */
    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    /**
     * 默认实现调用 {@link #finish()} 退出当前页面。
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 创建 ViewBinding 实例。
     * <p>
     * 通过 {@code getClass()} 解析 {@code LegacyBindingActivity} 的泛型参数 VB，
     * 再用 LayoutInflater 创建实例；解析不到时抛出 IllegalStateException。
     */
    @Deprecated
    protected VB createBinding() {
        Class<VB> viewBindingClass = TypeUtils.resolveTypeArgument(
                getClass(),
                LegacyBindingActivity.class,
                "VB"
        );
        // There is no fallback layout, so an unresolved VB fails immediately instead of inflating
        // a default.
        if (viewBindingClass == null) {
            throw new IllegalStateException("ViewBinding var VB class not found.");
        }
        return (VB) BindingInflater.inflateWithInflater(viewBindingClass, getLayoutInflater());
    }

    /**
     * 创建并保存 ViewBinding 实例后返回。
     *
     * <p>默认实现调用 {@link #createBinding()} 创建实例。</p>
     */
    @Override
    public final ViewBinding initViewBinding(Bundle savedInstanceState) {
        // The binding is stored in the field before it is returned, so subclasses can use it after
        // this runs.
        binding = createBinding();
        return binding;
    }

    /**
     * Empty by default; subclasses override it when needed.
     */
    @Override
    public void initData(Bundle bundle) {
    }
}
