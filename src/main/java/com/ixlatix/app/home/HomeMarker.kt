package com.ixlatix.app.home

/**
 * A marker interface with no members, used only to tag the types that implement it.
 */
interface HomeMarker
