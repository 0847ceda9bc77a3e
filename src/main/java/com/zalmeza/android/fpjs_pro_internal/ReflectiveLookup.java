/*
 * Holds a String returned by get() and provides static helpers that rebuild strings and call
 * methods by reflection. decodeName turns a byte table and a seed into a short name. decrypt uses
 * such names to resolve static methods through ReflectionLookup, first from its lookup cache keyed
 * by an int and otherwise through lookupMember, and applies them to decode a pair-substituted,
 * XOR-masked string into result[0]. getText(long, long) joins two longs and, with names from
 * decrypt, passes the value and a decoded key to a two-argument Map method on the map obtained
 * from ReflectiveCache.INSTANCE; failures are unwrapped to their cause and rethrown unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ReflectiveLookup extends ValueProvider {
    /**
     * Byte deltas read by decodeName; set by initTables from the static initializer.
     */
    private static byte[] nameTable = null;
    private static int nameTableBase = 0;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Source table for decrypt's square; each entry is mapped through a reflected method before
     * use.
     */
    private static char[] alphabet;
    /**
     * Mapped through the same reflected method as the alphabet entries to give the row width of
     * the square.
     */
    private static char alphabetKey;
    @NotNull
    private final String text;

    static {
        // initTables runs first, so nameTable is set before any static method can read it.
        initTables();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        alphabet = new char[]{};
        alphabetKey = '\u1c11';
    }

    public ReflectiveLookup(@NotNull String text) {
        super();
        this.text = text;
    }

    // Rebuilds a name by accumulating deltas from the name table.
    private static String decodeName(int length, int offset, byte seed) {
        // index starts at 3 - 2*offset and is incremented before each read, so the first delta
        // comes from table[4 - 2*offset].
        int index = 3 - offset * 2;
        int last = length * 2;
        byte[] table = nameTable;
        int value = 106 - seed * 2;
        // The output holds length*2 + 1 bytes; the first is the start value and each later one is
        // the previous value plus the next table delta.
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        // With length 0, last is 0, so the loop writes one byte and returns before reading the
        // table; that name then depends only on seed through 106 - 2*seed.
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // This String constructor builds each char with 0 in the high byte and the byte's
                // unsigned value in the low byte.
                return new String(bytes, 0);
            }
            index++;
            value += table[index];
            position = nextPosition;
        }
    }

    // Decodes character pairs through a square substitution table, then XOR-masks every character.
    private static void decrypt(int length, String encoded, byte shift, Object[] result) {
        try {
            Object source;
            // A null encoded string gives a null chars array, which is never read when length is
            // 0.
            if (encoded != null) {
                int mixed = decodeCounter + 59;
                decodeState = mixed % 128;
                if (mixed % 2 == 0) {
                    source = encoded.toCharArray();
                    int unused = 15 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // Passed as most of the arguments to the reflected methods. decrypt itself writes only
            // position, the two chars and, in the same-row case, the columns, and it reads the
            // rows and columns back after each call.
            PairCipherState state = new PairCipherState();
            char[] table = alphabet;
            Throwable failure;
            failed: {
                if (table != null) {
                    decodeState = (decodeCounter + 41) % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each alphabet entry is passed as an int to the method cached under
                    // -801538591 and replaced by the char it returns; any failure jumps to the
                    // shared rethrow at the end.
                    for (int i = 0; i < tableLength; i++) {
                        decodeCounter = (decodeState + 51) % 128;
                        char entry = table[i];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // On a cache miss the method is resolved by lookupMember with a name
                            // from decodeName and a single int parameter; the other lookup
                            // arguments come from platform calls.
                            Object method = ReflectionLookup.lookup.get(-801538591);
                            if (method == null) {
                                char lookupChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                int lookupLength = 52 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int lookupOffset = 2301 - View.resolveSize(0, 0);
                                byte nameLength = (byte) 0;
                                byte nameOffset = (byte) nameLength;
                                method = ReflectionLookup.lookupMember(lookupChar, lookupLength, lookupOffset, -1941501352, false,
                                        decodeName(nameLength, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{int.class});
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        decodedTable[i] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // The key is mapped through the same method to give width, the number of columns
                // in the square; a cell index is always row * width + column.
                char key = alphabetKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionLookup.lookup.get(-801538591);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char lookupChar = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        int lookupLength = TextUtils.indexOf("", "", 0, 0) + 52;
                        int lookupOffset = 2301 - KeyEvent.getDeadChar(0, 0);
                        byte nameLength = (byte) 0;
                        byte nameOffset = (byte) nameLength;
                        method = ReflectionLookup.lookupMember(lookupChar, lookupLength, lookupOffset, -1941501352, false,
                                decodeName(nameLength, nameOffset, (byte) (nameOffset + 1)),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
                char[] decoded = new char[length];
                int pairLength;
                // With an odd length the last char has no partner and is decoded alone by
                // subtracting shift; length 5 gives pairLength 4 and decodes chars[4] this way.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // Each step reads chars[position] and chars[position + 1] and then advances
                // position by 2, so exactly pairLength chars are handled in pairs.
                if (pairLength > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairLength) {
                            break;
                        }
                        char first = chars[position];
                        state.firstChar = first;
                        char second = chars[position + 1];
                        state.secondChar = second;
                        // A pair of equal chars is not substituted; both just have shift
                        // subtracted.
                        if (first == second) {
                            decoded[position] = (char) (first - shift);
                            decoded[position + 1] = (char) (second - shift);
                        } else {
                            int located;
                            try {
                                // The 13 arguments alternate state and width in the order of the
                                // parameterTypes below, and the returned int is compared with
                                // state.secondColumn to pick the case.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionLookup.lookup.get(-898985477);
                                if (method == null) {
                                    char lookupChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 10219);
                                    int lookupLength = 52 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int lookupOffset = TextUtils.getOffsetAfter("", 0) + 1939;
                                    byte nameLength = (byte) 0;
                                    byte nameOffset = (byte) nameLength;
                                    String name = decodeName(nameLength, nameOffset, (byte) (nameOffset + 2));
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = ReflectionLookup.lookupMember(lookupChar, lookupLength, lookupOffset, -1777015230, false, name, parameterTypes);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            int secondColumn = state.secondColumn;
                            // When the result equals secondColumn, a second reflected method
                            // supplies the table index for the first char, while the second char
                            // is read at its own row and column unchanged.
                            if (located == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionLookup.lookup.get(-574254725);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char lookupChar = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        int lookupLength = TextUtils.lastIndexOf("", '0') + 53;
                                        int lookupOffset = 3026 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        byte nameLength = (byte) 0;
                                        byte nameOffset = (byte) nameLength;
                                        String name = decodeName(nameLength, nameOffset, (byte) nameOffset);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = ReflectionLookup.lookupMember(lookupChar, lookupLength, lookupOffset, -2118392126, false, name, parameterTypes);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int current = state.position;
                                decoded[current] = table[firstIndex];
                                decoded[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns move one place left with wrap-around,
                                // since adding width - 1 and taking the remainder is column - 1
                                // modulo width; with width 5, column 0 becomes 4 and column 3
                                // becomes 2. The shifted columns are written back into state.
                                if (firstRow == secondRow) {
                                    decodeCounter = (decodeState + 61) % 128;
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int current = state.position;
                                    decoded[current] = table[firstRow * width + firstColumn];
                                    decoded[current + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int current = state.position;
                                    decoded[current] = table[firstRow * width + secondColumn];
                                    decoded[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                // Every char, including those decoded only by subtracting shift, is XORed with
                // 0x359a; applying the same XOR again restores the masked value.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps an exception thrown by the invoked method, so the cause is
            // rethrown when present to surface the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows without wrapping, so callers receive the original checked or
            // unchecked throwable.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private String getText() {
        int mixed = flowCounter + 79;
        flowState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return text;
    }

    static void initTables() {
        // Called from the static initializer before the counters are assigned.
        nameTable = new byte[]{};
        nameTableBase = 224;
    }

    // Combines the two halves into one long and stores it in the cache's map under a decoded key.
    private static void getText(long low, long high) {
        try {
            // Shift binds tighter than XOR, so high moves into the upper 32 bits first; low 5 and
            // high 2 give 0x200000005. A negative low is sign-extended and flips the upper bits as
            // well.
            long combined = low ^ high << 32;
            ReflectiveStore.class.getField("").get(null);
            // INSTANCE is read reflectively and used as the receiver of the no-argument method
            // that returns the map.
            Object cache = ReflectiveCache.class.getField("INSTANCE").get(null);
            flowState = ((flowCounter = (flowState + 47) % 128) + 93) % 128;
            Throwable failure;
            failed: {
                Object map;
                try {
                    Method method = ReflectiveCache.class.getMethod("", null);
                    method.setAccessible(true);
                    map = method.invoke(cache, null);
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
                int keyLength = TextUtils.getCapsMode("", 0, 0) + 3;
                byte keyShift = (byte) (KeyEvent.normalizeMetaState(0) + 116);
                Object[] keyResult = new Object[1];
                // Each name and key here comes from decrypt, which writes its String into slot 0
                // of the array passed in.
                decrypt(keyLength, "", keyShift, keyResult);
                String decodedName = (String) keyResult[0];
                try {
                    Object[] longArgs = {combined};
                    int longNameLength = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                    byte longNameShift = (byte) (51 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    Object[] longNameResult = new Object[1];
                    decrypt(longNameLength, "", longNameShift, longNameResult);
                    // The Long method is looked up as a static method taking one long and invoked
                    // with a null receiver; its result is the value stored in the map.
                    Method longMethod = Long.class.getMethod((String) longNameResult[0], long.class);
                    longMethod.setAccessible(true);
                    Object boxed = longMethod.invoke(null, longArgs);
                    Object[] mapArgs = new Object[2];
                    mapArgs[1] = boxed;
                    mapArgs[0] = decodedName;
                    int mapNameLength = 2 - android.os.Process.getGidForName("");
                    byte mapNameShift = (byte) (126 - TextUtils.indexOf("", "", 0));
                    Object[] mapNameResult = new Object[1];
                    decrypt(mapNameLength, "", mapNameShift, mapNameResult);
                    // The method is taken from the Map interface with two Object parameters and
                    // invoked on the map with the decoded key first and the boxed long second.
                    Method mapMethod = Map.class.getMethod((String) mapNameResult[0], Object.class, Object.class);
                    mapMethod.setAccessible(true);
                    mapMethod.invoke(map, mapArgs);
                    return;
                } catch (Throwable error) {
                    failure = error;
                }
            }
            // As in decrypt, an invocation error is replaced by its cause when one exists before
            // being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the text passed to the constructor, read through the private no-argument getText().
     */
    @Override
    public final Object get() {
        int mixed = flowState + 107;
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            getText();
            throw null;
        }
        return getText();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(x) so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }

    // Position and the two characters of the pair being decoded, with their table rows and columns.
    private static final class PairCipherState {
        /**
         * Index of the first char of the current pair in the encoded array; decrypt advances it by
         * 2.
         */
        int position;
        char firstChar;
        char secondChar;
        /**
         * decrypt never assigns the rows; it only reads them after the reflected call that
         * receives this object.
         */
        int firstRow;
        int firstColumn;
        int secondRow;
        int secondColumn;
    }
}
