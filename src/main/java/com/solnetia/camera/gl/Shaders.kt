/*
 * Builds the GLSL ES 3.00 source for a camera look pipeline. It has a pass-through vertex shader
 * and one fragment body that is specialized as text, either for an external image texture or for a
 * plain 2-D texture. fragment() prepends the version line, plus the extension line when needed. It
 * then walks BODY line by line, keeping or dropping the lines inside its OES conditional blocks,
 * so the GLSL compiler never sees those directives. The vertex shader writes vPos, which the
 * fragment body reads as its input, so the two stages must be linked as a pair. Nothing is cached:
 * each call builds a fresh string.
 */
package com.solnetia.camera.gl

/**
 * The look pipeline as one GLSL ES 3.00 fragment shader.
 *
 * The same body is compiled either for an external OES texture or for a plain
 * sampler2D, selected by [fragment].
 */
object Shaders {

    /**
     * Copies aPos straight to clip space and remaps its xy from -1..1 to 0..1 for vPos. For
     * example, the corner (-1, -1) gives (0, 0) and the origin gives (0.5, 0.5). When aPos spans
     * -1..1 on both axes, vPos covers the whole 0..1 square.
     */
    const val VERTEX = """#version 300 es
in vec4 aPos;
out vec2 vPos;
void main() { gl_Position = aPos; vPos = aPos.xy * 0.5 + 0.5; }
"""

