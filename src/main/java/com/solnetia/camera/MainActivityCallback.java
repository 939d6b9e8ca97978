/*
 * Routes one argument to MainActivity: kind 0 passes the stored String and a LookSettings to
 * setFilter, and any other kind passes the stored activity and the argument to hapticAction.
 */
package com.solnetia.camera;

import com.solnetia.camera.data.LookSettings;

import kotlin.jvm.functions.Function1;

// Shared callback body; kind selects which wrapped call runs.
public final class MainActivityCallback
  implements Function1
{
  public final int kind;
  public final Object target;

  public MainActivityCallback(int i, Object obj)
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
        return MainActivity.setFilter((String)this.target, (LookSettings)obj);
      default:
        MainActivity activity = (MainActivity)this.target;
        // Unboxing throws NullPointerException if the argument is null.
        boolean enabled = (Boolean)obj;
        return MainActivity.hapticAction(activity, enabled);
    }
  }
}
