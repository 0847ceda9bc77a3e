/*
 * Exposes a non-null AppComponent to code that reaches it through this interface.
 */
package app.context;

import androidx.annotation.NonNull;

import app.di5.AppComponent;

public interface HasAppComponent {

    @NonNull
    AppComponent getAppComponent();
}
