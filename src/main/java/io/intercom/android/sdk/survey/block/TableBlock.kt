/*
 * Renders a table block as a rounded, bordered card with a caption header and a grid of text
 * cells, either inline with a height-capped body or inside a full-screen dialog. TableBlock builds
 * a TableModel from the block, draws the header and then hands the model to TableBody. TableBody
 * adds vertical scrolling and passes the visible width down to TableGrid. TableGrid emits every
 * cell in row-major order followed by the dividers, and its measure policy relies on that order to
 * size and place each child. TableBlockMode picks the trailing header action: an optional expand
 * icon inline, or a close icon when expanded.
 */
package io.intercom.android.sdk.survey.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.TableCell
import io.intercom.android.sdk.blocks.lib.models.TableRow
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.R
import io.intercom.android.sdk.ui.theme.IntercomTheme

// Maximum height of the inline table body before it scrolls vertically.
private val TABLE_MAX_HEIGHT = 400.dp
private val TABLE_CORNER_RADIUS = 8.dp
private val TABLE_EXPANDED_CORNER_RADIUS = 12.dp
/**
 * Cells are measured with this as their maximum width, so longer text wraps onto more lines
 * instead of widening the column.
 */
private val TABLE_MAX_COLUMN_WIDTH = 220.dp
private val TABLE_COLUMN_SPACING = 16.dp
private val TABLE_CELL_VERTICAL_PADDING = 8.dp
private val TABLE_HORIZONTAL_PADDING = 16.dp
private val TABLE_BOTTOM_PADDING = 8.dp
private val TABLE_DIVIDER_HEIGHT = 1.dp
private val HEADER_ICON_SIZE = 20.dp
/**
 * Touch target of the header action; also used to work out the expanded header's minimum height.
 */
private val HEADER_ICON_BUTTON_SIZE = 40.dp
private val TABLE_EXPANDED_HEADER_TOP_PADDING = 16.dp
private val EXPANDED_DIALOG_MARGIN = 16.dp

/**
 * Presents a table block in a full-screen dialog.
 */
@Composable
internal fun ExpandedTableBlockDialog(block: Block, onDismiss: () -> Unit) {
    // Turning off the platform default width lets the dialog content reach the full screen width,
    // and safeDrawing insets then keep the table clear of system bars and cutouts before the
    // margin is applied.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The close button and a system dismiss of the dialog both end in the same onDismiss
        // callback.
        TableBlock(
            block = block,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(EXPANDED_DIALOG_MARGIN)
                .fillMaxSize(),
            mode = TableBlockMode.Expanded(onClose = onDismiss),
        )
    }
}

/**
 * Shared table renderer used by both the inline flow and the expanded-table dialog.
 *
 * The composable owns only presentation: it translates the already-parsed [Block] into a
 * [TableModel], draws the header/body, and emits expand/close intents.
 */
@Composable
internal fun TableBlock(
    block: Block,
    modifier: Modifier = Modifier,
    mode: TableBlockMode = TableBlockMode.Inline(),
    shape: Shape? = null,
) {
    // The model is rebuilt only when the block key changes, not on every recomposition.
    val tableModel = remember(block) { block.toTableModel() }
    // A table with no columns emits nothing at all, not even its caption.
    if (tableModel.columnCount == 0) return

    val isExpanded = mode is TableBlockMode.Expanded
    // A caller-supplied shape wins; otherwise expanded tables get 12 dp corners and inline ones 8
    // dp. The same shape clips the background and draws the border so their corners match.
    val shape = shape ?: RoundedCornerShape(
        if (isExpanded) TABLE_EXPANDED_CORNER_RADIUS else TABLE_CORNER_RADIUS,
    )
    val containerModifier = modifier
        .fillMaxWidth()
        .clip(shape)
        .background(IntercomTheme.colors.container.codeBlock)
        .border(width = 1.dp, color = IntercomTheme.colors.border.neutral, shape = shape)

    Column(modifier = containerModifier) {
        TableHeader(title = block.caption, mode = mode)
        TableBody(model = tableModel, isExpanded = isExpanded)
    }
}

