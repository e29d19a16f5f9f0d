package com.fennoro.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One input event as the player sends it to the remote app: a little-endian header of message
 * type and total length, then the event's own fields.
 */
abstract class EventStruct {
    static final int HEADER_LENGTH = 8;

    private final int type;

    EventStruct(int type) {
        this.type = type;
    }

    /** Length of the fields after the header. */
    abstract int bodyLength();

    abstract void writeBody(ByteBuffer buffer);

    public byte[] getMessage() {
        ByteBuffer buffer = ByteBuffer.allocate(length()).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(type);
        buffer.putInt(length());
        writeBody(buffer);
        return buffer.array();
    }

    public int length() {
        return HEADER_LENGTH + bodyLength();
    }
}
