/*
 * Marker interface whose only shown implementation is Default, a singleton with a private
 * constructor.
 */
package app.markers;

import org.jetbrains.annotations.NotNull;

public interface Markers {

    public final class Default implements Markers {
        @NotNull
        public static final Markers.Default INSTANCE = new Markers.Default();
        
        private Default() {
        }
    }
}
