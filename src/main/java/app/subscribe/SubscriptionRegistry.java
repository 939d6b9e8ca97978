/*
 * Keeps one Subscription per scope position. obtain reads the owner from the scope and reuses the
 * object stored there; when nothing is stored yet, it builds and stores a new one, then returns
 * its subscription.
 */
package app.subscribe;

import P0.c1_2;
import androidx.compose.runtime.Composer;
import P0.r_2;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import z1.g0_2;

public abstract class SubscriptionRegistry {
    public static final long DEFAULT_TIMEOUT;

    static {
        int flags = SubscriptionDefaults.FLAGS;
        DEFAULT_TIMEOUT = SubscriptionDefaults.TIMEOUT;
    }

    // Reuses the remembered Subscription or creates and stores a new one.
    public static final GraphicsLayer obtain(Composer scope) {
        c1_2 ownerLocal = g0_2.e;
        r_2 composer = (r_2) scope;
        SubscriptionOwner subscriptionOwner = (SubscriptionOwner) composer.k(ownerLocal);
        Object subscription = composer.K();
        // Composer.Companion.getEmpty() marks an empty slot; any other stored value must be a Subscription.
        if (subscription == Composer.Companion.getEmpty()) {
            subscription = new Subscription(subscriptionOwner);
            composer.f0(subscription);
        }
        return ((Subscription) subscription).subscription;
    }
}
