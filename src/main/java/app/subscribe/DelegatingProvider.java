/*
 * Provider whose get() forwards every call to the given RectSupplier's getRect().
 */
package app.subscribe;

import h1.d_2;

public final class DelegatingProvider extends Provider {
    public final RectSupplier delegate;

    public DelegatingProvider(RectSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final d_2 get() {
        return delegate.getRect();
    }
}
