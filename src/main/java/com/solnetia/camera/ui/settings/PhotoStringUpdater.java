/*
 * Maps a PhotoSettings using the captured string: $kind 0 passes it to withWatermarkText, any
 * other value to withFolder, and the result is returned.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.PhotoSettings;
import kotlin.jvm.functions.Function1;

public final class PhotoStringUpdater implements Function1 {
    public final int $kind;
    public final String $text;

    /**
     * The string parameter comes first and the kind comes last.
     */
    public PhotoStringUpdater(String string, int n) {
        this.$kind = n;
        this.$text = string;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$PhotoPage$5.withWatermarkText(this.$text, (PhotoSettings)object);
            }
        }
        return SettingsScreenKt$PhotoPage$6.withFolder(this.$text, (PhotoSettings)object);
    }
}
