/*
 * An empty final class that declares no fields or methods.
 */
package com.ixlatix.mvp.ui.fragment;

public final class FragmentPlaceholder {
}
