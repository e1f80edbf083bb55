/*
 * Message with two optional fields, a byte payload and an ExtraPayload. Each field has a set flag,
 * so only set fields are sized, written and reported by the has methods. computeSize adds up the
 * encoded sizes of the set fields and stores the total, and getSerializedSize reuses that total
 * after the first computation. mergeFrom fills fields from a reader by tag. parseFrom starts from
 * an empty message and merges the given bytes into it.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import okio.ByteString;

public final class PushMessage extends MessageBase
{
    private boolean payloadSet;

    private boolean extraSet;

    private ByteString payload = ByteString.EMPTY;

    private ExtraPayload extra = null;

    /**
     * -1 marks that no size has been computed yet; getSerializedSize computes it on first use.
     */
    private int cachedSize = -1;

    // has extra
    public boolean hasExtra()
    {
        return extraSet;
    }

    // getter: payload
    public ByteString getPayload()
    {
        return payload;
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        // An unset field adds nothing, so a message with neither field set has size 0.
        if (hasPayload())
        {
            size += com.xiaomi.push.c.a_10(1, getPayload());
        }
        if (hasExtra())
        {
            size += com.xiaomi.push.c.a_9(2, getExtra());
        }
        cachedSize = size;
        return size;
    }

    // has payload
    public boolean hasPayload()
    {
        return payloadSet;
    }

    // setter: payload
    public PushMessage setPayload(ByteString value)
    {
        payloadSet = true;
        payload = value;
        return this;
    }

    // getter: extra
    public ExtraPayload getExtra()
    {
        return extra;
    }

    // setter: extra
    public PushMessage setExtra(ExtraPayload value)
    {
        // A null extra throws NullPointerException before the set flag changes, so a failed call
        // leaves the message as it was.
        Objects.requireNonNull(value);
        extraSet = true;
        extra = value;
        return this;
    }

    @Override
    public void writeTo(com.xiaomi.push.c out) throws IOException
    {
        if (hasPayload())
        {
            out.a(1, getPayload());
        }
        if (hasExtra())
        {
            out.a(2, getExtra());
        }
    }

    @Override
    public int getSerializedSize()
    {
        if (cachedSize < 0)
        {
            computeSize();
        }
        return cachedSize;
    }

    // Reads tagged fields until the end of input or an unknown field that cannot be skipped
    @Override
    public PushMessage mergeFrom(com.xiaomi.push.b in)
    {
        while (true)
        {
            int tag = in.a();
            switch (tag)
            {
                // Tag 0 stops reading and returns the message with whatever fields were read so
                // far.
                case 0:
                    return this;
                case 10:
                    setPayload(in.a_10());
                    break;
                // Each extra tag reads into a new ExtraPayload, so a repeated field replaces the
                // earlier value rather than merging into it; repeated payload tags likewise keep
                // only the last one.
                case 18:
                    ExtraPayload value = new ExtraPayload();
                    in.a(value);
                    setExtra(value);
                    break;
                default:
                    if (!parseUnknownField(in, tag))
                    {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PushMessage parseFrom(byte[] data)
    {
        return (PushMessage) new PushMessage().mergeFrom(data);
    }


}
