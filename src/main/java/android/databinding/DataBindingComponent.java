package android.databinding;

/**
 * The per-app binding component. Every binding adapter of this app is static, so it declares
 * nothing; bindings only pass it through.
 */
public interface DataBindingComponent {
}
