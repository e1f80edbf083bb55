/*
 * Interface of four operations over stored EventPoint rows: insert one, count, delete all and list
 * all.
 */
package unnamed;

import com.tallarex.szgt.room.eventpoint.EventPoint;

import java.util.List;

/**
 * The local store of event points.
 */
public interface LocalDao {
    long insertEventPoint(EventPoint eventPoint);

    long getEventPointCount();

    void deleteAllEventPoint();

    List<EventPoint> getAllEventPoint();
}
