package com.fennoro.util;

import java.nio.ByteBuffer;

/**
 * One sensor reading. sensor is 0 accelerometer, 1 gyroscope, 2 magnetic field.
 */
public class stuSensorEvent extends EventStruct {
    static final int TYPE = 5;
    private final float x;
    private final float y;
    private final float z;
    private final long timestamp;
    private final byte sensor;
    private final byte flag;

    public stuSensorEvent(float x, float y, float z, long timestamp, byte sensor, byte flag) {
        super(TYPE);
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = timestamp;
        this.sensor = sensor;
        this.flag = flag;
    }

    @Override
    int bodyLength() {
        return 22;
    }

    @Override
    void writeBody(ByteBuffer buffer) {
        buffer.putFloat(x);
        buffer.putFloat(y);
        buffer.putFloat(z);
        buffer.putLong(timestamp);
        buffer.put(sensor);
        buffer.put(flag);
    }
}
