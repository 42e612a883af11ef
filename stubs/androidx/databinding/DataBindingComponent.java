// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/** Handed to each binding when it is made; this app's bindings use no binding adapters. */
public interface DataBindingComponent {
}
