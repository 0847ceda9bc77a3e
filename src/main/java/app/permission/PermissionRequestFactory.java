package app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ab.a_2;

/**
 * 权限请求工厂
 */
public class PermissionRequestFactory {

    /**
     * 为Activity创建权限请求
     */
    public static ab.a_2 forActivity(Activity activity) {
        // Each call builds a new request; nothing is cached.
        return new a_2(activity);
    }
    
    /**
     * 为Fragment创建权限请求
     */
    public static ab.a_2 forFragment(Fragment fragment) {
        return new a_2(fragment);
    }
}
