// Stands in for CameraX's effect API (androidx.camera.core: CameraEffect, SurfaceProcessor,
// SurfaceOutput, UseCaseGroup). Binding a group with an effect puts the effect's processor
// between the camera and the use cases it targets: it gets the camera's stream as an input
// SurfaceRequest, whose surface the camera then posts its frames into, and one SurfaceOutput per
// target. An output's surface is the consumer's (the view's or the encoder's); nothing shows it
// here. Closing the camera asks each output to close and hands each input surface back.
package androidx.camera.core

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import java.io.Closeable
import java.util.concurrent.Executor
import java.util.function.Consumer

abstract class CameraEffect protected constructor(
    val targets: Int,
    val executor: Executor,
    val surfaceProcessor: SurfaceProcessor,
    val errorListener: Consumer<Throwable>,
) {
    companion object {
        const val PREVIEW = 1
        const val VIDEO_CAPTURE = 2
    }
}

interface SurfaceProcessor {
    fun onInputSurface(request: SurfaceRequest)
    fun onOutputSurface(surfaceOutput: SurfaceOutput)
}

interface SurfaceOutput : Closeable {
    val targets: Int
    val size: Size
    fun getSurface(executor: Executor, listener: Consumer<Event>): Surface
    fun updateTransformMatrix(updated: FloatArray, original: FloatArray)

    class Event(val eventCode: Int, val surfaceOutput: SurfaceOutput) {
        companion object { const val EVENT_REQUEST_CLOSE = 0 }
    }
}

internal class StandInSurfaceOutput(override val targets: Int, override val size: Size) : SurfaceOutput {
    private val surface = Surface(SurfaceTexture(false))
    private var listener: Pair<Executor, Consumer<SurfaceOutput.Event>>? = null

    override fun getSurface(executor: Executor, listener: Consumer<SurfaceOutput.Event>): Surface {
        this.listener = executor to listener
        return surface
    }

    /** The consumer applies no crop or turn of its own here, so the texture's transform stands. */
    override fun updateTransformMatrix(updated: FloatArray, original: FloatArray) { original.copyInto(updated) }

    internal fun requestClose() {
        listener?.let { (ex, l) -> ex.execute { l.accept(SurfaceOutput.Event(SurfaceOutput.Event.EVENT_REQUEST_CLOSE, this)) } }
    }

    override fun close() = surface.release()
}

class UseCaseGroup private constructor(val useCases: List<UseCase>, val effects: List<CameraEffect>) {
    class Builder {
        private val useCases = mutableListOf<UseCase>()
        private val effects = mutableListOf<CameraEffect>()
        fun addUseCase(useCase: UseCase) = apply { useCases += useCase }
        fun addEffect(effect: CameraEffect) = apply { effects += effect }
        fun build() = UseCaseGroup(useCases.toList(), effects.toList())
    }
}
