/*
 * Casts each value received in a to c0 and hands it, together with the stored engine and flag, to
 * CameraEngine.toggleRecording2, returning nothing.
 */
package com.solnetia.camera.camera;

import Y.c0;

import r2.a_2;

public final class CameraCallback
  implements a_2
{
  public final boolean flag;
  public final CameraEngine engine;

  public CameraCallback(CameraEngine cameraEngine, boolean z)
  {
    this.engine = cameraEngine;
    this.flag = z;
  }

  @Override
  public final void a(Object obj)
  {
    c0 event = (c0)obj;
    CameraEngine.toggleRecording2(this.engine, this.flag, event);
  }
}
