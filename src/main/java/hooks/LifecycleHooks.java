package hooks;

/**
 * The app-wide lifecycle hooks handed to each Injectable. The app's activities emit their own
 * lifecycle events (LifecycleActivity), so it holds nothing more.
 */
public final class LifecycleHooks {
}
