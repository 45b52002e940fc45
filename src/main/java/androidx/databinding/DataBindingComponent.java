package androidx.databinding;

/**
 * What the data binding compiler generates for a module: one getter per class holding instance
 * binding adapters. This app's adapters (DataBindingProperty) are all static, so it has none.
 */
public interface DataBindingComponent {
}
