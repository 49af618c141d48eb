package androidx.databinding;

/**
 * The app's binding component, which data binding generates into the app. No binding adapter of
 * the app is an instance method, so it hands out no adapter instances.
 */
public interface DataBindingComponent {
}
