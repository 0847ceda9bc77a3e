/*
 * Static entry points that wrap an Activity or a Fragment in a new GuideFragmentBuilder, one
 * builder per call, with no shared state.
 */
package app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ab.GuideFragmentBuilder;

/**
 * 权限请求工厂
 */
public class PermissionRequestFactory {

    /**
     * 为Activity创建权限请求
     */
    public static GuideFragmentBuilder forActivity(Activity activity) {
        return new GuideFragmentBuilder(activity);
    }
    
    /**
     * 为Fragment创建权限请求
     */
    public static GuideFragmentBuilder forFragment(Fragment fragment) {
        return new GuideFragmentBuilder(fragment);
    }
}
