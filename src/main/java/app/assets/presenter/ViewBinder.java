/*
 * Adapter binder that keeps the BindDelegate given at construction in a public final field.
 */
package app.assets.presenter;

import app.portfolio.ui.AssetsAdapter;

public final class ViewBinder implements AssetsAdapter.Binder {

        public final BindDelegate delegate;

        public ViewBinder(BindDelegate delegate) {
            this.delegate = delegate;
        }
        }
