/*
 * Builds a map from each permission name an app requests to the platform's flag word for it, using
 * PackageManager package info, and returns it or a Unit failure as a TypedOutcome. A null
 * PackageManager or package name, an unknown package, mismatched array lengths, or any throwable
 * while building the map ends in FailureOutcome carrying Unit, so callers learn only that the scan
 * failed. The static nextTick is separate: it caches SystemClock uptime and resamples only
 * periodically, and FingerprintClient uses it for its dispatch arguments.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionScanner {
    /**
     * counterC counts nextTick calls and counterD holds the last sampled uptime; both are public
     * static and shared by every caller.
     */
    public static int counterC;
    public static int counterD;
    /**
     * Counters the scan rewrites modulo 128; no map entry depends on them.
     */
    private static int stateE;
    private static int stateF = 1;
    @Nullable
    private final PackageManager packageManager;
    @Nullable
    private final String packageName;

    public PermissionScanner(@Nullable PackageManager packageManager, @Nullable String str) {
        this.packageManager = packageManager;
        this.packageName = str;
    }

    // Refreshes the cached value from the uptime clock only every 6845730 calls.
    public static int nextTick() {
        int i = counterC;
        // With counterC 0 the remainder is 0, so the first call samples the clock; calls 1 through
        // 6845729 reuse that value, and call 6845730 samples again.
        int remainder = i % 6845730;
        counterC = i + 1;
        if (remainder != 0) {
            return counterD;
        }
        // uptimeMillis is a long, and the int cast keeps its low 32 bits, which changes the value
        // only after about 24.8 days of uptime.
        return counterD = (int) SystemClock.uptimeMillis();
    }

    @NotNull
    public final TypedOutcome<Map<String, Integer>, Unit> scanPermissions() {
        // stateF + 31 modulo 128 goes to stateE; with stateF 1, i is 32, so the else branch does
        // the null check.
        int i = stateF + 31;
        stateE = i % 128;
        checks: {
            if (i % 2 != 0) {
                PackageManager manager = this.packageManager;
                int i1 = 88 / 0;
                if (manager == null) {
                    break checks;
                }
            } else if (this.packageManager == null) {
                break checks;
            }
            // A null package name skips the query and falls through to the Unit failure at the
            // end.
            String name = this.packageName;
            if (name != null) {
                Object result;
                done: {
                    Throwable error;
                    failed: {
                        Collection collection;
                        Iterator iterator;
                        try {
                            Result.Companion companion = Result.Companion;
                            // GET_PERMISSIONS fills both permission
                            // arrays. An unknown package name throws NameNotFoundException, and
                            // the catch below handles it.
                            PackageInfo packageInfo = this.packageManager.getPackageInfo(name, PackageManager.GET_PERMISSIONS);
                            // requestedPermissions is null for a package that requests none, so
                            // the length check then throws NullPointerException and the scan
                            // reports failure instead of an empty map.
                            String[] requestedPermissions = packageInfo.requestedPermissions;
                            int[] requestedPermissionsFlags = packageInfo.requestedPermissionsFlags;
                            // zip would drop unmatched trailing entries, so unequal lengths are
                            // rejected here and end as a failure.
                            if (requestedPermissions.length != requestedPermissionsFlags.length) {
                                throw new IllegalStateException();
                            }
                            // Pairs the permission name at each index with the flag word at the
                            // same index.
                            Iterable pairs = CollectionsKt.zip(ArraysKt.asList(requestedPermissions),
                                    ArraysKt.asList(requestedPermissionsFlags));
                            collection = new ArrayList<>();
                            iterator = pairs.iterator();
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        while (true) {
                            Object item;
                            Object first;
                            try {
                                if (!iterator.hasNext()) {
                                    // toMap builds the result from the kept pairs; a name listed
                                    // twice keeps the flag from its later occurrence.
                                    result = MapsKt.toMap(collection);
                                    break done;
                                }
                                item = iterator.next();
                                first = ((Pair) item).getFirst();
                            } catch (Throwable th) {
                                error = th;
                                break;
                            }
                            int i1;
                            // i1 is 1 for a non-null name and 0 for a null one, and the test below
                            // keeps the pair only when i1 is 1.
                            if (first != null) {
                                stateE = ((stateF = (stateE + 113) % 128) + 21) % 128;
                                i1 = 1;
                            } else {
                                int f = stateF;
                                stateE = ((f ^ 0x19) + ((f & 0x19) << 1)) % 128;
                                i1 = 0;
                            }
                            // Keeps only permissions whose name is present.
                            if ((i1 ^ 1) != 1) {
                                int i2 = stateE + 87;
                                stateF = i2 % 128;
                                int i3 = i2 % 2;
                                try {
                                    if (i3 == 0) {
                                        collection.add(item);
                                        throw null;
                                    }
                                    collection.add(item);
                                } catch (Throwable th) {
                                    error = th;
                                    break;
                                }
                            }
                        }
                    }
                    Result.Companion companion = Result.Companion;
                    // Any throwable caught above, whether from the query, the iteration or an add,
                    // is stored as a Kotlin Result failure.
                    result = ResultKt.createFailure(error);
                }
                // Only SuccessOutcome or FailureOutcome are handled; any other outcome type raises
                // NoWhenBranchMatchedException.
                TypedOutcome outcome = ResultWrapper.wrap(result);
                if (outcome instanceof SuccessOutcome) {
                    int e = stateE;
                    int i1 = ((e | 0x69) << 1) - (e ^ 0x69);
                    stateF = i1 % 128;
                    if (i1 % 2 == 0) {
                        throw null;
                    }
                    return outcome;
                }
                if (!(outcome instanceof FailureOutcome)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The throwable is read, but the returned failure carries only Unit, not the
                // cause.
                Throwable failure = (Throwable) ((FailureOutcome) outcome).getError();
                Unit unit = Unit.INSTANCE;
                return new FailureOutcome<>(unit);
            }
        }
        // Reached when the PackageManager or the package name is null.
        return new FailureOutcome<>(Unit.INSTANCE);
    }
}
