/*
 * Static wrappers over the EmbeddingBackend companion: a returns the backend instance for a
 * Context, b passes a decorator to overrideDecorator, and c calls reset. RestrictTo limits a to
 * its library, and b and c to its library group.
 */
package androidx.window.embedding;

import android.content.Context;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

public final class l_2 {

    static {
        EmbeddingBackend.Companion companion = EmbeddingBackend.Companion;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @NotNull
    public static EmbeddingBackend a(@NotNull Context context) {
        return EmbeddingBackend.Companion.getInstance(context);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static void b(@NotNull EmbeddingBackendDecorator embeddingBackendDecorator) {
        EmbeddingBackend.Companion.overrideDecorator(embeddingBackendDecorator);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static void c() {
        EmbeddingBackend.Companion.reset();
    }
}
