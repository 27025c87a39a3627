/*
 * Base activity that routes child-activity results and runtime permission requests for its
 * subclasses, and offers small view, theme and keyboard helpers. Results travel with a request
 * code stored as an intent extra: startActivityWithRequestCode writes it before launching, the
 * started activity copies it back with setResultWithRequestCode, and the launcher callback passes
 * it to handleActivityResult. Both places that ask the system for permissions use lists built by
 * withSmsPermissions, so the SMS and phone-state permissions are added to whatever
 * getRequiredPermissions returns. Such a request uses code 124, and a fully granted or already
 * held set ends in onPermissionsReady. Subclasses change behaviour by overriding the empty hooks
 * and default methods.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpGroup;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public abstract class BaseActivity2 extends AppCompatActivity implements ActivityResultCallback {
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as AndroidX requires; the activity itself is the callback, so every
     * result arrives in onActivityResult(Object).
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);

    /**
     * Casts each element to ParcelableDbObject in order. A null list gives an empty list, and a
     * null element passes through as null. The first element of another type stops the copy, is
     * logged and recorded, and the elements copied so far are returned. Example: [a, b, x, c],
     * with x not a ParcelableDbObject, returns [a, b].
     */
    public static ArrayList toParcelableList(ArrayList items) {
        ArrayList result = new ArrayList();
        if (items == null) {
            return result;
        }
        try {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                result.add(ParcelableDbObject.class.cast(it.next()));
            }
            return result;
        } catch (ClassCastException e) {
            e.printStackTrace();
            AppHelpers.recordThrowable(e);
            return result;
        }
    }

    /**
     * Keeps the given permissions in their order, duplicates included, and appends RECEIVE_SMS,
     * READ_SMS and READ_PHONE_STATE when absent, plus RECORD_AUDIO when the speech recognition
     * flag is set. Example: [CAMERA, READ_SMS] with the flag unset becomes [CAMERA, READ_SMS,
     * RECEIVE_SMS, READ_PHONE_STATE]. Null or empty input yields just the added entries.
     */
    public static String[] withSmsPermissions(String[] permissions) {
        LinkedList linkedList = new LinkedList();
        if (permissions != null && permissions.length > 0) {
            linkedList = new LinkedList(Arrays.asList(permissions));
        }
        if (!linkedList.contains("android.permission.RECEIVE_SMS")) {
            linkedList.add("android.permission.RECEIVE_SMS");
        }
        if (!linkedList.contains("android.permission.READ_SMS")) {
            linkedList.add("android.permission.READ_SMS");
        }
        if (!linkedList.contains("android.permission.READ_PHONE_STATE")) {
            linkedList.add("android.permission.READ_PHONE_STATE");
        }
        if (AppContext.speechRecognitionModule.isFlagSet() && !linkedList.contains("android.permission.RECORD_AUDIO")) {
            linkedList.add("android.permission.RECORD_AUDIO");
        }
        return (String[]) linkedList.toArray(new String[linkedList.size()]);
    }

    /**
     * Overridable defaults: this and the hooks below return None, false or nothing until a
     * subclass overrides them.
     */
    public DialogWhenLargeMode getLargeModeDialog() {
        return DialogWhenLargeMode.None;
    }

    /**
     * Receives the request code read back from the result intent; it is called only for results
     * that carry a data intent.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public boolean isFullscreenOnly() {
        return false;
    }

    public boolean isTabletLayout() {
        return false;
    }

    public void onConnectionChanged(boolean connected) {
    }

    public void refreshView() {
    }

    /**
     * A missing id is ignored. A view that is neither a LabelButton nor a LabelSpinner is cast to
     * TextView, so the id must refer to one of these three kinds.
     */
    public void setTextById(int id, String text) {
        View viewById = findViewById(id);
        if (viewById != null) {
            if (viewById instanceof LabelButton) {
                ((LabelButton) viewById).setText(text);
            } else if (viewById instanceof LabelSpinner) {
                ((LabelSpinner) viewById).setText(text);
            } else {
                ((TextView) viewById).setText(text);
            }
        }
    }

    /**
     * Acts only when this activity's configuration reports a hardware menu key. The reflective
     * write targets the ViewConfiguration obtained for the given context, and any failure of the
     * lookup or the write is swallowed, leaving the flag as it was.
     */
    public final void disablePermanentMenuKey(SwipeRefreshListFragment context) {
        if (ViewConfiguration.get(this).hasPermanentMenuKey()) {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            // Pretends there is no hardware menu key so the overflow menu is shown
            try {
                Field declaredField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
                declaredField.setAccessible(true);
                declaredField.set(viewConfiguration, Boolean.FALSE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * True only when the layout currently set contains the detail container view.
     */
    public final boolean hasDetailContainer() {
        return findViewById(R.id.item_detail_container) != null;
    }

    public final boolean isDialogModeTheme() {
        // Reads the boolean dialogMode attribute from the current theme, false when it is unset;
        // the TypedArray is recycled before returning.
        TypedArray obtainStyledAttributes = getTheme().obtainStyledAttributes(new int[]{R.attr.de_peltevia_dialogMode});
        if (obtainStyledAttributes != null) {
            boolean dialogMode = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
            return dialogMode;
        }
        return false;
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final boolean isScreenLarge() {
        // Large means the screenSizeMin integer resource is strictly greater than smallScreenSize,
        // so equal values count as not large. Both values follow the resource qualifiers of the
        // current configuration.
        int integer = getResources().getInteger(R.integer.smallScreenSize);
        return getResources().getInteger(R.integer.screenSizeMin) > integer;
    }

    public void onPermissionsGranted() {
    }

    public void onPermissionsReady(String[] permissions) {
    }

    /**
     * If any merged permission is missing, asks the system for the whole merged list with code
     * 124, and the answer arrives in onRequestPermissionsResult. Otherwise onPermissionsReady is
     * called at once.
     */
    public final void requestRequiredPermissions() {
        if (!PermissionUtil.hasPermissions(this, withSmsPermissions(getRequiredPermissions()))) {
            ActivityCompat.requestPermissions(this, withSmsPermissions(getRequiredPermissions()), 124);
        } else {
            onPermissionsReady(withSmsPermissions(getRequiredPermissions()));
        }
    }

    /**
     * Copies the request code this activity was started with into the result intent, or -1 when
     * the starting intent lacks that extra, so the caller's launcher callback can route the
     * result. The intent must not be null while getIntent() is non-null.
     */
    public final void setResultWithRequestCode(int resultCode, Intent intent) {
        if (getIntent() != null) {
            intent.putExtra("requestCode", getIntent().getIntExtra("requestCode", -1));
        }
        setResult(resultCode, intent);
    }

    /**
     * With a focused view the input method is driven directly. Without one, only the window's
     * soft-input state is set to visible or hidden.
     */
    public final void setSoftKeyboardVisible(boolean visible) {
        View currentFocus = getCurrentFocus();
        if (visible) {
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService("input_method")).showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            return;
        }
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            return;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Stores the code as the requestCode extra before launching, and the started activity returns
     * it through setResultWithRequestCode. Example: code 7 here reaches the caller as
     * handleActivityResult(7, resultCode, data).
     */
    public final void startActivityWithRequestCode(int requestCode, Intent intent) {
        intent.putExtra("requestCode", requestCode);
        this.activityResultLauncher.launch(intent);
    }

    /**
     * Scans the context help keys twice, in itemsByKey for a group and in itemsByIndex for a tag.
     * The first key found inside the local class name wins, and when several keys match, the
     * winner depends on the key set's iteration order. With no match, the group stays Allgemein
     * and the tag Unbekannt.
     */
    public ContextHelp buildContextHelp() {
        UserRightCheck userRightCheck = AppContext.contextHelpModule;
        ContextHelpGroup contextHelpGroup = ContextHelpGroup.Allgemein;
        String localClassName = getLocalClassName();
        Iterator it = userRightCheck.itemsByKey.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String key = (String) it.next();
            if (localClassName.contains(key)) {
                contextHelpGroup = (ContextHelpGroup) userRightCheck.itemsByKey.get(key);
                break;
            }
        }
        ContextHelp contextHelp = new ContextHelp(contextHelpGroup);
        UserRightCheck tagCheck = AppContext.contextHelpModule;
        ContextHelpTag contextHelpTag = ContextHelpTag.Unbekannt;
        String tagClassName = getLocalClassName();
        Iterator tagIterator = tagCheck.itemsByIndex.keySet().iterator();
        while (true) {
            if (!tagIterator.hasNext()) {
                break;
            }
            String tagKey = (String) tagIterator.next();
            if (tagClassName.contains(tagKey)) {
                contextHelpTag = (ContextHelpTag) tagCheck.itemsByIndex.get(tagKey);
                break;
            }
        }
        contextHelp.setTags(contextHelpTag);
        return contextHelp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The merged permission list is rebuilt on each call, but only request code 125 goes on to
        // check it.
        String[] permissions = withSmsPermissions(getRequiredPermissions());
        if (requestCode != 125) {
            return;
        }
        // Still-missing permissions are requested again with code 124 when the rationale check
        // passes or when the second query finds nothing missing; otherwise the denied names are
        // shown. With nothing missing, the merged list goes to onPermissionsReady.
        String[] missing = PermissionUtil.getMissingPermissions(this, permissions);
        if (missing.length > 0) {
            String[] stillMissing = PermissionUtil.getMissingPermissions(this, missing);
            if (stillMissing.length > 0 ? PermissionUtil.shouldShowRationale(this, stillMissing) : true) {
                ActivityCompat.requestPermissions(this, missing, 124);
                return;
            }
            PermissionUtil.showDeniedPermissions(this, missing);
            return;
        }
        onPermissionsReady(permissions);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        if (data != null) {
            handleActivityResult(data.getIntExtra("requestCode", 0), resultCode, data);
        }
    }

    /**
     * Returns the date parsed from the IN_PARAM_DATE string extra when the extra exists and the
     * parsed value is not empty; otherwise returns the fallback.
     */
    public final MyDateTime parseDateExtra(MyDateTime fallback) {
        if (getIntent().hasExtra("IN_PARAM_DATE")) {
            MyDateTime parsed = new MyDateTime();
            parsed.parse(getIntent().getStringExtra("IN_PARAM_DATE"));
            if (!parsed.isEmpty()) {
                return parsed;
            }
        }
        return fallback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 124 is handled. An empty permissions array, which the system delivers when the
        // request is interrupted, is ignored.
        if (requestCode != 124) {
            return;
        }
        if (permissions.length == 0) {
            return;
        }
        // A repeated permission name keeps its last grant result.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < permissions.length; i++) {
            hashMap.put(permissions[i], Integer.valueOf(grantResults[i]));
        }
        ArrayList denied = new ArrayList();
        boolean allGranted = true;
        // Any result other than PERMISSION_GRANTED counts as denied. A single denial shows the
        // denied names and skips onPermissionsReady.
        for (String permission : (Set<String>) hashMap.keySet()) {
            if (((Integer) hashMap.get(permission)).intValue() != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                allGranted = false;
            }
        }
        if (!allGranted) {
            PermissionUtil.showDeniedPermissions(this, (String[]) denied.toArray(new String[denied.size()]));
            return;
        }
        // Passes the names exactly as the system returned them, not the merged list.
        onPermissionsReady(permissions);
    }

    /**
     * The default is an empty array, so without an override only the SMS, phone-state and optional
     * audio permissions are requested.
     */
    public String[] getRequiredPermissions() {
        return new String[0];
    }
}
