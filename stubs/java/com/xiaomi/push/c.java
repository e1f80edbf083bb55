// Stand-in for the Xiaomi push SDK's protobuf-micro writer (not served), under the lost name
// com.xiaomi.push.c that unnamed.PushMessage calls: writes length-delimited bytes and embedded
// message fields to a stream, and computes their encoded sizes.
package com.xiaomi.push;

import java.io.IOException;
import java.io.OutputStream;

import okio.ByteString;
import unnamed.MessageBase;

public final class c {
    private final OutputStream out;

    public c(OutputStream out) {
        this.out = out;
    }

    /** Writes a bytes field. */
    public void a(int field, ByteString value) throws IOException {
        writeVarint(field << 3 | 2);
        writeVarint(value.size());
        value.write(out);
    }

    /** Writes an embedded message field. */
    public void a(int field, MessageBase value) throws IOException {
        writeVarint(field << 3 | 2);
        writeVarint(value.getSerializedSize());
        value.writeTo(this);
    }

    /** Encoded size of a bytes field with its tag. */
    public static int a_10(int field, ByteString value) {
        return varintSize(field << 3) + varintSize(value.size()) + value.size();
    }

    /** Encoded size of an embedded message field with its tag. */
    public static int a_9(int field, MessageBase value) {
        int size = value.getSerializedSize();
        return varintSize(field << 3) + varintSize(size) + size;
    }

    private void writeVarint(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
