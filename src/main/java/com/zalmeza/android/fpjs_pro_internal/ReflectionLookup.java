package com.zalmeza.android.fpjs_pro_internal;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * All four counters stay within 0–127: each starts at 0, only ever has a positive constant added,
 * and is then reduced with % 128. Their parity picks the branch taken in each method.
 */
public class ReflectionLookup {
    private static Object delegate;
    public static final Map<Object, Object> lookup;
    public static final Map<Object, Object> cache;
    private static int cursor;
    private static Object classLoader;
    private static int counterT;
    private static int counterS;
    private static int counterW;
    private static int counterX;
    private static long seedValue;
    private static byte[] encodedDataAlt;
    private static int keyOffset;
    private static byte[] byteTable;
    private static int phase;
    private static byte[] lookupTable = null;
    private static int tableBase;
    private static int stateIndex;
    private static int stateSeed;
    private static int auxCounter;
    private static long auxValue;

    static {
        lookup = new HashMap<>();
        cache = new HashMap<>();
    }

    private static String decodeWithKey(final int offset, final short seed, final int count) {
        int counter = (ReflectionLookup.counterX + 57) % 128;
        ReflectionLookup.counterW = counter;
        int index = offset * 2 + 4;
        final byte[] encodedDataAlt = ReflectionLookup.encodedDataAlt;
        int value = 101 - seed * 2;
        final int limit = count * 4;
        final byte[] array = new byte[limit + 1];
        int pos;
        if (encodedDataAlt == null) {
            counter += 15;
            ReflectionLookup.counterX = counter % 128;
            if (counter % 2 == 0) {
                int trap = 59 / 0;
            }
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = index + limit;
            index = nextIndex;
        }
        else {
            pos = 0;
        }
        while (true) {
            array[pos] = (byte) value;
            if (pos == limit) {
                // The result always has count * 4 + 1 chars, each a running sum of key bytes.
                return new String(array, 0);
            }
            pos++;
            final byte b = encodedDataAlt[index];
            ReflectionLookup.counterX = (ReflectionLookup.counterW + 73) % 128;
            index++;
            value = b + value;
        }
    }

    private static String decodeFromTable(final short shift, final int base, final int start) {
        final int counter = ReflectionLookup.counterX + 49;
        ReflectionLookup.counterW = counter % 128;
        byte[] byteTable;
        int value;
        int length;
        int index;
        byte[] array;
        int pos;
        if (counter % 2 != 0) {
            byteTable = ReflectionLookup.byteTable;
            value = base + 101;
            length = 122 >> shift;
            index = start + 107;
            array = new byte[length];
            if (byteTable != null) {
                pos = 0;
            }
            else {
                ++index;
                pos = 0;
                value = value + -length - 3;
            }
        }
        else {
            byteTable = ReflectionLookup.byteTable;
            value = base + 33;
            length = 70 - shift;
            index = start + 4;
            array = new byte[length];
            if (byteTable != null) {
                pos = 0;
            }
            else {
                ++index;
                pos = 0;
                value = value + -length - 3;
            }
        }
        while (true) {
            final int nextPos = pos + 1;
            // Length must be at least 1, because the first byte is stored before the length is
            // checked.
            array[pos] = (byte) value;
            if (nextPos == length) {
                // With a high byte of 0, every char is the unsigned byte value, 0–255.
                final String s = new String(array, 0);
                final int endCounter = ReflectionLookup.counterX + 87;
                ReflectionLookup.counterW = endCounter % 128;
                if (endCounter % 2 != 0) {
                    final int trap = 2 / 0;
                }
                return s;
            }
            final byte b = byteTable[index];
            ++index;
            pos = nextPos;
            // Each output byte is the previous one minus the table byte minus 3.
            value = value + -b - 3;
        }
    }

