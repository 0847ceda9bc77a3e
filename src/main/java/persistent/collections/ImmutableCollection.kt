/*
 * Marker interface for read-only collections, adding no members to Collection.
 */
package persistent.collections

interface ImmutableCollection<out E> : Collection<E>
