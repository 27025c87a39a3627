/*
 * One class answers three callback interfaces by holding an object, a boolean and a second object,
 * which each interface method casts to the types its target call needs. kind steers only get; then
 * and onNavigationItemSelected ignore it, so the caller must fill the fields with the types the
 * interface in use expects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.net.finger.FingerClient;

public final class MultiTypeCallback implements Continuation, IOSupplier, NavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final Object value;
    public final boolean text;
    public final Object changedFlags;

    /**
     * Sets kind 0 and stores the Context, Intent and flag in the slots that then casts them from.
     */
    public MultiTypeCallback(Context context, Intent intent, boolean flag) {
        this.kind = 0;
        this.value = context;
        this.changedFlags = intent;
        this.text = flag;
    }

    public MultiTypeCallback(Object object, boolean flag, Object other, int kind) {
        this.kind = kind;
        this.value = object;
        this.text = flag;
        this.changedFlags = other;
    }

    @Override
    public Object get() throws IOException {
        // kind 1 takes the File, boolean and String[] path; every other kind casts the fields to
        // FingerClient, boolean and String.
        switch (this.kind) {
            case 1:
                return FileUtils.a((File)this.value, this.text, (String[])this.changedFlags);
        }
        return FingerClient.a((FingerClient)this.value, this.text, (String)this.changedFlags);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.c((NavController)this.value, this.text, (NavigationView)this.changedFlags, menuItem);
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.a((Context)this.value, (Intent)this.changedFlags, this.text, task);
    }
}
