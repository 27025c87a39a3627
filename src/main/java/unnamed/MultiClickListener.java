/*
 * Click listener whose action is picked by kind, working on two constructor-supplied objects whose
 * types depend on that kind. Kinds 0 and 1 copy the hour and minute from a MaterialTimePicker onto
 * the current date-time. Kind 2 appends a user message to a wound photo chat and sends the whole
 * conversation for text analysis. Kind 3 opens the client measure list, kind 4 forwards to a
 * wrapped listener, and kind 5 routes a dashboard menu action. The default shows a tooltip dialog
 * for a wound category.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.timepicker.MaterialTimePicker;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NavigationMenuItem;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.sync.classes.LlmGenericRequestMessage;
import de.peltevia.vivendimobil.sync.classes.PostWoundAnalysis;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MultiClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
        default:
            WundVerlaufEintragFragment addwoundfragment = (WundVerlaufEintragFragment)first;
            FieldHolder fieldholder = (FieldHolder)second;
            // The field holder's selectedIndex serves as the GlobalInit id, and the click does
            // nothing if no entry is found. Otherwise a non-cancelable dialog shows InitCont as
            // the title and the wound-data tooltip detail as the message, and only the OK button
            // closes it.
            GlobalInit globalinit = (GlobalInit)AppServices.categoryFilter.dao.findById(Integer.valueOf(fieldholder.selectedIndex));
            if (globalinit != null)
            {
                (new AlertDialog.Builder((BaseActivity)addwoundfragment.getActivity())).setCancelable(false).setTitle(globalinit.InitCont).setMessage(globalinit.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_TOOLTIP)).setNegativeButton(R.string.ok, null).create().show();
                return;
            }
            break;

        case 0: // '\0'
            MaterialTimePicker materialtimepicker = (MaterialTimePicker)first;
            LabelTimePicker labeltimepicker = (LabelTimePicker)second;
            // Starts from now and replaces only Hour and Minute, so the date and any other fields
            // come from the current time. For example, picking 14:30 at 09:12 yields today at
            // 14:30.
            MyDateTime mydatetime = MyDateTime.getCurrentDateTime();
            mydatetime.Hour = materialtimepicker.getHour();
            mydatetime.Minute = materialtimepicker.getMinute();
            labeltimepicker.setTime(mydatetime);
            return;

        case 1: // '\001'
            MaterialTimePicker materialtimepicker1 = (MaterialTimePicker)first;
            MyDateTime mydatetime1 = (MyDateTime)second;
            MyDateTime mydatetime2 = MyDateTime.getCurrentDateTime();
            mydatetime2.Hour = materialtimepicker1.getHour();
            mydatetime2.Minute = materialtimepicker1.getMinute();
            // Unlike kind 0, the result goes through setTime to the MyDateTime passed as second
            // rather than to a control.
            mydatetime1.setTime(mydatetime2);
            return;

        case 2: // '\002'
            AnalysisStepFragment analysisstepfragment = (AnalysisStepFragment)first;
            String s = (String)second;
            WoundPhotoViewModel livedataholder = analysisstepfragment.viewModel;
            // Calling getClass() on the view model and the task queue acts as a null check,
            // throwing NullPointerException early if either is missing.
            livedataholder.getClass();
            MutableLiveData mutablelivedata = livedataholder.listLiveData;
            // Blank or whitespace-only input sends nothing. Otherwise the original, untrimmed text
            // becomes the message.
            if (!s.trim().isEmpty())
            {
                WoundAnalysisChatMessage chatmessage2 = new WoundAnalysisChatMessage("user", s);
                List list = (List)mutablelivedata.getValue();
                if (list == null)
                {
                    list = new ArrayList();
                }
                // A new list holding the old entries plus the message is set as the LiveData
                // value, so observers receive a fresh list. A null current value counts as empty.
                ArrayList arraylist = new ArrayList(list);
                arraylist.add(chatmessage2);
                mutablelivedata.setValue(arraylist);
                // The loading flag is raised before the request is started.
                livedataholder.loadingFlag.setValue(Boolean.valueOf(true));
                LeistungsDatum wounddto = livedataholder.woundLiveData.getValue();
                QuestionAnswerSet questionanswerset = livedataholder.photosLiveData.getValue();
                ArrayList arraylist1 = WoundPhotoViewModel.encodePhotos(wounddto);
                Integer integer;
                // Without a question-answer set, the filter map is built from null.
                if (questionanswerset != null)
                {
                    integer = questionanswerset.lowerBound;
                } else
                {
                    integer = null;
                }
                livedataholder.taskQueue.getClass();
                LinkedHashMap linkedhashmap = TaskCallbackHandler.buildFilterMap(integer);
                ArrayList arraylist2 = new ArrayList();
                Iterator iterator = arraylist.iterator();
                while (iterator.hasNext()) 
                {
                    WoundAnalysisChatMessage chatmessage3 = (WoundAnalysisChatMessage)iterator.next();
                    if (chatmessage3 != null)
                    {
                        int k;
                        // Roles map to request codes: "user" becomes 1 and every other role
                        // becomes 2. Null entries are skipped, and the full history, including the
                        // new message, goes with each request.
                        if ("user".equals(chatmessage3.role))
                        {
                            k = 1;
                        } else
                        {
                            k = 2;
                        }
                        arraylist2.add(new LlmGenericRequestMessage(k, chatmessage3.text));
                    }
                }
                // The request bundles the filter map, the encoded photos and the converted
                // messages. SyncTask4 runs it and reports to a WoundAnalysisChatCallback that
                // holds the view model and the new message.
                PostWoundAnalysis postwoundanalysis = PostWoundAnalysis.textAnalysis(linkedhashmap, arraylist1, arraylist2);
                (new SyncTask4(postwoundanalysis)).resumeWith(new WoundAnalysisChatCallback(livedataholder, chatmessage2));
                return;
            }
            break;

        case 3: // '\003'
            KlientInfoChip klientinfochip = (KlientInfoChip)first;
            BaseActivity baseactivity = (BaseActivity)second;
            Integer integer1 = klientinfochip.contextId;
            // Without a contextId the click is ignored. Otherwise the id is stored under
            // CURRENT_KLIENTEN_AKTE before the list is started.
            if (integer1 != null)
            {
                AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", integer1);
                KlientMassnahmeListe.start(baseactivity);
                return;
            }
            break;

        case 4: // '\004'
            LabelHeader labelheader = (LabelHeader)first;
            android.view.View.OnClickListener onclicklistener = (android.view.View.OnClickListener)second;
            int i = LabelHeader.DEFAULT_VALUE;
            // The wrapped listener receives the LabelHeader itself as the clicked view, not the
            // view passed to this method. With no listener, the click does nothing.
            if (onclicklistener != null)
            {
                onclicklistener.onClick(labelheader);
                return;
            }
            break;

        case 5: // '\005'
            MainFrmDashboard mainfrmdashboard = (MainFrmDashboard)first;
            NavigationMenuItem navigationmenuitem = (NavigationMenuItem)second;
            int j = MainFrmDashboard.INITIAL_VALUE;
            // The menu item's ActionId decides what the dashboard opens.
            mainfrmdashboard.onViewClicked(navigationmenuitem.ActionId);
            return;

        case 6: // '\006'
            // library case: com.google.android.material.snackbar (Snackbar)
            throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    public MultiClickListener(Object obj, Object obj1, int i)
    {
        // first and second are stored untyped and each kind casts them, so a mismatched pair fails
        // only when clicked.
        kind = i;
        first = obj;
        second = obj1;
    }

    public final int kind;
    public final Object first;
    public final Object second;
}
