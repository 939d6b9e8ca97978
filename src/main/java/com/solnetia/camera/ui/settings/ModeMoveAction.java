/*
 * Zero-argument action on the mode at the captured $index, calling moveModeRight when $kind is 0
 * and moveModeLeft otherwise.
 */
package com.solnetia.camera.ui.settings;

import kotlin.jvm.functions.Function0;

public final class ModeMoveAction implements Function0 {
    public final int $kind;
    public final int $index;

    /**
     * The first argument is the index and the second is the kind.
     */
    public ModeMoveAction(int n, int n2) {
        this.$kind = n2;
        this.$index = n;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            default: {
                return SettingsScreenKt$ModesPage$1.moveModeLeft(this.$index);
            }
            case 0: 
        }
        return SettingsScreenKt$ModesPage$1.moveModeRight(this.$index);
    }
}
