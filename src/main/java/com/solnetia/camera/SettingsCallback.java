/*
 * Adapts three one-argument calls to Function1: target and extra are fixed when the object is built, and
 * the argument to invoke supplies the last value. Kinds 0 and 1 both take a Mode, a String and a
 * LumenSettings and differ only in whether they call MainActivity or SettingsStore; every other
 * kind attaches a glass backdrop layer.
 */
package com.solnetia.camera;

import P0.J_2;

import androidx.compose.ui.graphics.layer.GraphicsLayer;
import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.Mode;
import com.solnetia.camera.data.SettingsStore;
import com.solnetia.camera.ui.glass.GlassBackdrop;
import com.solnetia.camera.ui.glass.SeaGlassKt;

import kotlin.jvm.functions.Function1;

// Shared callback body; kind selects which wrapped call runs.
public final class SettingsCallback
  implements Function1
{
  public final int kind;
  public final Object target;
  public final Object extra;

  public SettingsCallback(Object obj, int i, Object obj2)
  {
    this.kind = i;
    this.target = obj;
    this.extra = obj2;
  }

  /**
   * Always sets kind 1 and stores the string in extra and the mode in target, the reverse of its
   * parameter order.
   */
  public SettingsCallback(String str, Mode mode)
  {
    this.kind = 1;
    this.extra = str;
    this.target = mode;
  }

  @Override
  public final Object invoke(Object obj)
  {

    switch (kind)
    {
      case 0:
        String value = (String)this.extra;
        LumenSettings settings = (LumenSettings)obj;
        return MainActivity.applyModeSetting((Mode)this.target, value, settings);
      case 1:
        LumenSettings settings1 = (LumenSettings)obj;
        String value1 = (String)this.extra;
        return SettingsStore.updateModeSetting((Mode)this.target, value1, settings1);
      default:
        J_2 layerScope = (J_2)obj;
        return SeaGlassKt.attachBackdropLayer(
            (GlassBackdrop)this.target,
            (GraphicsLayer)this.extra,
            layerScope);
    }
  }
}
