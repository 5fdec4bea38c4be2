package android.databinding;

/**
 * The per-app component the data-binding compiler generates. Every binding adapter of this app is
 * static (BindingApi, OrderBindingApi, DiscoverBindingApi, MineBindingApi and the homepage
 * BindingApi), so the component has no getters.
 */
public interface DataBindingComponent {
}
