/*
 * Start screen that probes the device with RootBeer and SafetyNet before the normal activity setup
 * runs, then builds the layout, restores its saved flags and attaches a headless LauncherFragment
 * found by tag. onResume requests the permissions from getRequiredPermissions once, and
 * onPermissionsReady hands the attached fragment to a LauncherInitTask that continues the start.
 * The started flag and the progress text survive recreation through onSaveInstanceState, so a
 * rotation neither repeats the permission request nor loses the shown progress.
 */
package de.peltevia.vivendimobil.gui;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.safetynet.SafetyNet;
import com.scottyab.rootbeer.RootBeer;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.BaseActivity2;
import unnamed.GlobalFlags;
import unnamed.HarmfulAppsCheckListener;
import unnamed.LauncherFragment;
import unnamed.LauncherInitTask;
import unnamed.MixedCallbackAdapter;
import unnamed.PathAndStringHelpers;

/**
 * Start screen: checks the device's security, requests the required permissions and then lets the
 * {@link LauncherFragment} continue the start of the app.
 */
public class LauncherActivity extends BaseActivity2
{
	/**
	 * Read by onPermissionsReady to start the init task; onCreate sets it either to the fragment
	 * the FragmentManager kept across recreation or to a new one.
	 */
	public LauncherFragment launcherFragment;
	public boolean started = false; // Permissions have already been requested.
	/**
	 * On a fresh start this comes from resources; after recreation it is restored from the saved
	 * state and written back in onSaveInstanceState.
	 */
	public String progressText = "";

	@Override
	public final String[] getRequiredPermissions()
	{
		// The list is built at call time because POST_NOTIFICATIONS exists only from API 33
		// (TIRAMISU), so older devices get four permissions and newer ones five.
		ArrayList<String> permissionList = new ArrayList<>();

		permissionList.add(Manifest.permission.RECEIVE_SMS);
		permissionList.add(Manifest.permission.READ_SMS);
		permissionList.add(Manifest.permission.READ_PHONE_STATE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
		permissionList.add(Manifest.permission.RECORD_AUDIO);

		return permissionList.toArray(new String[permissionList.size()]);
	}

	@Override
	public final void onPermissionsReady(String[] permissions)
	{
		// Null only before onCreate has attached the fragment, in which case no init task is
		// started.
		if (launcherFragment != null)
			new LauncherInitTask(launcherFragment).execute();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		// These checks run before super.onCreate, and any exception they throw is swallowed so the
		// start screen still opens.
		try
		{
			RootBeer rootBeer = new RootBeer(this);
			rootBeer.setLogging(false); // suppress warnings

			// GlobalFlags.isReady receives the root check result, and a rooted device is also
			// logged as a user action.
			GlobalFlags.isReady = rootBeer.isRooted();
			if (GlobalFlags.isReady)
				AppHelpers.logUserAction("Security: Gerät gerooted");

			SafetyNet.getClient((Context)this).enableVerifyApps();
			// The harmful apps result arrives asynchronously in HarmfulAppsCheckListener, after
			// onCreate has returned.
			SafetyNet.getClient((Context)this).listHarmfulApps().addOnCompleteListener(new HarmfulAppsCheckListener());
		}
		catch (Exception ignored)
		{
		}

		super.onCreate(savedInstanceState);

		setContentView(R.layout.launcher_activity);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new MixedCallbackAdapter(6));

		// Copyright line up to the current year.
		MyDateTime now = MyDateTime.getCurrentDateTime();
		// The year is read from MyDateTime on every creation and combined with the fixed start
		// text by concatIntString before being formatted into the resource string.
		String currentYear = getString(R.string.launcher_activity_logo_copyright, PathAndStringHelpers.concatIntString(now.Year, "1995 - "));
		((TextView)findViewById(R.id.launcher_activity_logo_copyright)).setText(currentYear);

		if (AppContext.speechRecognitionModule.isDaldaroActive())
		{
			findViewById(R.id.launcher_activity_daldaro).setVisibility(View.VISIBLE);
		}
		else
		{
			findViewById(R.id.launcher_activity_daldaro).setVisibility(View.GONE);
		}

		// A non-null bundle means recreation; restoring started keeps onResume from requesting
		// permissions a second time.
		if (savedInstanceState != null)
		{
			started = savedInstanceState.getBoolean("SAVED_STATE");
			progressText = savedInstanceState.getString("SAVED_PROGRESS");
		}
		else
		{
			progressText = getString(R.string.launcher_progress_permission_requested);
		}

		FragmentManager fm = getSupportFragmentManager();
		// The lookup by tag comes first because the FragmentManager restores the fragment after a
		// configuration change, so a new one is added only when none exists.
		launcherFragment = (LauncherFragment)fm.findFragmentByTag("LauncherFragment");
		if (launcherFragment == null)
		{
			launcherFragment = new LauncherFragment();
			fm.beginTransaction().add(launcherFragment, "LauncherFragment").commit();
		}
		// Reset on every creation, since a kept fragment would otherwise still point at the
		// destroyed activity.
		launcherFragment.activity = this;
		setTextById(R.id.launcher_activity_progress_text, progressText);
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// started is set before the request, so a resume that follows the permission dialog
		// closing does not request again.
		if (!started)
		{
			started = true;
			requestRequiredPermissions();
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		// The keys must match those read back in onCreate.
		outState.putBoolean("SAVED_STATE", started);
		outState.putString("SAVED_PROGRESS", progressText);
		super.onSaveInstanceState(outState);
	}
}
