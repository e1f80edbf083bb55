/*
 * Creates view models by reflection for ViewModelProvider. It passes the held Application and,
 * when a view model accepts one, the repository from RetrofitClient.getRepository(). getInstance
 * keeps one factory per Application object and replaces it when a different one is passed.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * Builds every screen's view model, with (Application, AppApiRepository) where it has that
 * constructor and with (Application) otherwise, handing the one repository of the app.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile, so a factory published inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    private static volatile AppViewModelFactory instance;

    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * One factory per application object.
     */
    public static AppViewModelFactory getInstance(Application application) {
        // Double-checked: the unlocked test skips locking in the common case, and the locked test
        // stops two threads from both building a factory.
        if (instance == null || instance.application != application) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null || instance.application != application) {
                    instance = new AppViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // Only public constructors are tried. The first one whose two parameters accept an
            // Application and an AppApiRepository (the exact types or a supertype such as Object)
            // wins, in the order getConstructors returns them.
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[0].isAssignableFrom(Application.class)
                        && types[1].isAssignableFrom(AppApiRepository.class)) {
                    return modelClass.cast(constructor.newInstance(application, RetrofitClient.getRepository()));
                }
            }
            // The fallback needs a public one-argument constructor taking exactly Application;
            // without one, NoSuchMethodException is thrown.
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            // Also catches a constructor that throws, since that arrives as
            // InvocationTargetException; the real error is kept as the cause.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
