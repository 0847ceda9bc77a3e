/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, refused by the registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while pulled: Translate moves it down with the content. */
public enum SpinnerStyle {
    Translate
}