    /**
     * Holds no #version line, because fragment() must put that first. Per fragment, uFast == 1
     * returns only the horizon-rotated sample. Otherwise the order is: geometric effects move the
     * sample point, creative effects recolor it, the grade runs, and uStrength blends the graded
     * result back toward the post-effect color. After that, overlays and bars are applied and
     * ignore uStrength. horizon() rotates about the centre in pixel units, so the aspect ratio
     * holds, and dividing by uCrop zooms in. For the LUT lookup with uLutSize 17 and blue 0.5, c.b
     * is 8, so slices 8 and 9 are blended with weight 0.
     */
    private const val BODY = """
precision highp float;
#ifdef OES
uniform samplerExternalOES uTex;
uniform mat4 uTexMatrix;
#else
uniform sampler2D uTex;
uniform vec4 uTexRect;
uniform vec4 uPosRect;
#endif
uniform sampler2D uLut; // 3-D LUT stored as an N*N x N atlas
uniform float uLutMix;
uniform float uLutSize;
uniform vec2 uRes;
uniform float uTime;
uniform float uStrength;
uniform float uExposure, uContrast, uSaturation, uVibrance, uWarmth, uTint, uHighlights, uShadows, uFade, uHue;
uniform float uGrain, uVignette, uSharpen, uMono, uSepia, uSplit, uLeak;
uniform vec3 uShadowTint, uHighTint;
uniform int uEffect;
uniform float uEffectAmt;
uniform float uFlat;
uniform float uLogK;
uniform float uAssist;
uniform float uBars;
uniform int uFast;
uniform float uAngle;
uniform float uCrop;
uniform int uOverlay;
uniform float uZebra;
uniform vec3 uPeakColor;
uniform float uPeak;
in vec2 vPos;
out vec4 fragColor;

const vec3 LW = vec3(0.2126, 0.7152, 0.0722);
float luma(vec3 c) { return dot(c, LW); }
float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

vec2 gpos() {
#ifdef OES
    return vPos;
#else
    return uPosRect.xy + vPos * uPosRect.zw;
#endif
}
// Visual position: x right, y DOWN, 0..1, the same in preview and photos.
vec2 visual(vec2 p) {
#ifdef OES
    return vec2(p.x, 1.0 - p.y);
#else
    return p;
#endif
}
vec2 texAt(vec2 p) {
#ifdef OES
    return (uTexMatrix * vec4(p, 0.0, 1.0)).xy;
#else
    return uTexRect.xy + (p - uPosRect.xy) / uPosRect.zw * uTexRect.zw;
#endif
}
vec3 S(vec2 p) { return texture(uTex, texAt(p)).rgb; }

vec2 horizon(vec2 p) {
    if (uCrop <= 1.0001 && abs(uAngle) < 0.0001) return p;
    vec2 d = (p - 0.5) * uRes;
    float c = cos(uAngle), s = sin(uAngle);
    d = vec2(c * d.x - s * d.y, s * d.x + c * d.y) / uCrop;
    return d / uRes + 0.5;
}

float edge(vec2 p, vec2 px) {
    float tl = luma(S(p + vec2(-px.x, px.y))), t = luma(S(p + vec2(0.0, px.y))), tr = luma(S(p + px));
    float l = luma(S(p - vec2(px.x, 0.0))), r = luma(S(p + vec2(px.x, 0.0)));
    float bl = luma(S(p - px)), b = luma(S(p - vec2(0.0, px.y))), br = luma(S(p + vec2(px.x, -px.y)));
    float gx = -tl - 2.0 * l - bl + tr + 2.0 * r + br;
    float gy = -tl - 2.0 * t - tr + bl + 2.0 * b + br;
    return sqrt(gx * gx + gy * gy);
}

vec3 blur(vec2 p, vec2 px, float radius) {
    vec3 acc = S(p);
    float n = 1.0;
    for (int i = 0; i < 12; i++) {
        float a = float(i) * 2.39996;
        float r = radius * sqrt((float(i) + 0.5) / 12.0);
        acc += S(p + vec2(cos(a), sin(a)) * r * px);
        n += 1.0;
    }
    return acc / n;
}

vec3 hueRotate(vec3 c, float deg) {
    float a = radians(deg);
    float cs = cos(a), sn = sin(a);
    mat3 toYiq = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);
    mat3 toRgb = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);
    vec3 yiq = toYiq * c;
    yiq.yz = vec2(yiq.y * cs - yiq.z * sn, yiq.y * sn + yiq.z * cs);
    return toRgb * yiq;
}

vec3 thermal(float t) {
    vec3 c0 = vec3(0.05, 0.0, 0.25), c1 = vec3(0.45, 0.0, 0.7), c2 = vec3(0.95, 0.2, 0.25), c3 = vec3(1.0, 0.75, 0.0), c4 = vec3(1.0, 1.0, 0.85);
    if (t < 0.25) return mix(c0, c1, t / 0.25);
    if (t < 0.5) return mix(c1, c2, (t - 0.25) / 0.25);
    if (t < 0.75) return mix(c2, c3, (t - 0.5) / 0.25);
    return mix(c3, c4, (t - 0.75) / 0.25);
}

void main() {
    if (uFast == 1) { fragColor = vec4(S(horizon(gpos())), 1.0); return; }
    vec2 g = gpos();
    vec2 p = horizon(g);
    vec2 px = 1.0 / uRes;
    vec2 vis = visual(g);
    float amt = uEffectAmt;

    // ---------------------------------------------------------------- geometric effects
    if (uEffect == 8) { // underwater ripples
        p += amt * 0.005 * vec2(sin(vis.y * 38.0 + uTime * 2.1), cos(vis.x * 31.0 + uTime * 1.7));
    } else if (uEffect == 2) { // glitch blocks
        float row = floor(vis.y * 28.0);
        float n = hash(vec2(row, floor(uTime * 9.0)));
        if (n > 1.0 - amt * 0.35) p.x += (hash(vec2(row * 3.1, floor(uTime * 9.0))) - 0.5) * 0.12 * amt;
    } else if (uEffect == 3) { // pixelate
        float b = mix(5.0, 26.0, amt) * max(1.0, uRes.y / 1440.0);
        p = (floor(p * uRes / b) + 0.5) * b / uRes;
    } else if (uEffect == 11) { // mirror
        if (vis.x > 0.5) p.x = 1.0 - p.x;
    }

    vec3 col;
    if (uEffect == 1 || uEffect == 15 || uEffect == 2) {
        float o = (uEffect == 15 ? 6.0 : 3.5) * amt * max(1.0, uRes.y / 1080.0);
        vec2 off = vec2(o * px.x, 0.0);
        col = vec3(S(p + off).r, S(p).g, S(p - off).b);
    } else {
        col = S(p);
    }

    // ---------------------------------------------------------------- creative effects
    if (uEffect == 1) { // VHS
        float scan = 0.92 + 0.08 * sin(vis.y * uRes.y * 1.4);
        col *= scan;
        col += (hash(vec2(floor(vis.y * 240.0), floor(uTime * 24.0))) - 0.5) * 0.06 * amt;
        col = mix(col, col * vec3(1.05, 0.97, 1.08), amt);
    } else if (uEffect == 4) { // sketch
        float e = edge(p, px * max(1.0, uRes.y / 1080.0));
        float ink = 1.0 - smoothstep(0.08, 0.5, e * (0.6 + amt));
        vec3 paper = vec3(0.97, 0.95, 0.9);
        col = mix(col, paper * ink * (0.85 + 0.15 * luma(col)), amt);
    } else if (uEffect == 5) { // tilt-shift
        float d = abs(vis.y - 0.5);
        float r = smoothstep(0.08, 0.38, d) * 14.0 * amt * max(1.0, uRes.y / 1080.0);
        if (r > 0.5) col = blur(p, px, r);
    } else if (uEffect == 6) { // duotone
        col = mix(col, mix(uShadowTint, uHighTint, smoothstep(0.05, 0.95, luma(col))), amt);
    } else if (uEffect == 7) { // neon
        float e = smoothstep(0.1, 0.6, edge(p, px * max(1.0, uRes.y / 1080.0)));
        vec3 glowc = normalize(col + 0.05) * 1.3;
        col = mix(col, col * 0.25 + glowc * e * 1.4, amt);
    } else if (uEffect == 9) { // thermal
        col = mix(col, thermal(clamp(luma(col), 0.0, 1.0)), amt);
    } else if (uEffect == 10) { // halftone
        float cell = mix(5.0, 14.0, amt) * max(1.0, uRes.y / 1080.0);
        vec2 q = vis * uRes;
        float a = 0.785398;
        vec2 rq = vec2(cos(a) * q.x - sin(a) * q.y, sin(a) * q.x + cos(a) * q.y);
        vec2 f = fract(rq / cell) - 0.5;
        float rad = sqrt(1.0 - clamp(luma(col), 0.0, 1.0)) * 0.6;
        float dotm = 1.0 - smoothstep(rad - 0.08, rad + 0.08, length(f));
        col = mix(col, mix(vec3(0.98, 0.96, 0.92), col * 0.35, dotm), 0.9);
    } else if (uEffect == 12) { // comic
        float e = smoothstep(0.2, 0.5, edge(p, px * max(1.0, uRes.y / 1080.0)));
        vec3 post = floor(col * 5.0 + 0.5) / 5.0;
        col = mix(col, post * (1.0 - e * 0.9), amt);
    } else if (uEffect == 13) { // infrared (Aerochrome-ish)
        vec3 ir = vec3(col.g * 1.1 + col.r * 0.15, col.r * 0.85, col.b * 0.9 + col.g * 0.1);
        col = mix(col, ir, amt);
    } else if (uEffect == 14) { // dreamy glow
        vec3 b = blur(p, px, 10.0 * max(1.0, uRes.y / 1080.0));
        col = mix(col, 1.0 - (1.0 - col) * (1.0 - b * 0.7), amt);
    }

    vec3 orig = col;

    // ---------------------------------------------------------------- grade
    if (uSharpen > 0.001) {
        vec2 sp = px * max(1.0, uRes.y / 2000.0);
        vec3 b = (S(p + vec2(sp.x, 0.0)) + S(p - vec2(sp.x, 0.0)) + S(p + vec2(0.0, sp.y)) + S(p - vec2(0.0, sp.y))) * 0.25;
        col += (S(p) - b) * uSharpen * 1.6;
    }
    col *= exp2(uExposure);
    col.r *= 1.0 + uWarmth * 0.16;
    col.b *= 1.0 - uWarmth * 0.16;
    col.g *= 1.0 - uTint * 0.10;

    float L = max(luma(col), 1e-4);
    float sh = 1.0 - smoothstep(0.0, 0.55, L);
    float hi = smoothstep(0.45, 1.0, L);
    float nL = L + uShadows * 0.22 * sh + uHighlights * 0.22 * hi;
    col *= max(nL, 0.0) / L;

    col = clamp(col, 0.0, 1.0);
    if (uContrast >= 0.0) col = mix(col, col * col * (3.0 - 2.0 * col), uContrast);
    else col = mix(col, 0.5 + (col - 0.5) * 0.55, -uContrast);

    if (abs(uHue) > 0.01) col = hueRotate(col, uHue);

    L = luma(col);
    float sat = max(col.r, max(col.g, col.b)) - min(col.r, min(col.g, col.b));
    col = mix(vec3(L), col, 1.0 + uSaturation + uVibrance * (1.0 - sat) * 1.2);

    if (uSplit > 0.001) {
        vec3 tinted = col + (uShadowTint - 0.5) * 0.45 * (1.0 - L) + (uHighTint - 0.5) * 0.45 * L;
        col = mix(col, tinted, uSplit);
    }
    if (uMono > 0.001) col = mix(col, vec3(luma(col)), uMono);
    if (uSepia > 0.001) {
        float s = luma(col);
        col = mix(col, vec3(s * 1.07 + 0.03, s * 0.86 + 0.01, s * 0.62), uSepia);
    }
    if (uFade > 0.001) col = mix(vec3(uFade * 0.2), vec3(1.0 - uFade * 0.06), col);

    if (uLutMix > 0.001) {
        float n = uLutSize;
        vec3 c = clamp(col, 0.0, 1.0) * (n - 1.0);
        float b0 = floor(c.b); float b1 = min(b0 + 1.0, n - 1.0);
        vec2 uv0 = vec2((b0 * n + c.r + 0.5) / (n * n), (c.g + 0.5) / n);
        vec2 uv1 = vec2((b1 * n + c.r + 0.5) / (n * n), (c.g + 0.5) / n);
        col = mix(col, mix(texture(uLut, uv0).rgb, texture(uLut, uv1).rgb, c.b - b0), uLutMix);
    }

    if (uFlat > 0.001) {
        vec3 lg = log2(1.0 + clamp(col, 0.0, 1.0) * uLogK) / log2(1.0 + uLogK);
        lg = mix(vec3(luma(lg)), lg, 0.85);
        col = mix(col, lg, uFlat);
    }
    if (uAssist > 0.001) { // LOG view assist: undo the log curve for monitoring only
        vec3 lin = (exp2(clamp(col, 0.0, 1.0) * log2(1.0 + uLogK)) - 1.0) / uLogK;
        col = mix(col, lin * 1.04, uAssist);
    }

    if (uLeak > 0.001) {
        float d1 = distance(vis, vec2(-0.05, 0.2));
        float d2 = distance(vis, vec2(1.05, 0.85));
        vec3 leakc = vec3(1.0, 0.42, 0.12) * smoothstep(0.85, 0.0, d1) + vec3(1.0, 0.75, 0.3) * smoothstep(0.6, 0.0, d2) * 0.6;
        col = 1.0 - (1.0 - col) * (1.0 - clamp(leakc * uLeak, 0.0, 1.0));
    }
    if (uVignette > 0.001) {
        vec2 dv = (vis - 0.5) * vec2(uRes.x / max(uRes.x, uRes.y), uRes.y / max(uRes.x, uRes.y)) * 1.6;
        float v = smoothstep(1.05, 0.25, length(dv));
        col *= mix(1.0, v, uVignette);
    }
    if (uGrain > 0.001) {
        float cell = max(1.0, uRes.y / 1080.0);
        float n = hash(floor(vis * uRes / cell) + fract(uTime) * 91.7) - 0.5;
        float w = 1.0 - abs(luma(col) - 0.5) * 1.2;
        col += n * uGrain * 0.16 * w;
    }

    col = mix(orig, col, uStrength);

    // ---------------------------------------------------------------- assist overlays (preview only)
    if ((uOverlay & 1) != 0) {
        float e = edge(p, px);
        if (e > mix(0.55, 0.18, uPeak)) col = uPeakColor;
    }
    if ((uOverlay & 2) != 0) {
        if (luma(orig) > uZebra && mod(gl_FragCoord.x + gl_FragCoord.y, 14.0) < 6.0) col = vec3(0.0);
    }

    if (uBars > 0.001) { // cinematic 2.39:1 letterbox across the frame's short side
        vec2 px2 = vis * uRes;
        if (uRes.x >= uRes.y) { float keep = uRes.x / 2.39; if (abs(px2.y - uRes.y * 0.5) > keep * 0.5) col = vec3(0.0); }
        else { float keep = uRes.y / 2.39; if (abs(px2.x - uRes.x * 0.5) > keep * 0.5) col = vec3(0.0); }
    }
    fragColor = vec4(clamp(col, 0.0, 1.0), 1.0);
}
"""

