// Stand-in for the Xiaomi push SDK's protobuf-micro reader (not served), under the lost name
// com.xiaomi.push.b that unnamed.PushMessage calls: reads tags, length-delimited bytes and
// embedded messages from a byte array, and skips unknown fields.
package com.xiaomi.push;

import okio.ByteString;
import unnamed.MessageBase;

public final class b {
    private final byte[] buffer;
    private int pos;
    private int limit;

    public b(byte[] data) {
        buffer = data;
        limit = data.length;
    }

    /** The next field's tag, or 0 at the end of the input or of the embedded message being read. */
    public int a() {
        if (pos >= limit) {
            return 0;
        }
        return readVarint();
    }

    /** A length-delimited field's bytes. */
    public ByteString a_10() {
        int length = readVarint();
        ByteString value = ByteString.of(buffer, pos, length);
        pos += length;
        return value;
    }

    /** Reads a length-delimited embedded message into the given one. */
    public void a(MessageBase message) {
        int length = readVarint();
        int outerLimit = limit;
        limit = pos + length;
        message.mergeFrom(this);
        pos = limit;
        limit = outerLimit;
    }

    /** Skips the field of the given tag; false for a wire type that cannot be skipped (groups). */
    public boolean b(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                pos += 8;
                return true;
            case 2:
                int length = readVarint();
                pos += length;
                return true;
            case 5:
                pos += 4;
                return true;
            default:
                return false;
        }
    }

    private int readVarint() {
        int result = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = buffer[pos++];
            if (shift < 32) {
                result |= (next & 0x7f) << shift;
            }
            if (next >= 0) {
                return result;
            }
        }
    }
}
