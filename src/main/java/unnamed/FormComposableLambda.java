/*
 * Stores the arguments of one of five composable calls so the call can be repeated with a new
 * Composer and changed-flags int. Each constructor writes its values into a shared set of fields,
 * and invoke reads them back by variant: 0 for ChipKt.d, 1 for FormCardKt.formCard, 2 for
 * MenuKt.F, 3 for MenuKt.m, and anything else for SearchBarDefaults.k. The Object fields hold
 * different types per variant, so each case casts them back in the layout its constructor used. A
 * variant paired with the wrong constructor fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuItemShapes;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardKt;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

/* Shared recomposition lambda; the variant selects which composable is invoked again. */
public final class FormComposableLambda implements Function2 {
    /**
     * The dedicated constructors set this to 0, 1 and 4. The general constructor takes it from its
     * caller, and its menu-typed arguments fit cases 2 and 3.
     */
    public final int variant;
    /**
     * Holds the click action for the chip and for case 3, the Function1 checked-change callback
     * for case 2, and the Function0 click action of the form card. In the search-bar case it holds
     * the SearchBarDefaults receiver.
     */
    public final Object onClick;
    /**
     * Trailing content for chip and menu, the List of the form card, and the query String of the
     * search bar.
     */
    public final Object trailingIcon;
    /**
     * Chip Shape, form-card HospitalFormState, MenuItemShapes, or the search bar's query-change
     * callback.
     */
    public final Object shape;
    /**
     * SelectableChipColors, HospitalFormConfig, MenuItemColors, or the search callback, depending
     * on the variant.
     */
    public final Object colors;
    /**
     * Selection state for chip and menu, a form-card flag passed after the modifier, and the
     * expanded state of the search bar.
     */
    public final boolean selected;
    /**
     * SelectableChipElevation, HospitalNamingConfig, menu PaddingValues, or the search bar's
     * expanded-change callback.
     */
    public final Object elevation;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Label content for chip and menu, the HospitalSpeechUiCallbacks of the form card, and the
     * placeholder of the search bar.
     */
    public final Object label;
    /**
     * Leading content in every case except the form card, which keeps its LocalDateTime here.
     */
    public final Object leadingIcon;
    /**
     * Middle content for chip and menu, the form card's String, and the search bar's trailing
     * content.
     */
    public final Object middleIcon;
    /**
     * BorderStroke, the form card's first Function1 handler, menu supporting content, or
     * search-bar TextFieldColors.
     */
    public final Object border;
    /**
     * MutableInteractionSource in every case except the form card, which keeps its second
     * Function1 handler here.
     */
    public final Object interactionSource;
    /**
     * These three ints are passed unchanged in every case, as the last arguments before the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * General constructor used for the menu cases. onClick is typed Function so it can hold the
     * Function1 of case 2 or the Function0 of case 3. paddingValues lands in elevation and
     * supportingContent in border, which is where cases 2 and 3 read them back.
     */
    public FormComposableLambda(boolean selected, Function onClick, Function2 label, MenuItemShapes shapes, Modifier modifier, Function2 leadingIcon, Function2 middleIcon, Function2 trailingIcon, boolean enabled, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource interactionSource, Function2 supportingContent, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.shape = shapes;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.middleIcon = middleIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.colors = menuItemColors;
        this.elevation = paddingValues;
        this.interactionSource = interactionSource;
        this.border = supportingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case rebuilds the typed arguments from the shared fields and forwards them in the
        // order its target expects, with composerArg and the unboxed changedArg last; a null
        // changedArg fails on unboxing.
        switch (this.variant) {
            case 0:
                {
                    Function0 clickAction = (Function0) this.onClick;
                    Function2 labelContent = (Function2) this.label;
                    Function2 leadingContent = (Function2) this.leadingIcon;
                    Function2 middleContent = (Function2) this.middleIcon;
                    Function2 trailingContent = (Function2) this.trailingIcon;
                    Shape chipShape = (Shape) this.shape;
                    SelectableChipColors selectableChipColors = (SelectableChipColors) this.colors;
                    SelectableChipElevation selectableChipElevation = (SelectableChipElevation) this.elevation;
                    BorderStroke borderStroke = (BorderStroke) this.border;
                    MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Argument order follows the chip constructor, so selected and the click
                    // action lead and modifier sits fourth.
                    return ChipKt.d(selected, clickAction, labelContent, modifier, enabled, leadingContent, middleContent, trailingContent, chipShape, selectableChipColors, selectableChipElevation, borderStroke, mutableInteractionSource, changed, changed1, defaults, composer, intValue);
                }
            case 1:
                {
                    HospitalSpeechUiCallbacks hospitalSpeechUiCallbacks = (HospitalSpeechUiCallbacks) this.label;
                    LocalDateTime localDateTime = (LocalDateTime) this.leadingIcon;
                    String text = (String) this.middleIcon;
                    List list = (List) this.trailingIcon;
                    HospitalFormAI.HospitalFormState hospitalFormState = (HospitalFormAI.HospitalFormState) this.shape;
                    HospitalFormConfig hospitalFormConfig = (HospitalFormConfig) this.colors;
                    HospitalNamingConfig hospitalNamingConfig = (HospitalNamingConfig) this.elevation;
                    Function1 firstHandler = (Function1) this.border;
                    Function0 clickAction = (Function0) this.onClick;
                    Function1 secondHandler = (Function1) this.interactionSource;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Here modifier, selected and enabled follow the three handlers, unlike the
                    // chip and menu cases where selected leads.
                    return FormCardKt.formCard(hospitalSpeechUiCallbacks, localDateTime, text, list, hospitalFormState, hospitalFormConfig, hospitalNamingConfig, firstHandler, clickAction, secondHandler, modifier, selected, enabled, changed, changed1, defaults, composer, intValue);
                }
            case 2:
                {
                    Function1 checkedChange = (Function1) this.onClick;
                    Function2 labelContent = (Function2) this.label;
                    MenuItemShapes menuItemShapes = (MenuItemShapes) this.shape;
                    Function2 leadingContent = (Function2) this.leadingIcon;
                    Function2 middleContent = (Function2) this.middleIcon;
                    Function2 trailingContent = (Function2) this.trailingIcon;
                    MenuItemColors menuItemColors = (MenuItemColors) this.colors;
                    PaddingValues paddingValues = (PaddingValues) this.elevation;
                    MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                    Function2 supportingContent = (Function2) this.border;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Cases 2 and 3 read identical fields and differ only in the type of onClick
                    // and in the MenuKt function called.
                    return MenuKt.F(selected, checkedChange, labelContent, menuItemShapes, modifier, leadingContent, middleContent, trailingContent, enabled, menuItemColors, paddingValues, mutableInteractionSource, supportingContent, changed, changed1, defaults, composer, intValue);
                }
            case 3:
                {
                    Function0 clickAction = (Function0) this.onClick;
                    Function2 labelContent = (Function2) this.label;
                    MenuItemShapes menuItemShapes = (MenuItemShapes) this.shape;
                    Function2 leadingContent = (Function2) this.leadingIcon;
                    Function2 middleContent = (Function2) this.middleIcon;
                    Function2 trailingContent = (Function2) this.trailingIcon;
                    MenuItemColors menuItemColors = (MenuItemColors) this.colors;
                    PaddingValues paddingValues = (PaddingValues) this.elevation;
                    MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                    Function2 supportingContent = (Function2) this.border;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return MenuKt.m(selected, clickAction, labelContent, menuItemShapes, modifier, leadingContent, middleContent, trailingContent, enabled, menuItemColors, paddingValues, mutableInteractionSource, supportingContent, changed, changed1, defaults, composer, intValue);
                }
            default:
                {
                    // Reached by variant 4 and by any value other than 0–3, so every unknown
                    // variant is read as a search bar.
                    SearchBarDefaults searchBarDefaults = (SearchBarDefaults) this.onClick;
                    String query = (String) this.trailingIcon;
                    Function1 queryChange = (Function1) this.shape;
                    Function1 search = (Function1) this.colors;
                    Function1 expandedChange = (Function1) this.elevation;
                    Function2 placeholder = (Function2) this.label;
                    Function2 leadingContent = (Function2) this.leadingIcon;
                    Function2 trailingContent = (Function2) this.middleIcon;
                    TextFieldColors textFieldColors = (TextFieldColors) this.border;
                    MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The stored SearchBarDefaults instance is passed as the first argument of the
                    // static call; selected supplies the expanded state between search and
                    // expandedChange.
                    return SearchBarDefaults.k(searchBarDefaults, query, queryChange, search, selected, expandedChange, modifier, enabled, placeholder, leadingContent, trailingContent, textFieldColors, mutableInteractionSource, changed, changed1, defaults, composer, intValue);
                }
        }
    }

