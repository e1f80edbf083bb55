package unnamed;

/**
 * The base of the repositories a view model holds.
 */
public class BaseRepository {
}
