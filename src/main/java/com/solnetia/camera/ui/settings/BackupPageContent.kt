/*
 * Shows the backup controls: two full-width buttons fire the export and import launchers supplied
 * by the caller, and the text held in msg appears beneath them. The results of both launches go to
 * wherever those launchers were registered, not to this function.
 */
package com.solnetia.camera.ui.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solnetia.camera.ui.common.Hint

/** Backup page: export and import settings as a file, then show the last result. */
@Composable
internal fun BackupPageContent(
    export: ManagedActivityResultLauncher<String, Uri?>,
    pick: ManagedActivityResultLauncher<Array<String>, Uri?>,
    msg: MutableState<String?>,
) {
    Hint("Lumen has no internet access — backups are files you keep.")
    // Keyed on the launcher, so onClick keeps the same lambda across recompositions; the file name
    // is the input passed to the export launch.
    val exportSettings = remember(export) { { export.launch("lumen-settings.json") } }
    OutlinedButton(
        onClick = exportSettings,
        modifier = Modifier.fillMaxWidth(),
    ) { Text("Export settings to a file…") }
    val importSettings =
        remember(pick) { { pick.launch(arrayOf("application/json", "*/*")) } }
    OutlinedButton(
        onClick = importSettings,
        modifier = Modifier.fillMaxWidth(),
    ) { Text("Import settings from a file…") }
    // Nothing is shown while msg is null.
    msg.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
}
