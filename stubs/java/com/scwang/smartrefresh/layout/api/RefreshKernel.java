/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, refused by the registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

/** What a header may ask of its layout; the headers here ask nothing. */
public interface RefreshKernel {
}
