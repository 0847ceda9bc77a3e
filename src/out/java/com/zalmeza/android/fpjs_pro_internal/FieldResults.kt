/*
 * Turns optional value providers into keyed SignalResult entries. Scalar resolvers go through
 * resolveField into wrapFieldResult, which returns a Generic error when the provider is null or
 * its predicate rejects the value (an empty string, zero, or the default PairGroups). Otherwise
 * the value is returned as is or reshaped. List resolvers go through resolveMappedField and
 * buildListResult, where only a null provider fails and each element becomes a map keyed by
 * Strings constants.
 */
package com.zalmeza.android.fpjs_pro_internal

internal fun resolveTextField(source: StringValueSupplier?) =
    resolveField(source, Strings.Kind2.value) {
        it.isEmpty()
    }

/**
 * The predicate is fixed to false, so an empty list still yields Ok with an empty payload; only a
 * null provider produces Err.
 */
private fun <T> resolveMappedField(
    provider: ValueProvider<List<T>>?,
    key: String,
    mapper: (T) -> Any?
): SignalResult<List<Any?>> =
    buildListResult(
        provider,
        key,
        predicate = { false },
        mapper = mapper
    )

/**
 * Zero counts as unset, so a real reading of 0L is reported as an error, not a value.
 */
internal fun resolveLongField(source: LongValueSupplier?) =
    resolveField(source, Strings.LongFieldKey.value) { it == 0L }

/**
 * Each LabeledEntry becomes a two-entry map of its label and name, in list order.
 */
internal fun resolveLabeledListField(source: LabeledEntryListSupplier?) =
    resolveMappedField(source, Strings.LabeledListKey.value) { value: LabeledEntry ->
        mapOf(
            Strings.LabelKey.value to value.label,
            Strings.NameKey.value to value.name
        )
    }

/**
 * The identity mapper makes the accepted value itself the payload, widened to Any?.
 */
private fun <T> resolveField(
    provider: ValueProvider<T>?,
    key: String,
    predicate: (T) -> Boolean
): SignalResult<Any?> =
    wrapFieldResult(
        provider,
        key,
        predicate = predicate,
        mapper = { source: T -> source }
    )

internal fun resolveProviderField(source: StringValueProvider?) =
    resolveField(source, Strings.ProviderFieldKey.value) { it.isEmpty() }

internal fun resolveStringField(source: StringValueSource?) =
    resolveField(source, Strings.StringFieldKey.value) { it.isEmpty() }

internal fun resolveIntField(source: IntValueSupplier?) =
    resolveField(source, Strings.IntFieldKey.value) { it == 0 }

internal fun resolveRecordListField(source: RecordListSupplier?) =
    resolveMappedField(source, Strings.RecordListKey.value) { value: NamedItem ->
        mapOf(
            Strings.NameKey.value to value.name,
            Strings.IdKey.value to value.id
        )
    }

/**
 * A decoded value of 0L is rejected, so only non-zero results reach Ok.
 */
internal fun resolveNamedField(source: ReflectiveDecoder?) =
    resolveField(source, Strings.NamedFieldKey.value) { it == 0L }

// A missing provider or a value the predicate rejects yields an error result for the key.
private fun <T> wrapFieldResult(
    provider: ValueProvider<T>?,
    key: String,
    predicate: (T) -> Boolean,
    mapper: (T) -> Any?
): SignalResult<Any?> =
    if (provider == null || predicate(provider.get())) {
        // Err carries no payload; the key still tells which field failed.
        SignalResult.Err(key, null, errorKind = ErrorKinds.ErrorKind.Generic)
    } else {
        SignalResult.Ok(key, payload = mapper(provider.get()))
    }

internal fun resolveTextValueField(source: TextValueSource?) =
    resolveField(source, Strings.TextFieldKey.value) { it.isEmpty() }

/**
 * Example: groups [[(a,1),(b,2)],[(a,1),(c,3)]] give common {a=1} and remaining [{b=2},{c=3}].
 * Removal matches only the first component, so a pair (a,9) in a group would be dropped too. With
 * no groups, groupCount is 0 and common and remaining are both empty. toMap keeps the last value
 * for a repeated key.
 */
internal fun resolveGroupedField(source: PairGroupsSupplier?) =
    wrapFieldResult(
        source,
        Strings.GroupedFieldKey.value,
        predicate = { it == PairGroups.defaultValue() },
        mapper = { value: PairGroups ->
            val pairs = value.pairs
            val groupCount = value.groups.size
            // Pairs found in every group are reported once; each group keeps only its other pairs.
            val commonPairs = value.groups.flatten()
                .groupBy { it }
                .filter { it.value.size == groupCount }
                .map { it.key }
            val commonKeys = commonPairs.map { it.first }.toSet()
            val remaining = value.groups.map { group ->
                group.filterNot { commonKeys.contains(it.first) }
            }
            mapOf(
                Strings.AllPairsKey.value to pairs.toMap(),
                Strings.CommonPairsKey.value to commonPairs.toMap(),
                Strings.RemainingPairsKey.value to remaining.map { it.toMap() }
            )
        }
    )

internal fun resolveSimpleField(source: ReflectiveLookup?) =
    resolveField(source, Strings.SimpleFieldKey.value) { it.isEmpty() }

/**
 * The predicate sees the whole list while the mapper sees one element at a time, so rejection is
 * all-or-nothing.
 */
private fun <T, L : List<T>> buildListResult(
    provider: ValueProvider<L>?,
    key: String,
    predicate: (L) -> Boolean,
    mapper: (T) -> Any?
): SignalResult<List<Any?>> =
    if (provider == null || predicate(provider.get())) {
        SignalResult.Err(key, null, errorKind = ErrorKinds.ErrorKind.Generic)
    } else {
        // The payload keeps the provider's list order, one mapped entry per element.
        SignalResult.Ok(key, payload = provider.get().map(mapper))
    }

internal fun resolveHolderField(source: StringValueHolder?) =
    resolveField(source, Strings.HolderFieldKey.value) { it.isEmpty() }

/**
 * Each CameraInfo becomes a three-entry map built from localId, facing and cameraOrientation.
 */
internal fun resolveEntryListField(source: EntryListSupplier?) =
    resolveMappedField(source, Strings.EntryListKey.value) { value: CameraInfo ->
        mapOf(
            Strings.IdKey.value to value.localId,
            Strings.ElapsedKey.value to value.facing,
            Strings.OrientationKey.value to value.cameraOrientation
        )
    }
