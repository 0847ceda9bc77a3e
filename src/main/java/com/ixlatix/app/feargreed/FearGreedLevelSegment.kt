/*
 * Holds one level band: its value range, color resource and level key.
 */
package com.ixlatix.app.feargreed

internal data class Segment(val range: IntRange, val colorResId: Int, val levelKey: String)
