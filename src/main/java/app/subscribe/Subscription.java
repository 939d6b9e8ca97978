/*
 * Ties one subscription to its owner. It subscribes on construction and releases the subscription
 * through the owner when a() or c() runs; b() leaves it in place.
 */
package app.subscribe;

import P0.D0_2;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class Subscription implements D0_2 {
    public final SubscriptionOwner owner;
    public final GraphicsLayer subscription;

    public Subscription(SubscriptionOwner owner) {
        this.owner = owner;
        this.subscription = owner.subscribe();
    }

    @Override
    public final void a() {
        owner.unsubscribe(subscription);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        owner.unsubscribe(subscription);
    }
}
