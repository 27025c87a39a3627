/*
 * Runs one of several actions on a target object, chosen by an integer code; both are fixed at
 * construction, and run takes no input. Code 2 treats the target as the wound data edit fragment:
 * it checks the width and length pickers and fills the area picker with their product. Code 3
 * starts a sync for the client of the current wound in a wound list. Code 4 tells the wound
 * stepper activity to mark its completed steps. Every other code throws
 * UnsupportedOperationException.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.wunddoku.WunddatenListe;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class DispatchRunnable4
    implements Runnable
{

    /**
     * The target is kept as Object and cast inside run. A target whose type does not match its
     * code fails there with ClassCastException.
     */
    public DispatchRunnable4(Object obj, int i)
    {
        target=obj;
        kind=i;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
        case 0:
            // library case: androidx.window.area (WindowAreaControllerImpl)
            throw new UnsupportedOperationException("unreachable: library case");
        case 1:
            // library case: com.google.android.datatransport.runtime.scheduling.jobscheduling (WorkInitializer)
            throw new UnsupportedOperationException("unreachable: library case");
        case 2:
            WunddatenEditFragment wunddatenEditFragment = (WunddatenEditFragment) target;
            // Both emptiness flags are read before either error is set. So when both fields are
            // empty, each one gets its own required-field message in the same run.
            boolean breiteEmpty = wunddatenEditFragment.breitePicker.getText().isEmpty();
            boolean laengeEmpty = wunddatenEditFragment.laengePicker.getText().isEmpty();
            if(breiteEmpty) 
            	wunddatenEditFragment.breitePicker.setErrorText(wunddatenEditFragment.getString(R.string.error_pflichtfeld, wunddatenEditFragment.breitePicker.getLabelText()));
            if(laengeEmpty)
                wunddatenEditFragment.laengePicker.setErrorText(wunddatenEditFragment.getString(R.string.error_pflichtfeld, wunddatenEditFragment.laengePicker.getLabelText()));
            String result="";
            // The area is computed only when both fields have text; otherwise the area picker
            // keeps whatever it showed before.
            if(!breiteEmpty&&!laengeEmpty) 
            {
            	DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
            	// With BigDecimal parsing turned on, parse returns a BigDecimal. The code then
            	// converts it through double and BigDecimal.valueOf, so the scale follows the
            	// shortest text form of the double; for example, 2 becomes 2.0 with scale 1.
            	nf.setParseBigDecimal(true);
            	
            	if((wunddatenEditFragment.laengePicker.getText().length()==0)||(wunddatenEditFragment.breitePicker.getText().length()==0))
            		break;
                // area = length * width, written without grouping separators
                try 
                {
                    // Parsing and formatting both use the German locale, and the area keeps
                    // every fraction digit of the product, so 1,25 × 1,25 shows as 1,5625.
                    BigDecimal breite = BigDecimal.valueOf(nf.parse(wunddatenEditFragment.breitePicker.getText()).doubleValue());	
                    BigDecimal laenge = BigDecimal.valueOf(nf.parse(wunddatenEditFragment.laengePicker.getText()).doubleValue());	
                    BigDecimal flaeche = laenge.multiply(breite);
                    NumberFormat noKommaFormat =NumberFormat.getNumberInstance(Locale.GERMAN);
                    noKommaFormat.setGroupingUsed(false);
                    // The limit on fraction digits is the product's scale, and trailing zeros are
                    // not shown. For example, 2 × 3 gives 6.00 with scale 2 and is formatted as 6.
                    // Math.max keeps the limit at zero when a very large value produces a negative
                    // scale, as 1.0E10 does.
                    noKommaFormat.setMaximumFractionDigits(Math.max(0, flaeche.scale()));
                    result = noKommaFormat.format(flaeche);
                }
                catch (ParseException e) 
                {
                    // DecimalFormat.parse throws only when no number can be read from the start of
                    // the text. In that case result stays empty, and the area picker is cleared
                    // below.
                    e.printStackTrace();
                }
                wunddatenEditFragment.flaechePicker.setText(result);
            }
            break;

        case 3:
            WunddatenListe wunddatenListe = (WunddatenListe) target;
            Integer[] param = new Integer[1];
            // The sync request carries a single Integer: the client id of the wound currently
            // shown in the list. It is sent together with the list itself, code 3002 and the
            // IN_PARAM_CLOSE_ON_SUCCESS key.
            param[0] = wunddatenListe.currentWunde.KlientId;
            SyncHelper.startSync(wunddatenListe, 3002, "IN_PARAM_CLOSE_ON_SUCCESS", new TypedDataRequest(param));
            break;
        case 4:
            WundeStepperActivity stepper = (WundeStepperActivity) target;
            stepper.markCompletedSteps();
            break;
        case 5:
            // library case: io.sentry.android.core.anr (AnrProfilingIntegration)
            throw new UnsupportedOperationException("unreachable: library case");
        case 6:
            // library case: io.sentry.android.core.internal.modules (AssetsModulesLoader)
            throw new UnsupportedOperationException("unreachable: library case");
        case 7:
            // library case: io.sentry.android.replay (ReplayIntegration)
            throw new UnsupportedOperationException("unreachable: library case");
        case 8:
            // library case: io.sentry.android.replay (RootViewsSpy)
            throw new UnsupportedOperationException("unreachable: library case");
        case 9:
            // library case: io.sentry.android.replay.screenshot (PixelCopyStrategy)
            throw new UnsupportedOperationException("unreachable: library case");
        case 10:
            // library case: io.sentry.logger (LoggerBatchProcessor)
            throw new UnsupportedOperationException("unreachable: library case");
        // Any code above 10 or below 0 ends up here and throws, like the other unsupported codes.
        default:
            // library case: io.sentry.metrics (MetricsBatchProcessor)
            throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    public final Object target;
    public final int kind;

       
}
