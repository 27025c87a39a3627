package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * These previews differ only in totalItemsCount and itemsPerPage, with no-op callbacks. At 4 per
 * page, 10 items leave a remainder of 2, while 9 and 5 each leave a remainder of 1.
 */
@Preview("10 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun tenItemsPaginationPreview() {
    SpeechUiPagination(
        totalItemsCount = 10,
        itemsPerPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("9 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun nineItemsPaginationPreview() {
    SpeechUiPagination(
        totalItemsCount = 9,
        itemsPerPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("5 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun fiveItemsPaginationPreview() {
    SpeechUiPagination(
        totalItemsCount = 5,
        itemsPerPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("5 Items Last Page Pagination", heightDp = 100, showBackground = true)
@Composable
private fun fiveLastItemsPaginationPreview() {
    SpeechUiPagination(
        totalItemsCount = 5,
        itemsPerPage = 0,
        onPrevious = {},
        onNext = {},
    )
}

/**
 * 12 is a multiple of 4, so it splits into exactly 3 pages with no remainder.
 */
@Preview("12 Items Pagination", heightDp = 100, showBackground = true)
@Composable
private fun twelveItemsPaginationPreview() {
    SpeechUiPagination(
        totalItemsCount = 12,
        itemsPerPage = 4,
        onPrevious = {},
        onNext = {},
    )
}

@Preview("Page 1 Pagination", heightDp = 100, showBackground = true)
@Composable
private fun pageOnePaginationPreview() {
    SpeechUiPagination(
        totalItemsCount = 5,
        itemsPerPage = 1,
        onPrevious = {},
        onNext = {},
    )
}
