/*
 * Chooses between the AGSL refraction shader, a blur and a flat fill for floating glass, and keeps
 * two process-wide settings: an on/off switch and a light angle. getTier relies on getSupported,
 * which needs the switch on, API 33 or newer and a shader that compiled; checkShaderCompiles
 * builds it through LiquidShader, catching any Throwable. The shader drops pixels more than one
 * pixel outside a rounded rectangle and samples the content shifted inward near its edge with
 * split color channels. It then applies saturation, lift and tint, and adds a rim highlight
 * brightest where the edge faces the light.
 */
package com.solnetia.camera.ui.glass;

import androidx.compose.runtime.MutableFloatState;
import P0.e_2;
import P0.i0_2;

import kotlin.enums.EnumEntriesKt;

import S1.f_2;

import g4.j_2;

import kotlin.enums.EnumEntries;
import kotlin.Lazy;
import kotlin.LazyKt;

/** Picks how the app's floating glass surfaces render, from most to least elaborate. */
public final class LiquidGlass {

    public static final int $stable = 8;

    public enum Tier {
        Liquid, Blur, Flat;

        /**
         * Built once from values() at class load, so getEntries always returns this same object.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() { return $ENTRIES; }
    }

    /**
     * Shared singleton; the empty constructor reads no fields, so creating it before the later
     * static fields are set causes no problem.
     */
    public static final LiquidGlass INSTANCE = new LiquidGlass();

    /**
     * Volatile, so a setEnabled call on one thread is seen by getSupported on any other; it starts
     * true.
     */
    private static volatile boolean enabled = true;

    /** Starts out as NaN until an angle is set. */
    private static final MutableFloatState lightAngleState = e_2.M(Float.NaN);

    public final boolean getEnabled() { return enabled; }
    /**
     * Turning this off drops getTier to Blur on API 31 and up, or to Flat below that, without
     * reading the compile state.
     */
    public final void setEnabled(boolean enabled) { LiquidGlass.enabled = enabled; }

    /**
     * Until setLightAngle runs this is NaN; test it with Float.isNaN, since NaN compares equal to
     * nothing, itself included.
     */
    public final float getLightAngle() { return ((i0_2) lightAngleState).f(); }
    /**
     * Stores v unchanged; nothing here clamps or wraps it.
     */
    public final void setLightAngle(float v) { ((i0_2) lightAngleState).h(v); }

    /** Liquid only where it can run AND where it can compile. */
    public final boolean getSupported() {
        // The checks run left to right and stop early: when the switch is off or the API is below
        // 33, getShaderCompiles is never called. Example: enabled on API 34 with a failed compile
        // gives false.
        return enabled && (android.os.Build.VERSION.SDK_INT >= 33 && getShaderCompiles());
    }

    /**
     * Unboxes the Boolean held by shaderCompilesState; a null there would throw
     * NullPointerException.
     */
    private final boolean getShaderCompiles() {
        return (Boolean) shaderCompilesState.getValue();
    }

    /**
     * Falls through in order: Liquid when supported, otherwise Blur on API 31 and up, otherwise
     * Flat. Example: API 30 gives Flat whatever enabled is, and API 33 with the switch off gives
     * Blur.
     */
    public final Tier getTier() {
        return getSupported() ? Tier.Liquid
                : (android.os.Build.VERSION.SDK_INT >= 31 ? Tier.Blur : Tier.Flat);
    }

    // ── AGSL: the refraction + specular rim ──

