/*
 * Maps a LookSettings to whatever withCustomFilter or withoutCustomFilter returns for the captured
 * FilterSpec, choosing by $kind.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.FilterSpec;
import com.solnetia.camera.data.LookSettings;
import kotlin.jvm.functions.Function1;

public final class LookSettingsUpdater implements Function1 {
    public final int $kind;
    public final FilterSpec $spec;

    public LookSettingsUpdater(int n, FilterSpec filterSpec) {
        this.$kind = n;
        this.$spec = filterSpec;
    }

    @Override
    public final Object invoke(Object object) {
        // Only $kind 0 falls out of the switch to withoutCustomFilter; every other value runs
        // withCustomFilter in default.
        switch (this.$kind) {
            default: {
                return SettingsScreenKt.withCustomFilter(this.$spec, (LookSettings)object);
            }
            case 0: 
        }
        return SettingsScreenKt$LooksPage$2.withoutCustomFilter(this.$spec, (LookSettings)object);
    }
}
