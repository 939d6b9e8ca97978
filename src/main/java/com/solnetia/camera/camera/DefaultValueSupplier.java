/*
 * Supplies one of thirty fixed values, chosen by kind, with no argument: a camera sound trigger,
 * glass backdrop and style defaults, theme defaults, and the serializers or descriptors of the
 * settings types. Only kind is stored, so each call runs the same factory method again; whether it
 * returns a new object or a shared one depends on that method.
 */
package com.solnetia.camera.camera;

import com.solnetia.camera.data.Antibanding;
import com.solnetia.camera.data.Aspect;
import com.solnetia.camera.data.AudioSrc;
import com.solnetia.camera.data.Bitrate;
import com.solnetia.camera.data.CameraSkin;
import com.solnetia.camera.data.CapturePriority;
import com.solnetia.camera.data.DoubleTap;
import com.solnetia.camera.data.Enhance;
import com.solnetia.camera.data.Flash;
import com.solnetia.camera.data.FontChoice;
import com.solnetia.camera.data.GridType;
import com.solnetia.camera.data.Haptics;
import com.solnetia.camera.data.HistogramType;
import com.solnetia.camera.data.HoldShutter;
import com.solnetia.camera.data.LaunchMode;
import com.solnetia.camera.data.LogCurve;
import com.solnetia.camera.data.Mode;
import com.solnetia.camera.data.ModeStyle;
import com.solnetia.camera.data.OrientationLock;
import com.solnetia.camera.data.PhotoFormat;
import com.solnetia.camera.ui.glass.SeaGlassKt;
import com.solnetia.camera.ui.theme.ColorSource;
import com.solnetia.camera.ui.theme.PaletteStyle;
import com.solnetia.camera.ui.theme.ThemeKt;
import com.solnetia.camera.ui.theme.ThemeMode;

import kotlin.jvm.functions.Function0;

// Shared supplier body; kind selects which value is produced.
public final class DefaultValueSupplier
  implements Function0
{
  public final int kind;

  public DefaultValueSupplier(int i)
  {
    this.kind = i;
  }

  @Override
  public final Object invoke()
  {

    // Cases run without gaps from 0 to 28, and default catches 29 and every other value; a new
    // entry has to take a number before default, or callers passing 29 would stop getting
    // PhotoFormat.
    switch (kind)
    {
      case 0: return CameraEngine.soundTrigger();
      case 1: return SeaGlassKt.defaultGlassBackdrop();
      case 2: return SeaGlassKt.defaultSeaGlassStyle();
      // Kinds 3, 4 and 9 to 25 call createSerializer, while 26 to 29 call getDescriptor, so the
      // two groups return different kinds of object.
      case 3: return ColorSource.createSerializer();
      case 4: return PaletteStyle.createSerializer();
      // Kinds 5 to 8 give the theme defaults: the settings, the dark flag, the brand and the
      // camera colour scheme.
      case 5: return ThemeKt.defaultSettings();
      case 6: return ThemeKt.defaultIsDark();
      case 7: return ThemeKt.defaultBrand();
      case 8: return ThemeKt.defaultCameraScheme();
      case 9: return ThemeMode.createSerializer();
      case 10: return Antibanding.createSerializer();
      case 11: return Aspect.createSerializer();
      case 12: return AudioSrc.createSerializer();
      case 13: return Bitrate.createSerializer();
      case 14: return CameraSkin.createSerializer();
      case 15: return CapturePriority.createSerializer();
      case 16: return DoubleTap.createSerializer();
      case 17: return Enhance.createSerializer();
      case 18: return Flash.createSerializer();
      case 19: return FontChoice.createSerializer();
      case 20: return GridType.createSerializer();
      case 21: return Haptics.createSerializer();
      case 22: return HistogramType.createSerializer();
      case 23: return HoldShutter.createSerializer();
      case 24: return LaunchMode.createSerializer();
      case 25: return LogCurve.createSerializer();
      case 26: return Mode.getDescriptor();
      case 27: return ModeStyle.getDescriptor();
      case 28: return OrientationLock.getDescriptor();
      default: return PhotoFormat.getDescriptor();
    }
  }
}
