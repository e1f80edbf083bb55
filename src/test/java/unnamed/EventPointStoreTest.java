/*
 * Checks that event points written through RetrofitClient's repository can be counted, read back
 * and deleted. ContextHolder gets the Robolectric application in setUp, before the test asks
 * RetrofitClient for the repository, and RetrofitClient.reset() runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tallarex.szgt.room.eventpoint.EventPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Event points go through the repository into Room's EventPointDb and come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventPointStoreTest {

    @Before
    public void setUp() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RetrofitClient.reset();
    }

    @Test
    public void insertedPointsAreCountedReadAndDeleted() throws Exception {
        AppApiRepository repository = RetrofitClient.getRepository();
        // Room refuses the main thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            EventPoint point = new EventPoint();
            point.functionName = "login";
            point.param1 = "it's \"quoted\"";
            repository.insertEventPoint(point);
            repository.insertEventPoint(new EventPoint());
            // Expecting exactly 2 requires the table to be empty when the test starts, with one
            // row added per insert.
            assertEquals(2, repository.getEventPointCount());
            List<EventPoint> all = repository.getAllEventPoint();
            // Index 0 must hold the first point inserted.
            assertEquals("login", all.get(0).functionName);
            // The apostrophe and the double quotes must come back unchanged.
            assertEquals("it's \"quoted\"", all.get(0).param1);
            repository.deleteAllEventPoint();
            assertEquals(0, repository.getEventPointCount());
            // Returning null makes the lambda a Callable, so get() blocks until it ends and
            // rethrows a failed assertion wrapped in an ExecutionException.
            return null;
        }).get();
    }
}
