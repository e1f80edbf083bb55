package androidx.databinding;

/**
 * The component interface the data binding compiler generates; the app binds no instance adapters.
 */
public interface DataBindingComponent {
}
