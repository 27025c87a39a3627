package de.daldaro.sdk.samples

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.unit.dp
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI
import de.peltevia.vivendimobil5.R

class MyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Fragment is be created by the app if necessary / participates in lifecycle callbacks
        // can be either created programmatically or through xml

        var fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as SeniorCareSpeechButtonUI?
        if (fragment == null) {
            // fragment is not present in the xml we create it ourselves
            fragment = SeniorCareSpeechButtonUI()
            // The fragment is added only when none was found, so one restored by the fragment
            // manager after recreation is not added twice.
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_fragment, fragment).commit()
        }

        // Applied on both paths, whether the fragment was found or newly created.
        fragment.seniorCareButtonUIManager.setSpeechButtonBottomPadding(50.dp)
    }
}