    /**
     * With external true, the output declares samplerExternalOES and uTexMatrix. With external
     * false, it declares sampler2D with uTexRect and uPosRect. The caller must therefore set the
     * uniforms of whichever variant it compiled. The extension line has to come after the version
     * line and before any code that uses the external sampler, which is why it is inserted between
     * them.
     */
    fun fragment(external: Boolean): String =
        "#version 300 es\n" +
            (if (external) "#extension GL_OES_EGL_image_external_essl3 : require\n" else "") +
            // Lines in an "#ifdef OES" branch are kept only for external textures,
            // lines in its "#else" branch only otherwise; the directives themselves are dropped.
            BODY.lines()
                .let { raw ->
                    // Apply the conditionals line by line.
                    val out = StringBuilder()
                    // Holds one Boolean per open conditional, true when the current branch is
                    // kept. A line is copied only if every entry is true, so nested blocks also
                    // work. For example, with external false, "#ifdef OES" pushes false and the
                    // following lines are dropped. Then "#else" flips the entry to true so its
                    // lines are kept, and "#endif" pops it.
                    val stack = mutableListOf<Boolean>()
                    // Lines outside any conditional see an empty stack, and all() on an empty list
                    // is true, so they are always copied. The blank first line of BODY passes
                    // through as well.
                    for (line in raw) {
                        // Matching is done on the trimmed text, so indented directives still
                        // count, while the untrimmed line is appended and keeps its indentation.
                        // Only a line that is exactly one of the three directives matches. Any
                        // other line, including other preprocessor lines, is copied as ordinary
                        // text.
                        val t = line.trim()
                        // "#else" replaces the innermost entry with its negation, so the two
                        // branches of one block are always kept in opposite cases. "#endif"
                        // removes the most recently pushed entry, which closes the innermost block
                        // first.
                        when (t) {
                            "#ifdef OES" -> stack.add(external)
                            "#else" -> stack[stack.size - 1] = !stack.last()
                            "#endif" -> stack.removeAt(stack.size - 1)
                            else -> if (stack.all { it }) out.append(line).append('\n')
                        }
                    }
                    // Each kept line ends with a newline. The result is appended after the version
                    // line and the optional extension line, so the directives come before any
                    // declaration in the body.
                    out.toString()
                }
}
