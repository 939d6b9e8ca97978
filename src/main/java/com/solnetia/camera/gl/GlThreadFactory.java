/*
 * Lets executors obtain threads by passing every request straight to ImageGl.newThread, adding
 * nothing of its own.
 */
package com.solnetia.camera.gl;

import java.util.concurrent.ThreadFactory;

/** Thread factory that leaves thread creation to ImageGl. */
public final class GlThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return ImageGl.newThread(r);
    }
}
