/*
 * Zero-argument action on the captured Preset: $kind 0 calls applyPreset and any other value calls
 * deletePreset, so passing the wrong kind turns an apply into a delete.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.Preset;
import kotlin.jvm.functions.Function0;

public final class PresetAction implements Function0 {
    public final int $kind;
    public final Preset $preset;

    public PresetAction(Preset preset, int n) {
        this.$kind = n;
        this.$preset = preset;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$PresetsPage$1.applyPreset(this.$preset);
            }
        }
        return SettingsScreenKt$PresetsPage$1.deletePreset(this.$preset);
    }
}
