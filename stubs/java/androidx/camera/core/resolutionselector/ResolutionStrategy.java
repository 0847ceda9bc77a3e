/* Stand-in for CameraX (androidx.camera, refused by the registry): no camera here; only the members the app calls. */
package androidx.camera.core.resolutionselector;

public final class ResolutionStrategy {
    public static final ResolutionStrategy HIGHEST_AVAILABLE_STRATEGY = new ResolutionStrategy();
}
