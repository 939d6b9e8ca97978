/*
 * The host's GL driver as far as a test sees it: Robolectric's GLES20 draws nothing, and this one
 * also keeps what each draw was given, so a test can follow the app's GL code without a renderer.
 * Uniform locations are numbered by name; at each glDrawArrays the uniforms set so far are kept
 * under the size of the viewport drawn into.
 */
package com.solnetia.camera;

import android.opengl.GLES20;
import android.util.Size;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class HostGl extends ShadowGLES20 {
    private static final Map<String, Integer> names = new ConcurrentHashMap<>();
    private static final Map<Integer, Object> values = new ConcurrentHashMap<>();
    private static volatile Size viewport = new Size(0, 0);
    /** The uniforms of the last draw into a viewport of each size, by name. */
    public static final Map<Size, Map<String, Object>> draws = new ConcurrentHashMap<>();

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        return names.computeIfAbsent(name, n -> names.size() + 1);
    }

    @Implementation
    protected static void glUniform1f(int location, float x) { values.put(location, x); }

    @Implementation
    protected static void glUniform1i(int location, int x) { values.put(location, x); }

    @Implementation
    protected static void glViewport(int x, int y, int width, int height) { viewport = new Size(width, height); }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        Map<String, Object> set = new HashMap<>();
        names.forEach((name, loc) -> { Object v = values.get(loc); if (v != null) set.put(name, v); });
        draws.put(viewport, set);
    }
}
