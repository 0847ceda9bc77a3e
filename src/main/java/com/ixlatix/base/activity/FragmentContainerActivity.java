/*
 * Hosts one fragment chosen at launch: onCreate reads the fragment class and its argument bundle
 * from the Intent extras and passes both to startFragment. It records whether the arguments carry
 * the isFromHorizontalKLine flag. If so, finish requests landscape orientation before closing.
 */
package com.ixlatix.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixlatix.component.base.fragment.BaseVMHostFragment;
import com.ixlatix.component.base.viewmodel.BaseViewModel;

/**
 * 通用Fragment容器Activity
 * 用于承载任意Fragment，通过Intent传递Fragment类和参数
 */
public class FragmentContainerActivity extends FragmentHostActivity<BaseViewModel> {

    private boolean fromHorizontalKLine;

    @Override
    public void finish() {
        if(fromHorizontalKLine){
            //如果是从横屏K线进入, 关闭前恢复成横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.finish();
    }
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Class<? extends BaseVMHostFragment> fragmentClass = 
                (Class<? extends BaseVMHostFragment>) 
                intent.getSerializableExtra("extra_fragment_class");
        Bundle arguments = intent.getBundleExtra("extra_fragment_arguments");
        // The flag defaults to false when the key is absent, so only callers that put it
        // explicitly get the landscape request in finish.
        fromHorizontalKLine = arguments.getBoolean("isFromHorizontalKLine",false);
        startFragment(fragmentClass, arguments);
    }
}
