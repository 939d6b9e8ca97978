/*
 * Abstract source that yields a d_2 value from each get() call.
 */
package app.subscribe;

import h1.d_2;

public abstract class Provider {
    public abstract d_2 get();
}
