/*
 * Draws the review-mode chooser and the filter-name toggle of the viewfinder settings. Each
 * callback is read from a composer slot with K() or D0.V_2.i. Only when that slot holds the empty
 * marker is a handler built and stored with f0. The companion pairs each setting with a
 * handler that passes a copy helper to updateViewSettings and a with* helper that returns a
 * copy of ViewSettings with that one field changed.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import com.solnetia.camera.data.Review
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

internal class AfterShotSection(private val settings: ViewSettings) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val skippable = composer as P0.r_2
            if (skippable.B()) {
                skippable.P()
                return
            }
        }
        // Every Review constant is offered, in declaration order, and settings.review is passed as
        // the current value.
        val entries = Review.entries
        val review = settings.review
        val composerImpl = composer as P0.r_2
        composerImpl.V(-2130429839)
        var reviewLabel = composerImpl.K()
        val empty = Composer.Empty
        if (reviewLabel === empty) {
            reviewLabel = { v: Review -> reviewLabel(v) }
            composerImpl.f0(reviewLabel)
        }
        // The select handler is looked up through D0.V_2.i with false and its own key, then filled
        // the same way as the label function if empty.
        var onReviewSelect = D0.V_2.i(composerImpl, false, -2130429368)
        if (onReviewSelect === empty) {
            onReviewSelect = { v: Review -> onReviewChange(v) }
            composerImpl.f0(onReviewSelect)
        }
        composerImpl.p(false)
        // Null is passed in the slot between the label function and the select handler.
        Choice(
            "Review",
            entries,
            review,
            reviewLabel as (Review) -> String,
            null,
            onReviewSelect as (Review) -> Unit,
            composerImpl,
            199686,
            16
        )
        val showFilterName = settings.showFilterName
        composerImpl.V(-2130425392)
        var onShowFilterNameToggle = composerImpl.K()
        if (onShowFilterNameToggle === empty) {
            onShowFilterNameToggle = { v: Boolean -> onShowFilterNameChange(v) }
            composerImpl.f0(onShowFilterNameToggle)
        }
        composerImpl.p(false)
        ToggleRow(
            "Show filter name",
            "When you swipe to a new look",
            showFilterName,
            false,
            onShowFilterNameToggle as (Boolean) -> Unit,
            composerImpl,
            24630,
            8
        )
    }

    companion object {
        @JvmStatic
        fun onReviewChange(review: Review) {
            // Sends the enum value itself, not its label or ordinal.
            updateViewSettings { withReview(review, it) }
        }

        @JvmStatic
        fun withShowFilterName(enabled: Boolean, it: ViewSettings): ViewSettings {
            return it.copy(showFilterName = enabled)
        }

        @JvmStatic
        fun withReview(review: Review, it: ViewSettings): ViewSettings {
            return it.copy(review = review)
        }

        @JvmStatic
        fun onShowFilterNameChange(enabled: Boolean) {
            updateViewSettings { withShowFilterName(enabled, it) }
        }

        @JvmStatic
        fun reviewLabel(it: Review): String {
            return it.label
        }
    }
}
