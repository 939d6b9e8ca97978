// Stand-in for androidx.compose.material3.SingleChoiceSegmentedButtonRowScope under its obfuscated
// name: the receiver compiled segment rows take; the row's scope implements both names.
package M0

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope

interface c2_2 : SingleChoiceSegmentedButtonRowScope
