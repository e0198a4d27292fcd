/*
 * Stand-in for the androidx data-binding runtime (not served by any registry here): the component
 * type that generated bindings and DataBindingUtil pass along. The app declares no binding adapters,
 * so it has no members; it is only handed through (and is usually null).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
