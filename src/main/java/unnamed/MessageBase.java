/*
 * Abstract message base whose byte-array mergeFrom wraps the bytes in a new b instance and
 * delegates to the abstract mergeFrom. Subclasses therefore implement parsing only in that
 * overload.
 */
package unnamed;

import java.io.IOException;

/**
 * Base of the push SDK's protobuf messages (protobuf-micro's message class, whose name was lost):
 * the members PushMessage overrides and calls.
 */
public abstract class MessageBase {

    public abstract int computeSize();

    public abstract int getSerializedSize();

    public abstract void writeTo(com.xiaomi.push.c out) throws IOException;

    public abstract MessageBase mergeFrom(com.xiaomi.push.b in);

    public MessageBase mergeFrom(byte[] data) {
        return mergeFrom(new com.xiaomi.push.b(data));
    }

    /** Skips a field the message does not know; false when it cannot be skipped. */
    protected boolean parseUnknownField(com.xiaomi.push.b in, int tag) {
        return in.b(tag);
    }
}
