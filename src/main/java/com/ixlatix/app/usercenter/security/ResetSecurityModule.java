/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.ixlatix.app.usercenter.security;

public final class ResetSecurityModule {}
