/*
 * Computes two figures over a list of ScanRecord: how many records have a non-null request id,
 * and, for the record with the greatest last-seen time, that time minus its start time. dispatch
 * is the single public entry; it reads the list from args[0] and, depending on its integer
 * arguments, returns either the count as an Integer or the difference as a Long. The static
 * flowCounter and flowState fields are shared by all these methods and rewritten as they run.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListStatistics {
    private static int flowCounter;
    private static int flowState = 1;

    // Counts the records that carry a request id.
    private static final int countValid(List<ScanRecord> records) {
        int state = flowState;
        int next = (((state | 0x69) << 1) - (state ^ 0x69)) % 128;
        flowCounter = next;
        boolean isCollection = records instanceof Collection;
        int count = 0;
        if (isCollection) {
            flowState = ((next & 0x2d) + (next | 0x2d)) % 128;
            // An empty collection returns 0 before any iterator is created.
            if (records.isEmpty()) {
                return 0;
            }
        }
        Iterator<ScanRecord> iterator = records.iterator();
        int step = flowState + 1;
        scan: while (true) {
            flowCounter = step % 128;
            while (iterator.hasNext()) {
                // A record with a null request id is not counted: control jumps back to the
                // labelled outer loop, which only refreshes flowCounter and then resumes the same
                // iterator.
                if (iterator.next().getRequestId() == null) {
                    step = flowState + 5;
                    continue scan;
                }
                int current = flowState;
                int mixed = (flowCounter = ((current & 0x75) + (current | 0x75)) % 128) + 79;
                flowState = mixed % 128;
                if (mixed % 2 == 0) {
                    int shifted = (count ^ 0x68) + ((count & 0x68) << 1);
                    count = (shifted ^ 0xfffffff8) + ((shifted & ~7) << 1);
                    if (count >= 0) {
                        continue;
                    }
                } else {
                    // (count & 0x7b) + (count | 0x7b) equals count + 123, so subtracting 122 adds
                    // one; for count 4 that is 0 + 127 - 122 = 5.
                    count = (count & 0x7b) + (count | 0x7b) - 122;
                    if (count >= 0) {
                        continue;
                    }
                }
                // Reached only when the running count has turned negative, meaning it passed
                // Integer.MAX_VALUE; Kotlin's throwCountOverflow throws an ArithmeticException
                // here instead of a wrapped count being returned.
                CollectionsKt.throwCountOverflow();
                int last = flowState;
                flowCounter = ((last ^ 0xf) + ((last & 0xf) << 1)) % 128;
            }
            return count;
        }
    }

    // Picks the most recently seen record and returns its last-seen minus started time.
    private static final long maxDifference(List<ScanRecord> records) {
        int mixed = flowState + 115;
        flowCounter = mixed % 128;
        int parity = mixed % 2;
        Number difference = null;
        Object latest;
        found: {
            Iterator<ScanRecord> iterator;
            nonEmpty: {
                if (parity != 0) {
                    iterator = records.iterator();
                    boolean hasNext = iterator.hasNext();
                    int unused = 62 / 0;
                    if (hasNext) {
                        break nonEmpty;
                    }
                } else {
                    iterator = records.iterator();
                    if (iterator.hasNext()) {
                        break nonEmpty;
                    }
                }
                int check = flowState + 49;
                flowCounter = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
                latest = null;
                break found;
            }
            // The first record is the initial candidate; with a single record it is kept without
            // its last-seen time being compared.
            latest = iterator.next();
            if (iterator.hasNext()) {
                Number lastSeen = ((ScanRecord) latest).getLastSeenAt();
                long maxSeen;
                // A null last-seen time counts as 0, so such a record loses to any record with a
                // positive time.
                if (lastSeen != null) {
                    maxSeen = lastSeen.longValue();
                } else {
                    flowState = (flowCounter + 77) % 128;
                    maxSeen = 0L;
                }
                do {
                    Object candidate = iterator.next();
                    Number candidateSeen = ((ScanRecord) candidate).getLastSeenAt();
                    long candidateValue;
                    if (candidateSeen != null) {
                        candidateValue = candidateSeen.longValue();
                    } else {
                        candidateValue = 0L;
                    }
                    // Strict less-than keeps the earliest record on ties; for last-seen times 500,
                    // 900, 900 the second record is chosen.
                    if (maxSeen < candidateValue) {
                        int current = flowState;
                        flowCounter = (((current | 0x7d) << 1) - (current ^ 0x7d)) % 128;
                        latest = candidate;
                        maxSeen = candidateValue;
                    }
                } while (iterator.hasNext());
            }
        }
        // An empty list leaves latest null and the method returns 0.
        ScanRecord record = (ScanRecord) latest;
        if (record != null) {
            flowCounter = (flowState + 69) % 128;
            Number lastSeen = record.getLastSeenAt();
            if (lastSeen != null) {
                long lastSeenValue = lastSeen.longValue();
                Number started = record.getStartedAt();
                // The result is lastSeen minus startedAt of the chosen record; lastSeen 900 and
                // startedAt 850 give 50. If either time is null, difference stays null and 0 is
                // returned.
                if (started != null) {
                    // Each nextRandom call advances RandomStringSupplier.randomCalls and may draw
                    // a fresh value there; neither value enters the difference.
                    RandomStringSupplier.nextRandom();
                    RandomStringSupplier.nextRandom();
                    difference = lastSeenValue - started.longValue();
                }
            } else {
                flowCounter = (flowState + 5) % 128;
            }
            if (difference != null) {
                int check = flowState + 79;
                flowCounter = check % 128;
                long value;
                if (check % 2 != 0) {
                    value = difference.longValue();
                    int unused = 84 / 0;
                } else {
                    value = difference.longValue();
                }
                int current = flowCounter;
                flowState = ((current & 0x77) + (current | 0x77)) % 128;
                return value;
            }
        }
        return 0L;
    }

    /**
     * Unpacks args[0] as the record list and returns the count from countValid boxed as an
     * Integer.
     */
    private static Object countValidArgs(Object[] args) {
        List records = (List) args[0];
        flowState = (flowCounter + 35) % 128;
        int count = countValid(records);
        int state = flowState;
        int mixed = (state & 0x35) + (state | 0x35);
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            int unused = 3 / 0;
            return count;
        }
        return count;
    }

    // The integer arguments only feed an opaque predicate that selects the operation.
    public static Object dispatch(int k1, int k2, int k3, Object[] args, int k4, int k5, int k6) {
        // args[0] must be a List of ScanRecord on either path. The test below is plain int
        // arithmetic that wraps on overflow, so it never throws; the boxed result is an Integer
        // from countValidArgs or a Long from maxDifference.
        int notK2 = ~k2;
        int notK5 = ~k5;
        int notK4 = ~k4;
        int mask1 = ~(k4 | k5);
        int mask2 = ~(notK2 | notK5 | notK4) | ~(k2 | k5) | mask1;
        int mask3 = ~(notK2 | k5);
        int mask4 = mask1 | (notK2 | ~(notK5 | notK4));
        int sum = k2 + k5 + k3 + 1349231875 * k1 + 1735201104 * k6;
        int square = sum * sum;
        int poly = k2 * 236314795 - 374860141 + k5 * 236313123 + mask2 * -836 + mask3 * -836 + mask4 * 836 + k3 * 236313959
                + k1 * -66979019 + k6 * -1872492752 + square * -417333248;
        Object result;
        if (-413510627 * k2 + 1558183936 + 237349861 * k5 + mask2 * 325430244 + 325430244 * mask3 + -325430244 * mask4
                + -88080384 * k3 + -1337982976 * k1 + 469762048 * k6 + 1272971264 * square + poly * poly * 639631360 != 1) {
            result = countValidArgs(args);
        } else {
            List records = (List) args[0];
            int counter = flowCounter;
            flowState = (((counter | 0x5f) << 1) - (counter ^ 0x5f)) % 128;
            long difference = maxDifference(records);
            flowCounter = (flowState + 47) % 128;
            result = difference;
        }
        return result;
    }
}