@Composable
private fun ColumnScope.TableBody(model: TableModel, isExpanded: Boolean) {
    // weight(1f) is only available in a ColumnScope, which is why TableBody is declared as a
    // ColumnScope extension.
    val scrollModifier = if (isExpanded) {
        // Expanded mode takes the remaining dialog height; inline mode caps the height so the
        // vertical scroll has a finite bound.
        Modifier
            .fillMaxWidth()
            .weight(1f)
    } else {
        Modifier
            .fillMaxWidth()
            .heightIn(max = TABLE_MAX_HEIGHT)
    }
    // The vertical scroll leaves the width bound finite, so maxWidth here is the visible width of
    // the table area.
    BoxWithConstraints(
        modifier = scrollModifier.verticalScroll(rememberScrollState()),
        propagateMinConstraints = false,
    ) {
        val density = LocalDensity.current
        // horizontalScroll removes the maximum width from the grid's constraints, so the visible
        // width is passed explicitly to let narrow tables still stretch across it.
        TableGrid(
            model = model,
            availableWidthPx = with(density) { maxWidth.roundToPx() },
            modifier = Modifier.horizontalScroll(rememberScrollState()),
        )
    }
}

@IntercomPreviews
@Composable
internal fun TableBlockPreview() {
    IntercomTheme {
        TableBlock(block = sampleTableBlock())
    }
}

@Composable
private fun TableCellContent(cell: Cell, style: TextStyle, color: Color) {
    // No line limit is set, so the text wraps within the column width given by the measure policy.
    Text(
        text = cell.text,
        color = color,
        style = style,
    )
}

@Composable
private fun TableGrid(model: TableModel, availableWidthPx: Int, modifier: Modifier = Modifier) {
    // The header is prepended, so row index 0 is always the header in both the content lambda and
    // the measure policy.
    val rows = remember(model) { listOf(model.header) + model.rows }
    val columnCount = model.columnCount
    val rowCount = rows.size
    // There is one divider between each pair of adjacent rows; for example, a header plus three
    // rows gives four rows and three dividers.
    val dividerCount = (rowCount - 1).coerceAtLeast(0)
    val textStyle = IntercomTheme.typography.type04Point5
    val headerTextColor = IntercomTheme.colors.text.primary
    val bodyTextColor = IntercomTheme.getDefaultTextColor()
    val dividerColor = IntercomTheme.colors.border.neutral
    val density = LocalDensity.current
    // All spacing is converted to whole pixels once, so the measure policy does integer arithmetic
    // only.
    val maxColumnWidthPx = with(density) { TABLE_MAX_COLUMN_WIDTH.roundToPx() }
    val columnSpacingPx = with(density) { TABLE_COLUMN_SPACING.roundToPx() }
    val horizontalPaddingPx = with(density) { TABLE_HORIZONTAL_PADDING.roundToPx() }
    val verticalPaddingPx = with(density) { TABLE_CELL_VERTICAL_PADDING.roundToPx() }
    val bottomPaddingPx = with(density) { TABLE_BOTTOM_PADDING.roundToPx() }
    val dividerHeightPx = with(density) { TABLE_DIVIDER_HEIGHT.roundToPx() }

    // The policy is rebuilt whenever any input changes, including availableWidthPx, so a resize
    // re-runs measurement with the new width.
    val layoutMeasurePolicy = remember(
        rows,
        columnCount,
        maxColumnWidthPx,
        verticalPaddingPx,
        columnSpacingPx,
        horizontalPaddingPx,
        availableWidthPx,
        bottomPaddingPx,
        dividerHeightPx,
    ) {
        MeasurePolicy { measurables, constraints ->
            // Layout preserves the model's rectangular shape: every visual row gets exactly `columnCount`
            // cells plus one divider for each row except the last. Measurables are emitted in that same
            // row-major order so we can recover their grid coordinates without auxiliary metadata.
            val cellCount = rows.size * columnCount
            // The first cellCount children are cells and the rest are dividers, matching the
            // emission order in the Layout content below.
            val cellMeasurables = measurables.take(cellCount)
            val dividerMeasurables = measurables.drop(cellCount)

            // Minimum width and height are zero and the height is unbounded, so each cell takes
            // its natural height at a width of at most 220 dp.
            val cellConstraints = Constraints(maxWidth = maxColumnWidthPx)
            val cellPlaceables = cellMeasurables.map { it.measure(cellConstraints) }
            // A rows-by-columns matrix of measured cell widths is reduced by columnWidths to one
            // width per column index, which the placement loop reads by column.
            val columnWidths = rows.indices.map { rowIndex ->
                (0 until columnCount).map { columnIndex ->
                    cellPlaceables[rowIndex * columnCount + columnIndex].width
                }
            }.columnWidths(maxColumnWidthPx)
            // A row is as tall as its tallest cell plus padding above and below. For example, with
            // cells of 40 and 60 px and 16 px of padding, the row is 60 + 32 = 92 px.
            val rowHeights = rows.indices.map { rowIndex ->
                val height = (0 until columnCount).map { columnIndex ->
                    cellPlaceables[rowIndex * columnCount + columnIndex]
                }.maxOf { it.height } + verticalPaddingPx * 2
                height
            }

            // Columns keep their measured widths; a wide table overflows and relies on the ancestor
            // horizontal scroll modifier.
            val contentWidth = columnWidths.sum() + (columnCount - 1).coerceAtLeast(0) * columnSpacingPx
            // The table is never narrower than the visible width or the incoming minimum, so the
            // background and dividers span the view even for small tables. For example, 394 + 2 ×
            // 32 = 458 px against 600 px available gives 600 px.
            val tableWidth = maxOf(
                contentWidth + horizontalPaddingPx * 2,
                maxOf(availableWidthPx, constraints.minWidth),
            )
            // Divider heights are not added because each divider overlays the bottom pixels of its
            // row; the bottom padding is added once after the last row.
            val tableHeight = rowHeights.sum() + bottomPaddingPx
            // Dividers get a fixed size spanning the table between the horizontal paddings,
            // coerced so a tiny width can never go negative.
            val dividerConstraints = Constraints.fixed(
                width = (tableWidth - horizontalPaddingPx * 2).coerceAtLeast(0),
                height = dividerHeightPx,
            )
            val dividerPlaceables = dividerMeasurables.map { it.measure(dividerConstraints) }

            layout(tableWidth, tableHeight) {
                // y is the top of the current row, and cells sit verticalPaddingPx below it, so
                // cells are top-aligned within their row.
                var y = 0
                rows.indices.forEach { rowIndex ->
                    var x = horizontalPaddingPx
                    (0 until columnCount).forEach { columnIndex ->
                        cellPlaceables[rowIndex * columnCount + columnIndex].place(
                            x = x,
                            y = y + verticalPaddingPx,
                        )
                        // x advances by the column's width, not the cell's own width, so every
                        // cell in a column starts at the same x and is left-aligned.
                        x += columnWidths[columnIndex] + columnSpacingPx
                    }
                    y += rowHeights[rowIndex]
                    // Divider i sits on the bottom edge of row i; the last row has no divider, so
                    // getOrNull returns null there and nothing is placed.
                    dividerPlaceables.getOrNull(rowIndex)?.place(
                        x = horizontalPaddingPx,
                        y = y - dividerHeightPx,
                    )
                }
            }
        }
    }

    // The order of children here must match the policy's split: all cells row by row, then all
    // dividers.
    Layout(
        content = {
            rows.forEachIndexed { rowIndex, row ->
                val cellTextColor = if (rowIndex == 0) headerTextColor else bodyTextColor
                row.forEach { cell ->
                    TableCellContent(
                        cell = cell,
                        style = textStyle,
                        color = cellTextColor,
                    )
                }
            }
            repeat(dividerCount) {
                // An empty Box has no size of its own, so each divider's size comes entirely from
                // the fixed divider constraints.
                Box(modifier = Modifier.background(dividerColor))
            }
        },
        modifier = modifier,
        measurePolicy = layoutMeasurePolicy,
    )
}

