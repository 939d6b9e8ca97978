/*
 * Casts each value received in a to c0 and hands it, together with the stored engine and quick
 * flag, to CameraEngine.forwardRecordEvent, returning nothing.
 */
package com.solnetia.camera.camera;

import Y.c0;

import r2.a_2;

public final class RecordEventListener
  implements a_2
{
  public final boolean quick;
  public final CameraEngine engine;

  public RecordEventListener(CameraEngine cameraEngine, boolean quick)
  {
    this.engine = cameraEngine;
    this.quick = quick;
  }

  @Override
  public final void a(Object obj)
  {
    c0 event = (c0)obj;
    CameraEngine.forwardRecordEvent(this.engine, this.quick, event);
  }
}
