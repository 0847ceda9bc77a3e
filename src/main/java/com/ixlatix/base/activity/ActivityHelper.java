package com.ixlatix.base.activity;

/**
 * Final with no members; it holds nothing and cannot be subclassed.
 */
public final class ActivityHelper {}
