/*
 * Items with a stable Long id that keys fragments and rows.
 */
package app.fragment

interface StableItem {
    val itemId: Long
}
