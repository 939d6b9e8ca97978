/*
 * Wraps the Cancel and Reset content callbacks in a_2 objects once, at class load, each with its
 * own fixed integer key. The two getters hand back those same instances on every call.
 */
package com.solnetia.camera.ui.editor;

import X0.a_2;

public final class ComposableSingletons$EditorScreenKt {

    public static final ComposableSingletons$EditorScreenKt INSTANCE = new ComposableSingletons$EditorScreenKt();

    private static a_2 lambda_1 = new a_2(586812877, ComposableSingletons$EditorScreenKt$1.INSTANCE, false);

    private static a_2 lambda_2 = new a_2(-956373180, ComposableSingletons$EditorScreenKt$2.INSTANCE, false);

    public final a_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final a_2 getLambda_2$app_release() {
        return lambda_2;
    }
}