    public static final String AGSL =
            new StringBuilder()
                    .append("\n")
                    .append("uniform shader content;\n")
                    .append("uniform float2 size;      // glass size in layer px\n")
                    .append("uniform float2 origin;    // glass top-left inside the (padded) layer\n")
                    .append("uniform float4 radii;     // corner radii: top-left, top-right, bottom-right, bottom-left\n")
                    .append("uniform float bevel;      // width of the curved rim zone, px\n")
                    .append("uniform float refractPx;    // displacement at the very edge, px (sampled inward = magnifying lens)\n")
                    .append("uniform float disperse;   // chromatic split, fraction of the displacement\n")
                    .append("uniform float saturation; // 1 = unchanged\n")
                    .append("uniform float lift;       // brightness added (negative darkens)\n")
                    .append("uniform float4 tint;      // rgb + amount\n")
                    .append("uniform float4 rimTint;   // rgb + strength of the specular rim\n")
                    .append("uniform float2 light;     // unit vector pointing towards the light\n")
                    .append("uniform float rimWidth;   // px\n")
                    .append("\n")
                    .append("float sdRR(float2 p, float2 b, float4 r) {\n")
                    .append("    float rr = p.x < 0.0 ? (p.y < 0.0 ? r.x : r.w) : (p.y < 0.0 ? r.y : r.z);\n")
                    .append("    float2 q = abs(p) - b + rr;\n")
                    .append("    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - rr;\n")
                    .append("}\n")
                    .append("\n")
                    .append("half4 main(float2 fc) {\n")
                    .append("    float2 hs = size * 0.5;\n")
                    .append("    float2 p = fc - origin - hs;\n")
                    .append("    float d = sdRR(p, hs, radii);\n")
                    .append("    if (d > 1.0) return half4(0.0);\n")
                    .append("    float cover = clamp(0.5 - d, 0.0, 1.0);\n")
                    .append("    float2 n = float2(\n")
                    .append("        sdRR(p + float2(0.75, 0.0), hs, radii) - sdRR(p - float2(0.75, 0.0), hs, radii),\n")
                    .append("        sdRR(p + float2(0.0, 0.75), hs, radii) - sdRR(p - float2(0.0, 0.75), hs, radii));\n")
                    .append("    float nl = length(n);\n")
                    .append("    n = nl > 0.0001 ? n / nl : float2(0.0, 0.0);\n")
                    .append("    float inside = max(-d, 0.0);\n")
                    .append("    // a convex rim with a squircle (superellipse, n = 3) cross-section: flat in the middle, the slope (and so the\n")
                    .append("    // bending) climbs steeply towards the edge, like Apple's glass\n")
                    .append("    float t = clamp(1.0 - inside / bevel, 0.0, 1.0);\n")
                    .append("    float bend = 1.0 - pow(max(1.0 - t * t * t, 0.0), 0.3333);\n")
                    .append("    float2 disp = -n * refractPx * bend;\n")
                    .append("    float4 c;\n")
                    .append("    if (bend > 0.002) {\n")
                    .append("        float4 cg = float4(content.eval(fc + disp));\n")
                    .append("        float4 cr = float4(content.eval(fc + disp * (1.0 - disperse)));\n")
                    .append("        float4 cb = float4(content.eval(fc + disp * (1.0 + disperse)));\n")
                    .append("        c = float4(cr.r, cg.g, cb.b, cg.a);\n")
                    .append("    } else {\n")
                    .append("        c = float4(content.eval(fc));\n")
                    .append("    }\n")
                    .append("    float l = dot(c.rgb, float3(0.2126, 0.7152, 0.0722));\n")
                    .append("    c.rgb = clamp(mix(float3(l), c.rgb, saturation), 0.0, c.a);\n")
                    .append("    c.rgb = clamp(c.rgb + lift * c.a, 0.0, c.a);\n")
                    .append("    c = c * (1.0 - tint.a) + float4(tint.rgb * tint.a, tint.a);\n")
                    .append("    // specular rim: a thin bright line, strongest where the edge faces the light, a softer echo on the far side\n")
                    .append("    float facing = dot(n, light);\n")
                    .append("    float band = 1.0 - smoothstep(0.0, rimWidth, inside);\n")
                    .append("    float spec = band * (0.18 + 0.82 * pow(max(facing, 0.0), 1.5) + 0.55 * pow(max(-facing, 0.0), 2.0));\n")
                    .append("    float glow = t * t * t * 0.16 * (0.55 + 0.45 * facing);\n")
                    .append("    float s = clamp((spec + glow) * rimTint.a, 0.0, 1.0);\n")
                    .append("    c.rgb = c.rgb + rimTint.rgb * s;\n")
                    .append("    c.a = max(c.a, s);\n")
                    .append("    c.rgb = min(c.rgb, float3(c.a));\n")
                    .append("    return half4(c * cover);\n")
                    .append("}\n")
                    .toString();

    /**
     * Backing value for getShaderCompiles, created at class load by LazyKt.lazy from a b_2(1) object;
     * it comes after AGSL in textual order, so AGSL is already assigned.
     */
    private static final Lazy shaderCompilesState = LazyKt.lazy(new com.solnetia.camera.camera.b_2(1));

    private LiquidGlass() {
    }

    /**
     * Runs the check again on every call rather than reading shaderCompilesState, though
     * LiquidShader reuses a shader it has already built.
     */
    public static boolean shaderCompiles() { return checkShaderCompiles(); }

    /**
     * Below API 33 this returns false without touching RuntimeShader, a class that only exists
     * from that level on.
     */
    private static boolean checkShaderCompiles() {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            Object result;
            try {
                // The first successful call compiles AGSL and later calls reuse it; a compile
                // error throws from the RuntimeShader constructor.
                result = LiquidShader.INSTANCE.shared();
            } catch (Throwable e) {
                // Catching Throwable rather than Exception means errors also land here, and they
                // are passed to f_2.p.
                result = f_2.p(e);
            }
            Throwable error = j_2.a(result);
            if (error != null) android.util.Log.w("LiquidGlass", "AGSL did not compile, using blur", error);
            // Success depends only on result not being a g4.i, independent of whether the warning
            // above was logged.
            return !(result instanceof g4.i);
        }
        return false;
    }
}
