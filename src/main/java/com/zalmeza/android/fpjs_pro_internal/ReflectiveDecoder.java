/*
 * Acts as a ValueProvider for one long and also holds static helpers that rebuild strings at
 * runtime and use them for reflective calls. decodeString builds a short byte string from
 * decodeKey. decodeChars turns a slice of charTable into a String through reflectively resolved
 * char functions, a rotation, a reversal and a subtraction. reflectInit combines two longs and
 * puts the boxed result into a map reached through ReflectiveCache. The static block runs
 * initTables before any of these, and all counters are static and shared by every instance.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.jvm.internal.Ref;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ReflectiveDecoder extends ValueProvider {
    private final long handle;
    /**
     * Holds the key bytes that decodeString subtracts, one per step. initTables sets it, together
     * with KEY_OFFSET, during class initialization.
     */
    private static byte[] decodeKey = null;

    private static int KEY_OFFSET = 0;

    /**
     * These counters are shared by all instances and by the static helpers. Every write reduces
     * modulo 128, and their parity picks branches below.
     */
    private static int lastState = 0;
    private static int nextState2 = 1;
    private static int lastChar = 0;

    private static int nextState = 1;

    /**
     * Source characters for decodeChars, which copies a slice of them and never writes back to
     * this array.
     */
    private static char[] charTable = new char[]{};

    /**
     * Boxes handle and steps lastChar and nextState. From an odd nextState, lastChar becomes even
     * and nextState odd again; for example 1 gives lastChar 48, then nextState 107.
     */
    @NotNull
    private Long getHandle() {
        lastChar = (nextState + 47) % 128;
        Long l = Long.valueOf(this.handle);
        nextState = (lastChar + 59) % 128;
        return l;
    }

    public ReflectiveDecoder(long j) {
        super();
        this.handle = j;
    }

    @Override // com.zalmeza.android.fpjs_pro_internal.ValueProvider
    public final Object get() {
        // Every write to nextState in this class adds an odd number to an even lastChar, so
        // nextState stays odd and nextState + 43 is even, and the boxed handle is returned. With
        // nextState 107 the value is (107 + 43) % 128 = 22.
        int i22 = ((nextState + 43) ) % 128;
        lastChar = i22;
        if (!(i22 % 2 == 0)) {
            getHandle();
            throw null;
        }
        return getHandle();
    }

    static void initTables() {
        // Runs from the static initializer, before any decode call can read decodeKey.
        decodeKey = new byte[]{};
        KEY_OFFSET = 170;
    }

    /**
     * Produces lengthUnits * 4 + 1 bytes. The first is 111 - seed, and each later one is the
     * previous byte minus decodeKey[keyPosition], with keyPosition starting at 4 - keyStart * 4
     * and moving right. Every call in this class passes lengthUnits 0, so count is 1 and the loop
     * returns after writing the first byte without reading any key byte. new String(buf, 0) is the
     * high-byte constructor, so each byte b gives the char b & 0xFF.
     */
    private static String decodeString(int lengthUnits, short keyStart, int seed) {
        byte[] bytes = decodeKey;
        int current = 111 - seed;
        int count = lengthUnits * 4 + 1;
        int keyPosition = 4 - keyStart * 4;
        byte[] buf = new byte[count];
        int index;
        if (bytes == null) {
            keyPosition++;
            current = -current + count;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            buf[index] = (byte) current;
            if (next == count) {
                return new String(buf, 0);
            }
            byte key = bytes[keyPosition];
            keyPosition++;
            current = -key + current;
            index = next;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in decodedStore[0].
    private static void decodeChars(String str, int[] keyIndexes, boolean needsDecoding, Object[] decodedStore) {
        try {
            // str becomes ISO-8859-1 bytes, one byte per char, which later act as per-position
            // flags. A null str leaves bytes null and skips the flag pass.
            Object encoded = str;
            int i = nextState2 + 63;
            lastState = i % 128;
            if (i % 2 != 0) {
                int trap = 43 / 0;
                if (str != null) {
                    encoded = str.getBytes("ISO-8859-1");
                }
            } else if (str != null) {
                encoded = str.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) encoded;
            Ref.IntRef startIndex = new Ref.IntRef();
            // keyIndexes must hold at least four ints: the slice start, the slice length, a value
            // subtracted from every char and a left-rotation amount. startOffset + length must not
            // exceed the table length, or arraycopy throws.
            int startOffset = keyIndexes[0];
            int length = keyIndexes[1];
            int keyIndex = keyIndexes[2];
            int shiftValue = keyIndexes[3];
            // When charTable is non-null, every char is first mapped through a static int-to-char
            // method. That Method is looked up in ReflectionLookup.lookup under a fixed int key
            // and resolved with lookupMember only when the entry is absent.
            char[] encodedCharTable = charTable;
            Throwable error;
            failed: {
                if (encodedCharTable != null) {
                    int tableLength = encodedCharTable.length;
                    char[] decodedTable = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char encodedChar = encodedCharTable[j];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectionLookup.lookup.get(1556086301);
                            if (method == null) {
                                // Each lookupMember argument is built from a platform call,
                                // reduced by a shift or a sign comparison to a small change of a
                                // constant; here the sign of currentThreadTimeMillis is subtracted
                                // from 64.
                                char keyChar = (char) (17617 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int offset = 64
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int count = 1357 - Drawable.resolveOpacity(0, 0);
                                byte zero = (byte) 0;
                                byte zeroByte = (byte) zero;
                                method = ReflectionLookup.lookupMember(keyChar, offset, count, 12683684, false,
                                        decodeString(zero, zeroByte, (byte) zeroByte), new Class[]{int.class});
                            }
                            // invoke wraps a thrown error in InvocationTargetException. The catch
                            // records it and breaks out of the failed block, where its cause is
                            // rethrown.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decodedTable[j] = charValue;
                    }
                    nextState2 = (lastState + 85) % 128;
                    encodedCharTable = decodedTable;
                }
                // Only the slice from startOffset of length chars is kept, so every later step
                // works on exactly length chars.
                char[] decodedCharTable = new char[length];
                System.arraycopy(encodedCharTable, startOffset, decodedCharTable, 0, length);
                // In the flag pass, each position uses one of two reflected (int, int) methods,
                // chosen by whether its flag byte is 1. The method is applied to the current char
                // and the previous output char, which starts as '\0'. bytes must be at least
                // length long.
                if (bytes != null) {
                    nextState2 = (lastState + 47) % 128;
                    char[] copiedDecodedCharTable = new char[length];
                    startIndex.element = 0;
                    char previousChar = '\0';
                    while (true) {
                        int index = startIndex.element;
                        if (index >= length) {
                            lastState = (nextState2 + 31) % 128;
                            decodedCharTable = copiedDecodedCharTable;
                            break;
                        }
                        if (bytes[index] == 1) {
                            char currentChar = decodedCharTable[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previousChar;
                                args[0] = (int) currentChar;
                                Object method = ReflectionLookup.lookup.get(-1228026310);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char keyChar = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int offset = 53 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 513;
                                    byte zero = (byte) 0;
                                    String name = decodeString(zero, (byte) zero, (byte) decodeKey.length);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = ReflectionLookup.lookupMember(keyChar, offset, count, -357320317, false, name, paramTypes);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            copiedDecodedCharTable[index] = charValue;
                            nextState2 = (lastState + 59) % 128;
                        } else {
                            char currentChar = decodedCharTable[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previousChar;
                                args[0] = (int) currentChar;
                                Object method = ReflectionLookup.lookup.get(1131279186);
                                if (method == null) {
                                    char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int count = 1473
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    byte zeroByte = (byte) zero;
                                    String name = decodeString(zero, zeroByte, (byte) (zeroByte + 2));
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = ReflectionLookup.lookupMember(keyChar, offset, count, 521372907, false, name, paramTypes);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            copiedDecodedCharTable[index] = charValue;
                        }
                        // The previous output char feeds the next position, so each result depends
                        // on all earlier ones, and positions must be processed left to right.
                        previousChar = copiedDecodedCharTable[startIndex.element];
                        // The loop never increments startIndex.element itself. It advances only
                        // through this reflected call, which receives the same IntRef as both
                        // arguments, so the loop ends only once that call moves the index to
                        // length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = startIndex;
                            args[0] = startIndex;
                            Object method = ReflectionLookup.lookup.get(-566479061);
                            if (method == null) {
                                char keyChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int offset = ImageFormat.getBitsPerPixel(0) + 53;
                                int count = TextUtils.getCapsMode("", 0, 0) + 1420;
                                byte zero = (byte) 0;
                                byte zeroByte = (byte) zero;
                                method = ReflectionLookup.lookupMember(keyChar, offset, count, -2109587310, false,
                                        decodeString(zero, zeroByte, (byte) (zeroByte + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                // Rotates left by shiftValue. With length 5, shiftValue 2 and the chars abcde, gap
                // is 3: chars 0–1 move to positions 3–4 and chars 2–4 to positions 0–2, giving
                // cdeab. shiftValue must not exceed length.
                if ((shiftValue > 0)) {
                    nextState2 = (lastState + 1) % 128;
                    char[] rotatedCharTable = new char[length];
                    System.arraycopy(decodedCharTable, 0, rotatedCharTable, 0, length);
                    int gap = length - shiftValue;
                    System.arraycopy(rotatedCharTable, 0, decodedCharTable, gap, shiftValue);
                    System.arraycopy(rotatedCharTable, shiftValue, decodedCharTable, 0, gap);
                }
                // When needsDecoding is true the chars are reversed as reversed[i] =
                // decoded[length - 1 - i], so abc becomes cba.
                if ((needsDecoding)) {
                    int v = lastState + 67;
                    nextState2 = v % 128;
                    char[] reversedCharTable;
                    if (v % 2 == 0) {
                        reversedCharTable = new char[length];
                        startIndex.element = 1;
                    } else {
                        reversedCharTable = new char[length];
                        startIndex.element = 0;
                    }
                    while (true) {
                        int index = startIndex.element;
                        if (index >= length) {
                            break;
                        }
                        reversedCharTable[index] = decodedCharTable[length - index - 1];
                        startIndex.element = index + 1;
                    }
                    decodedCharTable = reversedCharTable;
                }
                // Subtracts keyIndexes[2] from every char. The compound assignment wraps within
                // char, so subtracting 3 from a char of value 1 gives 65534.
                if ((keyIndex > 0)) {
                    nextState2 = (lastState + 49) % 128;
                    int iterator = 0;
                    while (true) {
                        startIndex.element = iterator;
                        int index = startIndex.element;
                        if (index >= length) {
                            break;
                        }
                        decodedCharTable[index] -= keyIndexes[2];
                        iterator = index + 1;
                    }
                }
                // The result goes back through decodedStore[0] rather than being returned, so
                // callers pass a one-element array and read slot 0 afterwards.
                decodedStore[0] = new String(decodedCharTable);
                return;
            }
            // Errors from invoke arrive wrapped, so the underlying cause is rethrown when there is
            // one. sneakyThrow then lets any Throwable leave this void method unchecked.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Combines val1 and val2 into one long and stores it, boxed, under a decoded key in the map
     * returned by a getter on ReflectiveCache.INSTANCE. The key, the boxing method name and the
     * put method name each come from a separate decodeChars call.
     */
    public static void reflectInit(long val1, long val2) {
        try {
            long keyHash;
            // lastChar is even at every write in this class, so lastChar + 109 is odd and the else
            // branch runs: keyHash = val1 ^ (val2 << 32), because shift binds tighter than XOR.
            // val1 5 and val2 1 give 5 ^ 4294967296 = 4294967301.
            int i = lastChar + 109;
            nextState = i % 128;
            if (i % 2 == 0) {
                keyHash = val1 * (val2 >> 56);
                // Reading a static field through Field.get initializes ReflectiveStore if it is
                // not yet initialized, before the cache is used; the value read is discarded.
                ReflectiveStore.class.getField("").get(null);
            } else {
                keyHash = val1 ^ val2 << 32;
                ReflectiveStore.class.getField("").get(null);
            }
            Object cacheInstance = ReflectiveCache.class.getField("INSTANCE").get(null);
            Throwable error;
            failed: {
                Object instance;
                try {
                    // The getter's result must be a Map, since Map.put is invoked on it below;
                    // setAccessible lifts access checks on the call.
                    Method getter = ReflectiveCache.class.getMethod("", null);
                    getter.setAccessible(true);
                    instance = getter.invoke(cacheInstance, null);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int[] vars = new int[]{};
                Object[] out2 = new Object[1];
                decodeChars("", vars, false, out2);
                String key = (String) out2[0];
                try {
                    Object[] boxArgs = {keyHash};
                    int[] vars2 = new int[]{};
                    Object[] out22 = new Object[1];
                    decodeChars("", vars2, false, out22);
                    // The boxing method is looked up on Long by its decoded name, with one long
                    // parameter, and invoked statically with keyHash.
                    Method method = Long.class.getMethod((String) out22[0], long.class);
                    method.setAccessible(true);
                    Object boxed = method.invoke(null, boxArgs);
                    Object[] putArgs = new Object[2];
                    putArgs[1] = boxed;
                    putArgs[0] = key;
                    int[] vars3 = new int[]{};
                    Object[] out23 = new Object[1];
                    decodeChars("", vars3, false, out23);
                    // put is resolved on the Map interface, so it dispatches to whatever map the
                    // getter returned, and an existing entry under the same key is replaced.
                    Method putMethod = Map.class.getMethod((String) out23[0], Object.class, Object.class);
                    putMethod.setAccessible(true);
                    putMethod.invoke(instance, putArgs);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                nextState = (lastChar + 105) % 128;
                return;
            }
            // As in decodeChars, a wrapped cause is rethrown in place of the reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the same erased-generic rethrow as in ReflectionHolder; both static helpers use it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs when the class is initialized, so decodeKey is set before any static helper runs or
        // any instance exists.
        initTables();
    }
}
