/*
 * Room database for event-point records, shared as one lazily built instance per process. Callers
 * reach it through getInstance and can close and drop it with destroyInstance.
 */
package com.tallarex.szgt.room.eventpoint;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.ContextHolder;
import unnamed.EventDao;

public abstract class EventPointDb extends RoomDatabase {
    public abstract EventDao eventDao();



    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile EventPointDb instance = null;

    public static EventPointDb getInstance() {
        if (instance == null) {
            synchronized (EventPointDb.class) {
                if (instance == null) {
                    instance = Room
                            .databaseBuilder(ContextHolder.getContext(), EventPointDb.class, "EventPoint.db")
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * 手动清理Room实例对象
     */
    public static void destroyInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        // Cleared even when it was already closed, so the next getInstance builds a fresh
        // database.
        instance = null;
    }




}
