/*
 * Renders SpeechUiPagination in several preview panes, each 100 dp tall with a background, to
 * compare how page count and position change its display.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * These previews differ only in pageCount and currentPage, with no-op callbacks. Up to 9 pages
 * show dots, 10 or more a text counter.
 */
@Preview("10 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun tenItemsPaginationPreview() {
    SpeechUiPagination(
        pageCount = 10,
        currentPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("9 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun nineItemsPaginationPreview() {
    // Nine is the largest count on the dot side of the threshold, paired with the ten-page
    // preview.
    SpeechUiPagination(
        pageCount = 9,
        currentPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("5 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun fiveItemsPaginationPreview() {
    // With five pages, currentPage 4 is the highest index below pageCount.
    SpeechUiPagination(
        pageCount = 5,
        currentPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("5 Items Last Page Pagination", heightDp = 100, showBackground = true)
@Composable
private fun fiveLastItemsPaginationPreview() {
    // Uses currentPage 0, the lowest index, against the 4 of the five-page preview above.
    SpeechUiPagination(
        pageCount = 5,
        currentPage = 0,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("12 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun twelveItemsPaginationPreview() {
    // Twelve pages lies past the threshold, so it shows the same counter form as ten.
    SpeechUiPagination(
        pageCount = 12,
        currentPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("Page 1 Pagination", heightDp = 100, showBackground = true)
@Composable
private fun pageOnePaginationPreview() {
    SpeechUiPagination(
        pageCount = 5,
        currentPage = 1,
        onPrevious = {},
        onNext = {},
    )
}
