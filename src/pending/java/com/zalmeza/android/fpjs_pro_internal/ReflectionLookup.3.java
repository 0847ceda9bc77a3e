package com.zalmeza.android.fpjs_pro_internal;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Map;

public class ReflectionLookup {

    private static final byte[] encodedDataAlt = null;

    private static final byte[] byteTable = null;
    private static int counterS;
    private static int counterT;

    // Cache of resolved constructors, methods and fields, keyed by table index
    public static final Map<Integer, Object> lookup;

    private static int phase;
    private static long seedValue;
    private static Object classLoader;
    private static Object delegate;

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
