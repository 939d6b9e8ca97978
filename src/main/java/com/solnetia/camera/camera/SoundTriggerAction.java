/*
 * Exposes two no-argument calls through a_2: kind 0 runs CameraEngine.soundTriggerAction on the
 * stored engine, and every other kind runs SoundTrigger.runLoop, so target's type must match its
 * kind or the cast fails.
 */
package com.solnetia.camera.camera;

import t4.a_2;

// Shared supplier body; kind selects which wrapped call runs.
public final class SoundTriggerAction
  implements a_2
{
  public final int kind;
  public final Object target;

  public SoundTriggerAction(int i, Object obj)
  {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke()
  {

    switch (kind)
    {
      case 0:
        return CameraEngine.soundTriggerAction((CameraEngine)this.target);
      default:
        return SoundTrigger.runLoop((SoundTrigger)this.target);
    }
  }
}
