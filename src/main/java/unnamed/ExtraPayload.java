/*
 * Reads past and discards every field of its message, and writes and measures as empty.
 */
package unnamed;

/**
 * The extra part of a PushMessage. None of its fields is read here, so it keeps none: reading
 * skips them and it writes nothing.
 */
public final class ExtraPayload extends MessageBase {

    @Override
    public int computeSize() {
        return 0;
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }

    @Override
    public void writeTo(com.xiaomi.push.c out) {
    }

    @Override
    public ExtraPayload mergeFrom(com.xiaomi.push.b in) {
        // Stops when the tag is 0 or when parseUnknownField returns false, so every field is
        // skipped.
        int tag;
        while ((tag = in.a()) != 0 && parseUnknownField(in, tag)) {
        }
        return this;
    }
}
