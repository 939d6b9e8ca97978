/*
 * Exposes two no-argument calls through Function0: kind 0 runs CameraEngine.soundTriggerAction on the
 * stored engine, and every other kind runs SoundTrigger.runLoop, so target's type must match its
 * kind or the cast fails.
 */
package com.solnetia.camera.camera;

import kotlin.jvm.functions.Function0;

// Shared supplier body; kind selects which wrapped call runs.
public final class SoundTriggerAction
  implements Function0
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
