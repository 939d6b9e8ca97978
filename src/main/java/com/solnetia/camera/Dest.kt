/*
 * A closed set of destinations; Editor needs a Uri, Viewer accepts null, and Settings' page
 * defaults to null.
 */
package com.solnetia.camera

import android.net.Uri

public sealed interface Dest {

    public data object Camera : Dest

    public data object Gallery : Dest

    public data class Editor(
        public val uri: Uri,
    ) : Dest

    public data class Viewer(
        public val uri: Uri?,
    ) : Dest

    public data class Settings public constructor(
        public val page: String? = null,
    ) : Dest
}
