/*
 * Builds the processing and photo-option part of the exposure settings page: noise reduction and
 * sharpening choices, optional toggles, and a flicker reduction choice. Values come from two
 * sources and go back to the matching one. Noise reduction, sharpening and OIS are read from pro
 * and written through exposurePageUp. Lens correction, face priority and antibanding are
 * read from s.photo and written through SettingsStore.photo, each as a copy with one field
 * changed. Toggle rows appear only when the matching Caps flag is true, while both Proc choices
 * and the flicker choice always appear.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.Antibanding
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.data.Proc
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

internal class ProcessingSection(
    private val pro: ProValues,
    private val c: Caps,
    private val s: LumenSettings,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as r_2
        // The body is skipped only when the low two bits of changed equal 2 and B() returns true,
        // and then only P() runs.
        if ((changed and 3) != 2 || !composerImpl.B()) {
            val noiseReduction = this.pro.noiseReduction
            composerImpl.V(1562834605)
            var noiseReductionLabel = composerImpl.K()
            if (noiseReductionLabel === Composer.Empty) {
                noiseReductionLabel = { proc: Proc -> proc.label }
                composerImpl.f0(noiseReductionLabel)
            }
            composerImpl.p(false)
            composerImpl.V(1562835084)
            var updateNoiseReduction = composerImpl.K()
            if (updateNoiseReduction === Composer.Empty) {
                updateNoiseReduction = { proc: Proc -> exposurePageUp { it.copy(noiseReduction = proc) } }
                composerImpl.f0(updateNoiseReduction)
            }
            composerImpl.p(false)
            // All Proc entries are always offered, with no Caps filter, unlike the white-balance
            // mode list.
            Choice("Noise reduction",
                Proc.entries,
                noiseReduction,
                noiseReductionLabel as (Proc) -> String,
                null,
                updateNoiseReduction as (Proc) -> Unit,
                composer,
                199686,
                16)

            val sharpening = this.pro.sharpening
            composerImpl.V(1562838349)
            var sharpeningLabel = composerImpl.K()
            if (sharpeningLabel === Composer.Empty) {
                // This label lambda is identical to the noise reduction one but is stored under
                // its own V key, so each Choice gets a separate instance.
                sharpeningLabel = { proc: Proc -> proc.label }
                composerImpl.f0(sharpeningLabel)
            }
            composerImpl.p(false)
            composerImpl.V(1562838824)
            var updateSharpening = composerImpl.K()
            if (updateSharpening === Composer.Empty) {
                updateSharpening = { proc: Proc -> exposurePageUp { it.copy(sharpening = proc) } }
                composerImpl.f0(updateSharpening)
            }
            composerImpl.p(false)
            Choice("Sharpening",
                Proc.entries,
                sharpening,
                sharpeningLabel as (Proc) -> String,
                null,
                updateSharpening as (Proc) -> Unit,
                composer,
                199686,
                16)

            // This V(...) and the p(false) after the if run on every path, whether or not the OIS
            // row is shown, so the V and p calls match in number either way; the same holds for
            // the next two toggles.
            composerImpl.V(1562840420)
            if (this.c.ois) {
                val ois = this.pro.ois
                composerImpl.V(1562842497)
                var updateOis = composerImpl.K()
                if (updateOis === Composer.Empty) {
                    // OIS is kept in the pro values, unlike lens correction and face priority
                    // below, which are kept in the photo settings.
                    updateOis = { enabled: Boolean -> exposurePageUp { it.copy(ois = enabled) } }
                    composerImpl.f0(updateOis)
                }
                composerImpl.p(false)
                ToggleRow("Optical stabilization (OIS)",
                    null,
                    ois,
                    false,
                    updateOis as (Boolean) -> Unit,
                    composer,
                    24630,
                    8)
            }
            composerImpl.p(false)

            composerImpl.V(1562843960)
            if (this.c.distortionCorrection) {
                // This value is read from s.photo, the LumenSettings passed in, not from pro.
                val enabled = this.s.photo.lensCorrection
                composerImpl.V(1562847773)
                var updateLensCorrection = composerImpl.K()
                if (updateLensCorrection === Composer.Empty) {
                    // The write goes through SettingsStore.photo as a copy; the new value appears
                    // here only through a new s.
                    updateLensCorrection = { value: Boolean -> SettingsStore.photo { it.copy(lensCorrection = value) } }
                    composerImpl.f0(updateLensCorrection)
                }
                composerImpl.p(false)
                ToggleRow("Lens correction", "Straightens ultra-wide edge distortion"
                    , enabled, false, updateLensCorrection as (Boolean) -> Unit, composer, 24630, 8)
            }
            composerImpl.p(false)

            composerImpl.V(1562850081)
            if (this.c.facePriority) {
                val enabled = this.s.photo.facePriority
                composerImpl.V(1562853243)
                var updateFacePriority = composerImpl.K()
                if (updateFacePriority === Composer.Empty) {
                    updateFacePriority = { value: Boolean -> SettingsStore.photo { it.copy(facePriority = value) } }
                    composerImpl.f0(updateFacePriority)
                }
                composerImpl.p(false)
                ToggleRow("Face priority", "Exposes and focuses for faces",
                    enabled, false, updateFacePriority as (Boolean) -> Unit, composer, 24630, 8)
            }
            composerImpl.p(false)

            val antibanding = this.s.photo.antibanding
            composerImpl.V(1562857581)
            var antibandingLabel = composerImpl.K()
            if (antibandingLabel === Composer.Empty) {
                antibandingLabel = { mode: Antibanding -> mode.label }
                composerImpl.f0(antibandingLabel)
            }
            composerImpl.p(false)
            composerImpl.V(1562858102)
            var antibandingDescription = composerImpl.K()
            if (antibandingDescription === Composer.Empty) {
                // The argument is ignored, so every Antibanding entry gets the same description
                // text.
                antibandingDescription = { _: Antibanding ->
                    "Stops banding under indoor lights \u2014 50 Hz in Europe/Asia, 60 Hz in the Americas"
                }
                composerImpl.f0(antibandingDescription)
            }
            composerImpl.p(false)
            composerImpl.V(1562860858)
            var updateAntibanding = composerImpl.K()
            if (updateAntibanding === Composer.Empty) {
                updateAntibanding = { mode: Antibanding -> SettingsStore.photo { it.copy(antibanding = mode) } }
                composerImpl.f0(updateAntibanding)
            }
            composerImpl.p(false)
            // Only this Choice passes a description function; the two Proc choices above pass null
            // in that slot.
            Choice("Flicker reduction",
                Antibanding.entries,
                antibanding,
                antibandingLabel as (Antibanding) -> String,
                antibandingDescription as (Antibanding) -> String,
                updateAntibanding as (Antibanding) -> Unit,
                composer,
                224262,
                0)
        } else {
            composerImpl.P()
        }
    }
}
