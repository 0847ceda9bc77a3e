/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, refused by the registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.footer;

/** The classic footer's texts, shared by every footer; the app sets them in its language. */
public class ClassicsFooter {
    public static String REFRESH_FOOTER_PULLING;
    public static String REFRESH_FOOTER_RELEASE;
    public static String REFRESH_FOOTER_REFRESHING;
    public static String REFRESH_FOOTER_LOADING;
    public static String REFRESH_FOOTER_FINISH;
    public static String REFRESH_FOOTER_FAILED;
    public static String REFRESH_FOOTER_NOTHING;
}
