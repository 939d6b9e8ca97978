// Stands in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle): the app's way to the
// cameras. The cameras are those the platform's CameraManager lists, each described by its Camera2 characteristics (under Robolectric, the cameras the host registered
// with its camera manager). Binding use cases opens the selected camera (closing one opened before,
// as a phone opens one camera at a time) and ties it to a lifecycle owner, which closes it when
// destroyed.
package androidx.camera.lifecycle

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.camera.core.Camera
import androidx.camera.core.StandInCamera
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector

class ProcessCameraProvider private constructor(private val app: Context) {
    val delegate = LifecycleCameraProviderImpl(app)

    class LifecycleCameraProviderImpl internal constructor(ctx: Context) {
        private val manager = ctx.getSystemService(CameraManager::class.java)!!

        val availableCameraInfos: List<CameraInfo> by lazy {
            manager.cameraIdList.map { Camera2CameraInfoImpl(it, manager.getCameraCharacteristics(it)) }
        }

        internal var open: StandInCamera? = null
    }

    /** Binds the group's use cases, with its effects standing between the camera and those they target. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, group: UseCaseGroup): Camera =
        bindToLifecycle(owner, selector, *group.useCases.toTypedArray()).also { cam -> group.effects.forEach { (cam as StandInCamera).attach(it) } }

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val info = selector.filter(delegate.availableCameraInfos).firstOrNull() as? Camera2CameraInfoImpl
            ?: throw IllegalArgumentException("No available camera can be found")
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "Trying to bind to a destroyed lifecycle owner" }
        val cam = delegate.open?.takeIf { it.info === info && !it.closed } ?: run {
            unbindAll()
            StandInCamera(info).also { c ->
                delegate.open = c
                owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY && delegate.open === c) unbindAll() })
            }
        }
        useCases.filter { it.camera !== cam }.forEach { cam.attach(it) }
        return cam
    }

    fun unbindAll() {
        delegate.open?.close()
        delegate.open = null
    }

    companion object {
        @Volatile private var instance: ProcessCameraProvider? = null

        fun getInstance(ctx: Context): ProcessCameraProvider =
            instance?.takeIf { it.app === ctx.applicationContext }
                ?: synchronized(this) { ProcessCameraProvider(ctx.applicationContext).also { instance = it } }
    }
}
