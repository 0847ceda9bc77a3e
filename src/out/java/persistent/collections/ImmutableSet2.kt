/*
 * Marker combining Set with ImmutableCollection, declaring no members of its own.
 */
package persistent.collections

interface ImmutableSet2<out E>  : Set<E>, ImmutableCollection<E>
