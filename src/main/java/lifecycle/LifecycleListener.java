package lifecycle;

/**
 * Told by {@link com.ixlatix.uicomponents.guide.lifecycle.ListenerFragment} about its host's
 * lifecycle.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
