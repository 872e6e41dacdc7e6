package androidx.databinding;

/**
 * Holds the binding adapters of the app's bindings; the app has none.
 */
public interface DataBindingComponent {
}
