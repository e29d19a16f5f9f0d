package com.daltedex.xstil;

import java.util.Map;

/**
 * What XStilUtil needs from the host: usage recording, the debug switch and boolean settings.
 */
public abstract class AbsXStilAssist {

    public abstract boolean record(String path, Map map);

    public abstract boolean isDebug();

    public abstract boolean getKeyBoolean(String key);

    public abstract void setKeyBoolean(String key, boolean value);
}