    /**
     * Fixes variant 1 and spreads the form-card arguments over the chip-named fields, e.g. the
     * callbacks into label and the date into leadingIcon, matching the casts in case 1.
     */
    public FormComposableLambda(HospitalSpeechUiCallbacks hospitalSpeechUiCallbacks, LocalDateTime localDateTime, String text, List list, HospitalFormAI.HospitalFormState hospitalFormState, HospitalFormConfig hospitalFormConfig, HospitalNamingConfig hospitalNamingConfig, Function1 firstHandler, Function0 clickAction, Function1 secondHandler, Modifier modifier, boolean selected, boolean enabled, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.label = hospitalSpeechUiCallbacks;
        this.leadingIcon = localDateTime;
        this.middleIcon = text;
        this.trailingIcon = list;
        this.shape = hospitalFormState;
        this.colors = hospitalFormConfig;
        this.elevation = hospitalNamingConfig;
        this.border = firstHandler;
        this.onClick = clickAction;
        this.interactionSource = secondHandler;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 4; expanded is kept in selected and the SearchBarDefaults receiver in onClick,
     * as the default case expects.
     */
    public FormComposableLambda(SearchBarDefaults searchBarDefaults, String query, Function1 queryChange, Function1 search, boolean expanded, Function1 expandedChange, Modifier modifier, boolean enabled, Function2 placeholder, Function2 leadingContent, Function2 trailingContent, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaults) {
        this.variant = 4;
        this.onClick = searchBarDefaults;
        this.trailingIcon = query;
        this.shape = queryChange;
        this.colors = search;
        this.selected = expanded;
        this.elevation = expandedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = placeholder;
        this.leadingIcon = leadingContent;
        this.middleIcon = trailingContent;
        this.border = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 0; every argument goes to the field of the same role, so case 0 reads each one
     * back from where it was stored.
     */
    public FormComposableLambda(boolean selected, Function0 clickAction, Function2 labelContent, Modifier modifier, boolean enabled, Function2 leadingContent, Function2 middleContent, Function2 trailingContent, Shape chipShape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.selected = selected;
        this.onClick = clickAction;
        this.label = labelContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingContent;
        this.middleIcon = middleContent;
        this.trailingIcon = trailingContent;
        this.shape = chipShape;
        this.colors = selectableChipColors;
        this.elevation = selectableChipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
