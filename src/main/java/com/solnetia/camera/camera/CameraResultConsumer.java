/*
 * Forwards one result to the stored CameraEngine through a static method that takes the engine
 * first: kind 0 passes a Histogram to pushHistogram, kind 1 passes an A0_2 to bindPreview, and any
 * other kind passes a t_2 to bindAnalysis.
 */
package com.solnetia.camera.camera;

import com.solnetia.camera.gl.Histogram;

import y.A0_2;
import y.t_2;

import kotlin.jvm.functions.Function1;

// Shared callback body; kind selects which engine call runs.
public final class CameraResultConsumer
  implements Function1
{
  public final int kind;
  public final CameraEngine engine;

  public CameraResultConsumer(CameraEngine cameraEngine, int i)
  {
    this.kind = i;
    this.engine = cameraEngine;
  }

  @Override
  public final Object invoke(Object obj)
  {

    switch (kind)
    {
      case 0:
        return CameraEngine.pushHistogram(this.engine, (Histogram)obj);
      case 1:
        return CameraEngine.bindPreview(this.engine, (A0_2)obj);
      default:
        return CameraEngine.bindAnalysis(this.engine, (t_2)obj);
    }
  }
}
