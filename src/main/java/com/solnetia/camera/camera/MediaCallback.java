/*
 * Kinds 0 and 1 copy the stored File into the OutputStream passed to invoke, through
 * Media$finishPhoto$2 and Media respectively. Any other kind treats target as a Mode and passes it
 * with the LumenSettings argument to CameraEngine.setMode2.
 */
package com.solnetia.camera.camera;

import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.Mode;

import java.io.File;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

// Shared callback body; kind selects which wrapped call runs.
public final class MediaCallback
  implements Function1
{
  public final int kind;
  public final Object target;

  public MediaCallback(int i, Object obj)
  {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj)
  {

    switch (kind)
    {
      case 0:
        return Media$finishPhoto$2.copyFileToStream((File)this.target, (OutputStream)obj);
      case 1:
        return Media.copyFileToStream((File)this.target, (OutputStream)obj);
      default:
        return CameraEngine.setMode2((Mode)this.target, (LumenSettings)obj);
    }
  }
}