    static void initStatics() {
        final int t = ReflectionLookup.counterT;
        // ((t | 0x75) << 1) - (t ^ 0x75) equals t + 0x75, so with t = 10 counterS becomes (10 +
        // 117) % 128 = 127.
        final int next = ReflectionLookup.counterS = (((t | 0x75) << 1) - (t ^ 0x75)) % 128;
        encodedDataAlt = new byte[]{124, -120, 73, -95};
        keyOffset = 124;
        ReflectionLookup.counterT = (next + 49) % 128;
    }

    public static int checkRuntimeState(Object itemId) {
        try {
            final int next = (ReflectionLookup.counterT + 19) % 128;
            ReflectionLookup.counterS = next;
            final Object target = ReflectionLookup.delegate;
            // Same identity as in initStatics: this is (next + 1) % 128.
            ReflectionLookup.counterT = (((next | 1) << 1) - (next ^ 1)) % 128;
            int intValue;
            try {
                // The argument is wrapped in its own Object[] so that invoke never spreads it,
                // even if itemId is itself an array.
                final Object[] args = { itemId };
                final byte[] table = ReflectionLookup.byteTable;
                final byte selector = (byte) table[1130];
                final byte seed = (byte) table[215];
                // (seed ^ 0x2B1 | seed & 0x2B1) equals seed | 0x2B1. Seed is a sign-extended byte,
                // so a negative seed keeps this value negative.
                intValue = (Integer) Class.forName(decodeFromTable(selector, seed, (short) (seed ^ 0x2B1 | seed & 0x2B1)), true,
                        (ClassLoader) ReflectionLookup.classLoader).getMethod(decodeFromTable((byte) table[21], (byte) table[215], (short) 802), Object.class)
                        .invoke(target, args);
            }
            catch (Throwable e) {
                // Reflection wraps the target's exception, so its cause is rethrown. A failure
                // with no cause, such as a lookup error, propagates unchanged.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Opaque check mixing the process id and the runtime's total memory
            final int myPid = android.os.Process.myPid();
            final int notPid = ~myPid;
            final int pidMaskA = ~(0x2C040B01 | notPid);
            final int pidMaskB = pidMaskA & 0x81532066 | pidMaskA ^ 0x81532066;
            final int pidMaskC = ~(0xDBFBFCFF | myPid);
            // All int products here wrap on overflow, and the outcome depends on those wrapped
            // values.
            final int scaledPid = -(-((pidMaskB & pidMaskC | pidMaskB ^ pidMaskC) * -713));
            // (a & b) + (a | b) equals a + b, here scaledPid + 0x2C01ADAC.
            final int pidTermA = (0x2C01ADAC & scaledPid) + (scaledPid | 0x2C01ADAC);
            final int pidTermB = -(-(~(myPid & 0xDBFBFCFF | 0xDBFBFCFF ^ myPid) * 1426));
            // Only the low 32 bits of the total memory take part.
            final int totalMemory = (int) Runtime.getRuntime().totalMemory();
            final int memMaskA = ~(0xFF9ED5FF ^ totalMemory | ~0x612A00 & totalMemory);
            final int memScaled = -(-((memMaskA & 0x38008010 | 0x38008010 ^ memMaskA) * -476));
            final int memTermA = (0x27ADB99C ^ memScaled) + ((memScaled & 0x27ADB99C) << 1) + ~(0xFF9ED5FF ^ totalMemory | ~0x612A00 & totalMemory) * 952;
            final int notMemory = ~totalMemory;
            final int memMaskB = notMemory & 0xBE1AD119 | 0xBE1AD119 ^ notMemory;
            final int memTermB = ~(memMaskB & 0x798484F6 | memMaskB ^ 0x798484F6) * 476;
            // When this holds, throw null raises a NullPointerException, which leaves through
            // rethrow.
            if ((pidTermA & pidTermB) + (pidTermB | pidTermA) + ~(0x89532867 & notPid | 0x89532867 ^ notPid) * 713 <= (memTermA & memTermB) + (memTermB | memTermA)) {
                throw null;
            }
            return intValue;
        }
        catch (Throwable undeclared$) {
            // No checked exceptions are declared, so every throwable is passed through rethrow.
            throw rethrow(undeclared$);
        }
    }

    public static Object invokeMethod(final char c, final int n, final int n2) {
        try {
            final int next = ReflectionLookup.counterT = (ReflectionLookup.counterS + 65) % 128;
            final Object target = ReflectionLookup.delegate;
            ReflectionLookup.counterS = (next + 35) % 128;
            Object result;
            try {
                final Object[] args = new Object[3];
                args[2] = n2;
                args[1] = n;
                args[0] = c;
                final byte[] table = ReflectionLookup.byteTable;
                final byte selector = (byte) table[1130];
                final byte seed = (byte) table[215];
                final Class<?> forName = Class.forName(decodeFromTable(selector, seed, (short) (seed ^ 0x2B1 | seed & 0x2B1)), true, (ClassLoader) ReflectionLookup.classLoader);
                // The class name is decoded exactly as in checkRuntimeState. Only the start index,
                // 1333 instead of 802, differs.
                final String decodeFromTable = decodeFromTable((byte) table[21], (byte) table[215], (short) 1333);
                final Class[] array = new Class[3];
                array[0] = char.class;
                // The parameter types (char, int, int) must match args, whose boxed values invoke
                // unboxes.
                array[1] = (array[2] = int.class);
                result = forName.getMethod(decodeFromTable, (Class<?>[]) array).invoke(target, args);
            }
            catch (Throwable ex) {
                final Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            final int s = ReflectionLookup.counterS;
            // (s & 0x67) + (s | 0x67) equals s + 103.
            final int sum = (s & 0x67) + (s | 0x67);
            ReflectionLookup.counterT = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
            return result;
        }
        catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    public static Object getRegistered(final int k) {
        ReflectionLookup.counterT = (ReflectionLookup.counterS + 117) % 128;
        final Map<Object, Object> lookup = ReflectionLookup.lookup;
        final int cursor = ReflectionLookup.cursor;
        // (k | cursor) & ~(k & cursor) equals k ^ cursor. For k = 5 and cursor = 3 the key is the
        // boxed Integer 6.
        final Object value = lookup.get((k | cursor) & ~(k & cursor));
        final int next = ReflectionLookup.counterT + 9;
        ReflectionLookup.counterS = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Fills the lookup byte table from its encoded string and picks the table base.
    static void initLookupTable() {
        try {
            int seed = ReflectionLookup.stateSeed;
            int mixed = (seed ^ 0x17) + ((seed & 0x17) << 1);
            stateIndex = mixed % 128;
            int base;
            if (mixed % 2 != 0) {
                byte[] bs = new byte[1360];
                System.arraycopy(""
                        .getBytes("ISO-8859-1"), 0, bs, 0, 1360);
                lookupTable = bs;
                base = 18645;
            } else {
                byte[] bs = new byte[1360];
                System.arraycopy(""
                        .getBytes("ISO-8859-1"), 0, bs, 0, 1360);
                lookupTable = bs;
                base = 182;
            }
            tableBase = base;
            int nextSeed = ReflectionLookup.stateSeed;
            int nextMixed = (nextSeed & 0x1f) + (nextSeed | 0x1f);
            stateIndex = nextMixed % 128;
            if (nextMixed % 2 != 0) {
                int trap = 13 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // -------- Reflection Members --------

    public static Object lookupMember(char keyChar, int keyStart, int keyLength, int tableIndex, boolean withAccessBypass, String methodName, Class[] argumentTypes) {
        try {
            int i = counterT;
            int first = (i ^ 0x41) + ((i & 0x41) << 1);
            counterS = first % 128;
            if (first % 2 != 0) {
                lookup.get(tableIndex);
                throw null;
            }

            Object fallback = lookup.get(tableIndex);
            if (fallback != null) {
                return fallback;
            }

            Integer memberId = tableIndex;
            Class targetClass = null;

            Object instance = delegate;
            int j = counterS;
            counterT = ((j ^ 0x49) + ((j & 0x49) << 1)) % 128;

            try {
                Object[] parameterValues = new Object[]{keyChar, keyStart, keyLength};
                Class[] paramTypes = new Class[]{char.class, int.class, int.class};
                byte b1 = (byte) byteTable[1130];
                byte b2 = (byte) byteTable[215];
                Class<?> clazz = Class.forName(
                        decodeFromTable(b1, b2,
                                (short) ((b2 & (short) 0x02b1) | (short) (b2 ^ (short) 0x02b1))),
                        true,
                        (ClassLoader) classLoader
                );
                Method resolveMethod = clazz.getMethod(
                        decodeFromTable((byte) byteTable[21], (byte) byteTable[215], (short) 1333),
                        paramTypes
                );
                targetClass = (Class) resolveMethod.invoke(instance, parameterValues);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw cause != null ? cause : t;
            }

            // No name selects a constructor; a name with argument types a method, without them a field
            AccessibleObject member = null;
            if (methodName == null) {
                if (withAccessBypass) {
                    int k = counterS;
                    counterT = ((k & '#') + (k | '#')) % 128;
                    member = targetClass.getDeclaredConstructor(argumentTypes);
                } else {
                    member = targetClass.getConstructor(argumentTypes);
                    int m = counterS;
                    counterT = (m + 69) % 128;
                }
            } else if (argumentTypes != null) {
                if (withAccessBypass) {
                    int p = counterT;
                    int sum = (p & '#') + (p | '#');
                    counterS = sum % 128;
                    if (sum % 2 != 0) {
                        targetClass.getDeclaredMethod(methodName, argumentTypes);
                        throw null;
                    }
                    member = targetClass.getDeclaredMethod(methodName, argumentTypes);
                } else {
                    member = targetClass.getMethod(methodName, argumentTypes);
                }
            } else {
                int q = counterT;
                int sum = ((q | 'Q') << 1) - (q ^ 'Q');
                counterS = sum % 128;
                if (sum % 2 != 0) {
                    int failure = 36 / 0;
                    if (!withAccessBypass) {
                        member = targetClass.getField(methodName);
                        int r = counterT;
                        counterS = (((r & '\u0001') + (r | '\u0001')) % 128);
                    } else {
                        member = targetClass.getDeclaredField(methodName);
                    }
                } else if (!withAccessBypass) {
                    member = targetClass.getField(methodName);
                    int r = counterT;
                    counterS = (((r & '\u0001') + (r | '\u0001')) % 128);
                } else {
                    member = targetClass.getDeclaredField(methodName);
                }
                int s = counterS;
                counterT = (s + 99) % 128;
            }

            lookup.put(memberId, member);
            return member;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // -------- Int Method --------

    public static int invokeIntMethod(int arg) {
        try {
            int i = counterT;
            int first = i + 39;
            counterS = first % 128;
            if (first % 2 != 0) {
                throw null;
            }

            Object instance = delegate;
            int result = 0;

            counterS = (((i | '\u0005') << 1) - (i ^ '\u0005')) % 128;

            try {
                Object[] args = new Object[]{arg};
                Class[] types = new Class[]{int.class};
                byte b1 = (byte) byteTable[1130];
                byte b2 = (byte) byteTable[215];
                Class<?> clazz = Class.forName(
                        decodeFromTable(b1, b2,
                                (short) ((b2 ^ (short) 0x02b1) | (short) (b2 & (short) 0x02b1))),
                        true,
                        (ClassLoader) classLoader
                );
                Method method = clazz.getMethod(
                        decodeFromTable((byte) (-byteTable[518]), (byte) 82, (short) 1342),
                        types
                );
                result = (int) method.invoke(instance, args);
            } catch (Throwable t1) {
                Throwable cause = t1.getCause();
                throw cause != null ? cause : t1;
            }

            int u = counterT;
            counterS = ((u & 'q') + (u | 'q')) % 128;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ReflectionLookup() {
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
