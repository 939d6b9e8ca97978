/*
 * A static holder whose class initializer wraps the singleton body in an a_2 once and exposes it
 * through a getter.
 */
package com.solnetia.camera.ui.common;

import X0.a_2;

public final class ComposableSingletons$ComponentsKt
{
    private static a_2 lambda_1;
    public static final ComposableSingletons$ComponentsKt INSTANCE = new ComposableSingletons$ComponentsKt();

    static
    {
        lambda_1 = new a_2(-445070292, ComposableSingletons$ComponentsKt$1.INSTANCE, false);
    }

    /**
     * Returns the same instance on every call, because lambda_1 is assigned only in the static
     * block.
     */
    public final a_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
