// Stand-in for androidx.compose.material3's AlertDialog, ModalBottomSheet, Scaffold, TopAppBar,
// HorizontalDivider and DropdownMenu. Nothing is drawn, so a dialog, sheet or menu is a node in
// the tree where it is called (shown while it is called / expanded); its dismiss handler is kept
// on the node (extras "dismiss"), and while it is shown back dismisses it, as back reaches a
// dialog's window before the activity: a callback on the activity's back dispatcher.
package androidx.compose.material3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.emitLeaf
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
) {
    BackHandler(onBack = onDismissRequest)
    emitNode("AlertDialog", modifier, { extras["dismiss"] = onDismissRequest }) {
        // All parts share one content colour here, while the library dialog colours its icon,
        // title and text each with its own colour.
        CompositionLocalProvider(LocalContentColor provides contentColorFor(containerColor)) {
            icon?.invoke()
            title?.let { ProvideTextStyle(MaterialTheme.typography.headlineSmall, it) }
            text?.let { ProvideTextStyle(MaterialTheme.typography.bodyMedium, it) }
            dismissButton?.invoke()
            confirmButton()
        }
    }
}

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

@Stable
class SheetState internal constructor(val skipPartiallyExpanded: Boolean, initialValue: SheetValue) {
    var currentValue: SheetValue by mutableStateOf(initialValue)
        private set
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden
    /**
     * Each change takes effect at once, where the library suspends while it animates the sheet to
     * the new value.
     */
    suspend fun show() { currentValue = if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded }
    suspend fun expand() { currentValue = SheetValue.Expanded }
    suspend fun hide() { currentValue = SheetValue.Hidden }
}

/**
 * The state starts shown, whereas the library state starts Hidden and ModalBottomSheet calls
 * show() when it enters the composition.
 */
@Composable
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false): SheetState =
    remember { SheetState(skipPartiallyExpanded, if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded) }

@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLow,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!sheetState.isVisible) return
    BackHandler(onBack = onDismissRequest)
    emitNode("BottomSheet", modifier, { extras["dismiss"] = onDismissRequest }) {
        CompositionLocalProvider(LocalContentColor provides contentColorFor(containerColor)) { ColumnScopeInstance.content() }
    }
}

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (PaddingValues) -> Unit,
) = emitNode("Scaffold", modifier) {
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        topBar()
        // The padding is always zero, while the library Scaffold passes the space its top and
        // bottom bars take.
        content(PaddingValues(0.dp))
        bottomBar()
        floatingActionButton()
        snackbarHost()
    }
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = emitNode("TopAppBar", modifier) {
    navigationIcon()
    ProvideTextStyle(MaterialTheme.typography.titleLarge, title)
    RowScopeInstance.actions()
}

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
) = emitLeaf("Divider", modifier)

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!expanded) return
    BackHandler(onBack = onDismissRequest)
    emitNode("DropdownMenu", modifier, { extras["dismiss"] = onDismissRequest }) { ColumnScopeInstance.content() }
}

@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) = emitNode("MenuItem", modifier, { this.onClick = onClick.takeIf { enabled }; this.enabled = enabled }) {
    leadingIcon?.invoke()
    ProvideTextStyle(MaterialTheme.typography.labelLarge, text)
    trailingIcon?.invoke()
}
