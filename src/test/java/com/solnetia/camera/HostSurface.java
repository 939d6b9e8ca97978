/*
 * The host's buffer queue between a Surface and the SurfaceTexture it is made from. In native
 * graphics mode Robolectric has none, so a frame posted through such a surface never reached the
 * texture; here, as on a device, each posted frame wakes the texture's frame listener. Every other
 * surface is Robolectric's own: each of its methods hands on to Robolectric's native surface (a
 * shadow's methods aren't inherited), and in legacy graphics mode its legacy surface does this.
 */
package com.solnetia.camera;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.HardwareBuffer;
import android.os.Parcel;
import android.view.Surface;
import android.view.SurfaceControl;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * GraphicsShadowPicker chooses between the two classes given in Picker, so this shadow is used
 * only in native graphics mode and only from API 26.
 */
@Implements(value = Surface.class, minSdk = 26, shadowPicker = HostSurface.Picker.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class HostSurface extends ShadowNativeSurface {
    /** Texture-made surfaces by handle; no native surface has so small a handle. */
    private static final Map<Long, SurfaceTexture> queues = new ConcurrentHashMap<>();
    /**
     * The counter starts at 0 and incrementAndGet hands out 1, 2, 3 and so on. This means 0, the
     * value written back to a surface's fields on unlock and release, never names a queue.
     */
    private static final AtomicLong handles = new AtomicLong();

    /**
     * This is the real Surface being shadowed; its mLockedObject and mNativeObject fields are read
     * and written by reflection below.
     */
    @RealObject private Surface surface;

    /**
     * No native surface is created here: each texture-made surface gets the next counter value as
     * its handle, and its texture is stored under that handle. For example, the first two textures
     * get handles 1 and 2.
     */
    @Implementation
    protected static long nativeCreateFromSurfaceTexture(SurfaceTexture texture) {
        long handle = handles.incrementAndGet();
        // The texture is stored before the handle is returned, so the nativeIsValid and
        // nativeLockCanvas calls that follow already find it.
        queues.put(handle, texture);
        return handle;
    }

    /**
     * A handle that names a queue counts as valid without asking the native side, because the
     * native side never created it.
     */
    @Implementation
    protected static boolean nativeIsValid(long handle) {
        return queues.containsKey(handle) || ShadowNativeSurface.nativeIsValid(handle);
    }

    @Implementation
    protected static long nativeLockCanvas(long handle, Canvas canvas, Rect dirty) {
        // For a queued surface, the handle itself becomes the locked object stored in
        // mLockedObject, and the canvas is left as it was passed in. Nothing drawn on that canvas
        // is copied anywhere; only the arrival of the frame is passed on when it is posted.
        return queues.containsKey(handle) ? handle : ShadowNativeSurface.nativeLockCanvas(handle, canvas, dirty);
    }

    @Implementation
    protected static void nativeRelease(long handle) {
        // Only handles that were never queued reach the native release, because the native side
        // knows nothing of the made-up handles.
        if (queues.remove(handle) == null) ShadowNativeSurface.nativeRelease(handle);
    }

    @Implementation
    @Override
    protected void unlockCanvasAndPost(Canvas canvas) {
        // If nothing is locked, mLockedObject is 0, and no queue has handle 0, so this case falls
        // through to super like any non-texture surface.
        SurfaceTexture texture = queues.get(ReflectionHelpers.<Long>getField(surface, "mLockedObject"));
        if (texture == null) {
            super.unlockCanvasAndPost(canvas);
            return;
        }
        // Setting the field back to 0 marks the canvas as unlocked, as the platform's own unlock
        // does; lockCanvas refuses a surface whose locked object is not 0.
        ReflectionHelpers.setField(surface, "mLockedObject", 0L);
        // postEventFromNative is the hidden static method the framework's native code calls when a
        // frame arrives, so the texture's frame listener runs through the same path it takes on a
        // device.
        ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
            ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
    }

    @Implementation
    @Override
    protected void release() {
        // For a texture-made surface, mNativeObject holds the counter handle from
        // nativeCreateFromSurfaceTexture.
        Long handle = ReflectionHelpers.getField(surface, "mNativeObject");
        // Zeroing the field leaves the surface looking released without calling super, which would
        // pass the made-up handle to the native side.
        if (queues.remove(handle) != null) ReflectionHelpers.setField(surface, "mNativeObject", 0L);
        else super.release();
    }

    // Robolectric's native surface for the rest.
    @Implementation @Override protected void copyFrom(SurfaceControl other) { super.copyFrom(other); }
    /**
     * A shadow's methods are not inherited, so each of these overrides must be repeated here for
     * the native surface's behaviour to reach surfaces that are not made from a texture.
     */
    @Implementation @Override protected void transferFrom(Surface other) { super.transferFrom(other); }
    @Implementation protected static long nativeCreateFromSurfaceControl(long p) { return ShadowNativeSurface.nativeCreateFromSurfaceControl(p); }
    @Implementation protected static long nativeGetFromSurfaceControl(long p, long c) { return ShadowNativeSurface.nativeGetFromSurfaceControl(p, c); }
    @Implementation protected static long nativeGetFromBlastBufferQueue(long p, long q) { return ShadowNativeSurface.nativeGetFromBlastBufferQueue(p, q); }
    @Implementation protected static void nativeUnlockCanvasAndPost(long p, Canvas c) { ShadowNativeSurface.nativeUnlockCanvasAndPost(p, c); }
    @Implementation protected static boolean nativeIsConsumerRunningBehind(long p) { return ShadowNativeSurface.nativeIsConsumerRunningBehind(p); }
    @Implementation protected static long nativeReadFromParcel(long p, Parcel in) { return ShadowNativeSurface.nativeReadFromParcel(p, in); }
    @Implementation protected static void nativeWriteToParcel(long p, Parcel out) { ShadowNativeSurface.nativeWriteToParcel(p, out); }
    @Implementation protected static void nativeAllocateBuffers(long p) { ShadowNativeSurface.nativeAllocateBuffers(p); }
    @Implementation protected static int nativeGetWidth(long p) { return ShadowNativeSurface.nativeGetWidth(p); }
    @Implementation protected static int nativeGetHeight(long p) { return ShadowNativeSurface.nativeGetHeight(p); }
    @Implementation protected static long nativeGetNextFrameNumber(long p) { return ShadowNativeSurface.nativeGetNextFrameNumber(p); }
    @Implementation protected static int nativeSetScalingMode(long p, int m) { return ShadowNativeSurface.nativeSetScalingMode(p, m); }
    @Implementation protected static int nativeForceScopedDisconnect(long p) { return ShadowNativeSurface.nativeForceScopedDisconnect(p); }
    @Implementation protected static int nativeAttachAndQueueBufferWithColorSpace(long p, HardwareBuffer b, int c) { return ShadowNativeSurface.nativeAttachAndQueueBufferWithColorSpace(p, b, c); }
    @Implementation protected static int nativeSetSharedBufferModeEnabled(long p, boolean on) { return ShadowNativeSurface.nativeSetSharedBufferModeEnabled(p, on); }
    @Implementation protected static int nativeSetAutoRefreshEnabled(long p, boolean on) { return ShadowNativeSurface.nativeSetAutoRefreshEnabled(p, on); }
    @Implementation protected static int nativeSetFrameRate(long p, float r, int c, int s) { return ShadowNativeSurface.nativeSetFrameRate(p, r, c, s); }
    @Implementation protected static long nHwuiCreate(long root, long surface, boolean wide) { return ShadowNativeSurface.nHwuiCreate(root, surface, wide); }
    @Implementation protected static void nHwuiSetSurface(long renderer, long surface) { ShadowNativeSurface.nHwuiSetSurface(renderer, surface); }
    @Implementation protected static void nHwuiDraw(long renderer) { ShadowNativeSurface.nHwuiDraw(renderer); }
    @Implementation protected static void nHwuiDestroy(long renderer) { ShadowNativeSurface.nHwuiDestroy(renderer); }

    /**
     * GraphicsShadowPicker picks its first class in legacy graphics mode and its second class in
     * native mode.
     */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() { super(ShadowSurface.class, HostSurface.class); }
    }
}
