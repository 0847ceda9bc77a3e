package com.ixlatix.uicomponents.expandablelayout

/**
 * The animation to use the expandable layout.
 *
 */
enum class ExpandableAnimation(val value: Int) {
    /**
     * Each value is fixed per constant and does not follow declaration order.
     */
    NORMAL(0),
    ACCELERATE(1),
    BOUNCE(2),
    OVERSHOOT(3);
}
