/*
 * Room data access for stored EventPoint rows, none of whose queries take parameters.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.tallarex.szgt.room.eventpoint.EventPoint;

import java.util.List;

/**
 * Room DAO of the EventPoint table; EventDao_Impl carries the statements below.
 */
@Dao
public interface EventDao extends LocalDao {
    /**
     * Returns the row id of the inserted row.
     */
    @Insert
    long insertEventPoint(EventPoint eventPoint);

    @Query("SELECT COUNT(*) FROM EventPoint")
    long getEventPointCount();

    @Query("DELETE FROM EventPoint")
    void deleteAllEventPoint();

    @Query("SELECT * FROM EventPoint")
    List<EventPoint> getAllEventPoint();
}
