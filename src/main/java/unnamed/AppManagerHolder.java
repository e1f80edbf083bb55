package unnamed;

/**
 * The activity stack under the second name the code uses: getAppManager() is AppManagerProvider's.
 */
public final class AppManagerHolder extends AppManagerProvider {

    private AppManagerHolder() {
    }
}
