/*
 * A ViewModel that keeps the Application given at construction and returns it cast to whatever
 * Application subtype the caller asks for.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

public class AppViewModel extends androidx.lifecycle.ViewModel {

    @SuppressLint("StaticFieldLeak")
    private Application application;

    public AppViewModel(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    public <T extends Application> T getApplication(){
        return (T) application;
    }
}
