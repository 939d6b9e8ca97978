// Stand-in for the Compose runtime's composable lambda (ComposableLambdaImpl) under its
// obfuscated name: wraps a compiled-form body (a (composer, changed) or (scope, composer, changed)
// function) and runs it in a group with its key. It also serves where source-form code takes a
// content lambda (no arguments, or a scope), running on the composer of this thread.
package X0;

import P0.r_2;
import androidx.compose.runtime.Composition;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class a_2 implements t4.e_2<Object, Object, Unit>, t4.f_2<Object, Object, Object, Unit>, t4.a_2<Unit>, t4.c_2<Object, Unit> {
    private final int key;
    private final boolean tracked;
    private Object block;

    public a_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /** The body to run from now on (a remembered lambda gets the newest one on each pass). */
    public void update(Object block) { this.block = block; }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(Object composer, Object changed) {
        r_2 c = (r_2) composer;
        c.startGroup(key);
        try { ((Function2<Object, Object, Object>) block).invoke(composer, changed); } finally { c.endGroup(); }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(Object scope, Object composer, Object changed) {
        r_2 c = (r_2) composer;
        c.startGroup(key);
        try { ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer, changed); } finally { c.endGroup(); }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke() { return invoke(Composition.composer(), 0); }

    @Override
    public Unit invoke(Object scope) { return invoke(scope, Composition.composer(), 0); }
}
