package cn.com.xy.sms.sdk.dex;

import cn.com.xy.sms.sdk.Iservice.OnlineUpdateCycleConfigInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the SDK's plug-in classes (the parsers, the card values, the per-brand settings) by name.
 * The plug-ins ship as separate parts; every part is on this class loader's path, so a class is
 * found by its name alone. Loaded classes are kept for the next call.
 */
public class DexUtil {

    private static final String UPDATE_CYCLE_CONFIG = "cn.com.xy.sms.sdk.Iservice.OnlineUpdateCycleConfig";

    private static final Map<String, Class<?>> sClassMap = new HashMap<String, Class<?>>();

    private static OnlineUpdateCycleConfigInterface sUpdateCycleConfig = null;

    /**
     * The class named className. extend may name another class loader under "classLoader"; it
     * is null for the SDK's own plug-ins.
     */
    public static synchronized Class<?> getClassBymap(Map<String, Object> extend, String className)
            throws ClassNotFoundException {
        Class<?> cls = sClassMap.get(className);
        if (cls == null) {
            ClassLoader loader = DexUtil.class.getClassLoader();
            if (extend != null && extend.get("classLoader") instanceof ClassLoader) {
                loader = (ClassLoader) extend.get("classLoader");
            }
            cls = Class.forName(className, true, loader);
            sClassMap.put(className, cls);
        }
        return cls;
    }

    /**
     * The per-brand settings plug-in, or null when it can't be loaded.
     */
    public static synchronized OnlineUpdateCycleConfigInterface getUpdateCycleConfig() {
        if (sUpdateCycleConfig == null) {
            try {
                sUpdateCycleConfig = (OnlineUpdateCycleConfigInterface) getClassBymap(null, UPDATE_CYCLE_CONFIG)
                        .newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return sUpdateCycleConfig;
    }

    /**
     * The update or expiry cycle of a kind, in milliseconds, as the settings plug-in gives it;
     * defaultCycle when the plug-in is missing or doesn't know the kind.
     */
    public static long getUpdateCycleByType(int type, long defaultCycle) {
        OnlineUpdateCycleConfigInterface config = getUpdateCycleConfig();
        if (config == null) {
            return defaultCycle;
        }
        return config.getUpdateCycle(type, defaultCycle);
    }
}