@Composable
private fun TableHeader(title: String, mode: TableBlockMode) {
    val isExpanded = mode is TableBlockMode.Expanded
    val headerTextStyle = IntercomTheme.typography.type04Point5.copy(
        fontWeight = FontWeight.SemiBold,
    )
    // When expanded, the action box is one caption line tall, so the close button centres on the
    // first line of a possibly wrapped caption. Inline, it is the full 40 dp button height.
    val trailingControlHeight = if (isExpanded) {
        with(LocalDensity.current) { headerTextStyle.lineHeight.toDp() }
    } else {
        HEADER_ICON_BUTTON_SIZE
    }
    // This is the distance from the header top to the centre of the first caption line, which is
    // also where the action button is centred.
    val expandedHeaderTopPadding = TABLE_EXPANDED_HEADER_TOP_PADDING +
        (trailingControlHeight / 2)
    // The button reaches half its size below that centre, so this is the height needed to contain
    // it. For example, a 20 dp line height gives 16 + 10 = 26 dp, then 26 + 20 = 46 dp.
    val expandedTitleMinHeight = expandedHeaderTopPadding + (HEADER_ICON_BUTTON_SIZE / 2)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Expanded mode gives the header a minimum height that fits the trailing action.
            .then(
                if (isExpanded) {
                    // heightIn comes before padding, so this minimum includes the top and bottom
                    // padding.
                    Modifier.heightIn(min = expandedTitleMinHeight)
                } else {
                    Modifier
                },
            )
            .padding(
                start = TABLE_HORIZONTAL_PADDING,
                top = if (isExpanded) {
                    TABLE_EXPANDED_HEADER_TOP_PADDING
                } else {
                    TABLE_CELL_VERTICAL_PADDING
                },
                end = 12.dp,
                bottom = 8.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = if (isExpanded) Alignment.Top else Alignment.CenterVertically,
    ) {
        // weight(1f) gives the caption all width left after the action and the 4 dp gap.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = IntercomTheme.getDefaultTextColor(),
            // Inline, the caption is a single ellipsized line; expanded, it wraps without a line limit.
            overflow = if (isExpanded) TextOverflow.Clip else TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 1,
            style = headerTextStyle,
        )

        val iconTint = IntercomTheme.colors.icon.muted
        // Inline tables show the expand action only when onExpand is non-null; expanded tables
        // always show close.
        when (mode) {
            is TableBlockMode.Inline -> mode.onExpand?.let { openExpandedTable ->
                TableHeaderAction(
                    iconRes = R.drawable.intercom_ic_expand,
                    contentDescription = "Expand table",
                    tint = iconTint,
                    onClick = openExpandedTable,
                    height = trailingControlHeight,
                )
            }
            is TableBlockMode.Expanded -> TableHeaderAction(
                iconRes = R.drawable.intercom_ic_close,
                contentDescription = "Close expanded table",
                tint = iconTint,
                onClick = mode.onClose,
                height = trailingControlHeight,
            )
        }
    }
}

