package app.context;

import androidx.annotation.NonNull;

import di.AppComponent;

/**
 * Exposes the AppComponent; implementations must never return null from the getter.
 */
public interface HasAppComponent {

    @NonNull
    AppComponent getAppComponent();
}
