/*
 * Declares a contract for supplying two non-null strings, an identity and a tag.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface IdentityProvider {
    @NotNull
    String getIdentity();

    @NotNull
    String getTag();
}