@Composable
private fun TableHeaderAction(
    iconRes: Int,
    contentDescription: String,
    tint: Color,
    onClick: () -> Unit,
    height: Dp,
) {
    // The Box fixes the layout height, while requiredSize lets the 40 dp button ignore a smaller
    // box and overflow it, centred.
    Box(
        modifier = Modifier.height(height),
        contentAlignment = Alignment.Center,
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                // Fixed 20 dp icon / 40 dp touch target regardless of the surrounding header height.
                .requiredSize(HEADER_ICON_BUTTON_SIZE)
                .semantics {
                    this.contentDescription = contentDescription
                    role = Role.Button
                },
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(HEADER_ICON_SIZE),
                tint = tint,
            )
        }
    }
}

/**
 * Builds a table block with a caption, a header row and three body rows of four cells each, used
 * by the previews.
 */
internal fun sampleTableBlock(): Block {
    // Each cell holds a single paragraph block containing the given text.
    fun cell(text: String): TableCell.Builder = TableCell.Builder()
        .withContent(listOf(Block.Builder().withText(text).withType(BlockType.PARAGRAPH.serializedName)))

    fun row(vararg cells: TableCell.Builder): TableRow.Builder = TableRow.Builder().withCells(cells.toList())

    return Block.Builder()
        .withType(BlockType.TABLE.serializedName)
        .withCaption("Miyazaki feature films ranked by worldwide IMDb rating and critical acclaim")
        .withRows(
            listOf(
                row(
                    cell("Title"),
                    cell("Year"),
                    cell("IMDb rating"),
                    cell("Notes"),
                ),
                row(
                    cell("Spirited Away"),
                    cell("2001"),
                    cell("8.6"),
                    cell("Often his most acclaimed film worldwide; Oscar winner."),
                ),
                row(
                    cell("Princess Mononoke"),
                    cell("1997"),
                    cell("8.3"),
                    cell("Darker, more violent fantasy epic; consistently near the top."),
                ),
                row(
                    cell("My Neighbor Totoro"),
                    cell("1988"),
                    cell("8.1"),
                    cell("Gentle childhood fantasy that became Ghibli's mascot."),
                ),
            ),
        )
        .build()
}

@IntercomPreviews
@Composable
internal fun ExpandedTableBlockPreview() {
    IntercomTheme {
        // The card stands in for the dialog surface, so the expanded layout can be previewed
        // without opening a real Dialog.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(EXPANDED_DIALOG_MARGIN),
            shape = RoundedCornerShape(TABLE_EXPANDED_CORNER_RADIUS),
            colors = CardDefaults.cardColors(
                containerColor = IntercomTheme.colors.container.primary,
                contentColor = IntercomTheme.getDefaultTextColor(),
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 24.dp),
        ) {
            TableBlock(
                block = sampleTableBlock(),
                modifier = Modifier.fillMaxSize(),
                mode = TableBlockMode.Expanded(onClose = {}),
                shape = RoundedCornerShape(TABLE_EXPANDED_CORNER_RADIUS),
            )
        }
    }
}
