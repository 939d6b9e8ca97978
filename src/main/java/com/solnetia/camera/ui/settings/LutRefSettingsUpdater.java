/*
 * Maps a LookSettings to whatever withLut or withoutLut returns for the captured LutRef, choosing
 * by $kind.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.data.LutRef;
import kotlin.jvm.functions.Function1;

public final class LutRefSettingsUpdater implements Function1 {
    public final int $kind;
    public final LutRef $ref;

    public LutRefSettingsUpdater(LutRef lutRef, int n) {
        this.$kind = n;
        this.$ref = lutRef;
    }

    @Override
    public final Object invoke(Object object) {
        // default runs withLut for every nonzero $kind; case 0 is empty and leaves the switch, so
        // the withoutLut call below runs.
        switch (this.$kind) {
            default: {
                LookSettings lookSettings = SettingsScreenKt.withLut(this.$ref, (LookSettings)object);
                return lookSettings;
            }
            case 0: 
        }
        LookSettings lookSettings = SettingsScreenKt$LooksPage$3.withoutLut(this.$ref, (LookSettings)object);
        return lookSettings;
    }
}
