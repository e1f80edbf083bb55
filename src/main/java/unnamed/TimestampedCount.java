/*
 * Holds a mutable pair of a long timestamp and an int count; nothing here fixes the timestamp's
 * unit or limits the count.
 */
package unnamed;

public class TimestampedCount {

    private long timestamp;
    private int count;

    public TimestampedCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
