/*
 * Keeps a list of reflected methods keyed by small int ids and calls them on a target object by
 * id. addHook records each id as a bit in a long mask. invoke checks that bit so it can skip ids
 * with no hook without walking the list.
 */
package com.rd.framework.hook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

/**
 * 方法勾子
 */
public class MethodHooker {

    private static class HookEntry {

        final Method method;
        final int hookId;
        final boolean hasArgs;

        HookEntry(Method m, int hookId) {
            this.method = m;
            this.hookId = hookId;
            final Class<?>[] args = m.getParameterTypes();
            // Computed once so invoke knows whether to pass the argument array or call the method
            // with no arguments.
            this.hasArgs = (args != null && args.length != 0);
        }
    }

    private final LinkedList<HookEntry> hooks;
    private long enabledMask;

    public MethodHooker() {
        hooks = new LinkedList<HookEntry>();
        enabledMask = 0;
    }

    public Object invoke(Object obj, int hookId, Object... args) {
        final long mask = 1L << hookId;
        // For example, id 21 gives mask 1L << 21. The list is walked only when addHook has set
        // that bit and a target object is given.
        if ((enabledMask & mask) != 0L && obj != null) {
            // 调用勾子方法
            for (HookEntry hook : hooks) {
                if (hook.hookId == hookId) {
                    try {
                        if (hook.hasArgs) {
                            hook.method.isVarArgs();
                            // Returns the first matching hook's result. A hook that throws has its
                            // exception printed and the next hook with the same id is tried; null
                            // comes back when none succeeds.
                            return hook.method.invoke(obj, args);
                        } else {
                            return hook.method.invoke(obj);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public boolean addHook(Method method, int hookId) {
        // Ids must stay within 0-63 so each maps to its own bit of the long. Duplicate ids are
        // allowed and bits are never cleared.
        assert (hookId >= 0 && hookId < 64);
        final long mask = 1L << hookId;
        this.enabledMask |= mask;
        return hooks.add(new HookEntry(method, hookId));
    }
}
