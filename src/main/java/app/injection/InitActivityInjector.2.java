package app.injection;

import com.ixlatix.app.InitActivity;

/**
 * Injects only InitActivity; other activities need their own injector types.
 */
public interface InitActivityInjector {
    void inject(InitActivity activity);
}
