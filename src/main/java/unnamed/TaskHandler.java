/*
 * Serves several unrelated callers through two untyped slots, payload and extra, whose types are
 * set by the constructor used and cast without checks by each method. Built with the single-int
 * constructor, it collects SQL column definitions: the add*Column methods append to a
 * StringBuilder and a list of column names. As a task listener, mode 4 marks a chat message as
 * status 2, while other modes store a push id and forward to a wrapped listener. The remaining
 * methods cache arc geometry and group sessions, launch the assessment note chooser, save a task
 * checkbox, resync wound details and resolve vital-sign limits.
 */
package unnamed;

import android.content.Intent;
import android.graphics.RectF;
import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck;
import de.peltevia.vivendimobil.data.classes.WundeDetail;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestionSIS;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.notiz.KlientNotizen;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TaskHandler implements SegmentListener, CheckBoxListener, TaskResultListener, ActivityResultListener {
    public final int mode;
    /**
     * Its type depends on the constructor and the method used: the column-definition
     * StringBuilder, a wrapped TaskResultListener, a ChatMessage, a HashMap cache, an Assessment,
     * a NachrichtAufgabe or the 'other' Einflussfaktoren WundeDetail.
     */
    public Object payload;
    /**
     * Likewise, it holds the ArrayList of column names, a ChatFragment, a push id String, a
     * HashMap of SlotGrid, an AssessmentEditQuestionSIS, a Sitzung, a KlientNotizenAdapter or the
     * 'other' Einschraenkungen WundeDetail.
     */
    public Object extra;

    /**
     * Only this constructor prepares the column builder. Mode 11 leaves both slots null; every
     * other mode starts with an empty StringBuilder in payload and an empty ArrayList in extra.
     */
    public TaskHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            case 11:
                this.payload = null;
                this.extra = null;
                return;
            default:
                this.payload = new StringBuilder();
                this.extra = new ArrayList();
                return;
        }
    }

    /**
     * Leaves payload and extra null, which the filter and update methods read as no 'other' entry
     * found yet.
     */
    public TaskHandler(int mode, boolean z) {
        this.mode = mode;
    }

    public TaskHandler(Object payload, Serializable serializable, int mode, boolean z) {
        this.mode = mode;
        this.payload = payload;
        this.extra = serializable;
    }

    /**
     * The argument order differs from the four-argument constructor: the Serializable goes to
     * payload and the context object to extra.
     */
    public TaskHandler(int mode, Serializable serializable, Object context) {
        this.mode = mode;
        this.extra = context;
        this.payload = serializable;
    }

    public TaskHandler(HashMap hashMap, Sitzung sitzung) {
        this.mode = 5;
        // getClass() throws NullPointerException for a null sitzung, so a missing session fails
        // here instead of later in getOrLoadList.
        sitzung.getClass();
        this.payload = hashMap;
        this.extra = sitzung;
    }

    /** In mode 7, the column definitions the add*Column methods built, for createTable. */
    @Override
    public String toString() {
        return this.mode == 7 ? this.payload.toString() : super.toString();
    }

    public void addModStatusColumn() {
        addTextColumn("mod_status");
    }

    public void addExtIdColumn() {
        addIntegerColumn("ext_id");
    }

    /**
     * Appends with no separator, so it must be the first column added; the other add methods then
     * prefix ", ".
     */
    public void addIdColumn() {
        ((ArrayList) this.extra).add("_id");
        ((StringBuilder) this.payload).append("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
    }

    /**
     * Example: addIdColumn then addTextColumn("name") leaves payload as "_id INTEGER PRIMARY KEY
     * AUTOINCREMENT NOT NULL, name TEXT" and extra as [_id, name].
     */
    public void addTextColumn(String columnName) {
        StringBuilder payload = (StringBuilder) this.payload;
        if (!(TextUtils.isEmpty(payload.toString()))) {
            payload.append(", ");
        }
        ((ArrayList) this.extra).add(columnName);
        payload.append(columnName).append(" TEXT");
    }

    public void addIntegerColumn(String columnName) {
        StringBuilder payload = (StringBuilder) this.payload;
        if (!(TextUtils.isEmpty(payload.toString()))) {
            payload.append(", ");
        }
        ((ArrayList) this.extra).add(columnName);
        payload.append(columnName).append(" INTEGER");
    }

    public void appendBlobColumn(String columnName) {
        StringBuilder payload = (StringBuilder) this.payload;
        if (!(TextUtils.isEmpty(payload.toString()))) {
            payload.append(", ");
        }
        ((ArrayList) this.extra).add(columnName);
        payload.append(columnName).append(" BLOB");
    }

    @Override
    public final void onError(Throwable th) {
        // Mode 4 swallows errors; other modes forward them to the listener in payload when one is
        // set.
        switch (mode) {
            case 4:
                ignoreError(th);
                break;
            default:
                TaskResultListener taskResultListener = (TaskResultListener) this.payload;
                if (taskResultListener != null) {
                    taskResultListener.onError(th);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onProgressUpdate(SyncResult syncResult) {
        // Same dispatch as onError: dropped in mode 4, otherwise forwarded when a listener is set.
        switch (mode) {
            case 4:
                ignoreProgress(syncResult);
                break;
            default:
                TaskResultListener taskResultListener = (TaskResultListener) this.payload;
                if (taskResultListener != null) {
                    taskResultListener.onProgressUpdate(syncResult);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onSuccess(SyncResult success) {
        switch (mode) {
            case 4:
                // In mode 4, payload is the ChatMessage and extra the ChatFragment. The stored
                // copy is reloaded by externalId, set to Status 2 and saved locally; nothing
                // happens if it is no longer stored.
                ChatFragment chatFragment = (ChatFragment) this.extra;
                BaseDao syncRepository = AppServices.chatMessages;
                Integer extId = ((ChatMessage) this.payload).externalId;
                ChatMessage chatMessage = (ChatMessage) syncRepository.dao.findById(extId);
                if (chatMessage != null) {
                    chatMessage.Status = 2;
                    syncRepository.updateLocal(chatMessage);
                    // The in-memory list copy is updated and redrawn only while the fragment is
                    // attached and its list view and adapter exist.
                    if (chatFragment.isAdded() && chatFragment.getListView() != null && chatFragment.messageAdapter != null) {
                        ChatMessage chatMessage2 = (ChatMessage) chatFragment.messageAdapter.items.find(chatMessage.externalId);
                        if (chatMessage2 != null) {
                            chatMessage2.Status = 2;
                            chatFragment.messageAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            default:
                // A non-null result stores the String in extra as the GooglePushId option; the
                // wrapped listener is notified whether or not the result was null.
                if (success != null) {
                    AppServices.deviceConfigRepository.setOptionText(DeviceConfig.GooglePushId, (String) this.extra);
                }
                TaskResultListener taskResultListener = (TaskResultListener) this.payload;
                if (taskResultListener != null) {
                    taskResultListener.onSuccess(success);
                    break;
                }
                break;
        }
    }

    private final void ignoreProgress(SyncResult syncResult) {
    }

    private final void ignoreError(Throwable th) {
    }

    /**
     * Returns the SlotGrid that buildArcSegment stored under this index, or null when it stored
     * nothing for it.
     */
    public SlotGrid getSegment(int i) {
        return (SlotGrid) ((HashMap) this.extra).get(i);
    }

    /**
     * Lazily creates one ArcPathBuilder per index, with a fresh center and oval and segments set
     * to the index, and caches it in the payload map.
     */
    public ArcPathBuilder getOrCreateCellInfo(int i) {
        HashMap hashMap = (HashMap) this.payload;
        ArcPathBuilder arcPathBuilder = (ArcPathBuilder) hashMap.get(i);
        if (arcPathBuilder == null) {
            arcPathBuilder = new ArcPathBuilder();
            arcPathBuilder.center = new FloatPoint();
            arcPathBuilder.oval = new RectF();
            arcPathBuilder.segments = i;
            hashMap.put(i, arcPathBuilder);
        }
        return arcPathBuilder;
    }

    @Override
    public void onUpdate(int type, int maxLength, String initialText) {
        // The assessment's externalId is saved under SAVED_QUESTION_ID before the note chooser
        // starts. The chooser is read-only when the survey is closed, warns at 1024 characters and
        // answers with result code 3001.
        AppServices.settingsRepository.setValue("SAVED_QUESTION_ID", ((Assessment) this.payload).externalId);
        AssessmentEditQuestionSIS dialogFragment = (AssessmentEditQuestionSIS) this.extra;
        BaseActivity activity = (BaseActivity) dialogFragment.getActivity();
        Intent intent = new Intent(activity, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TEXT", initialText);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_KLIENT_ID", dialogFragment.state.klientId);
        intent.putExtra("IN_PARAM_HEADER", ((Assessment) this.payload).Name);
        intent.putExtra("IN_PARAM_READONLY", dialogFragment.state.isSurveyClosed());
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        intent.putExtra("IN_PARAM_WARNING_LENGTH", 1024);
        intent.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
        dialogFragment.startActivityForCode(3001, intent);
    }

    /**
     * Caches group sessions per session id in the payload map. On a miss they come from
     * SitzungDao.autoCreateGroupSessions with the date of the Sitzung in extra. A null result is
     * cached but still counts as a miss next time.
     */
    public ArrayList getOrLoadList(int sessionId) {
        HashMap hashMap = (HashMap) this.payload;
        ArrayList arrayList = (ArrayList) hashMap.get(sessionId);
        if (arrayList == null) {
            SitzungDao sitzungRepository = AppServices.sitzungRepository;
            Integer sessionIdInt = sessionId;
            MyDateTime sessionDate = ((Sitzung) this.extra).Datum;
            sitzungRepository.getClass();
            ArrayList autoCreateGroupSessions = SitzungDao.autoCreateGroupSessions(sessionIdInt, sessionDate);
            hashMap.put(sessionId, autoCreateGroupSessions);
            return autoCreateGroupSessions;
        }
        return arrayList;
    }


    @Override
    public void onCheckChanged(MyCheckBox checkBox, boolean checked) {
        // Marks the task done or undone from the checkbox, flags it modified and saves it. It then
        // restores the list state on the KlientNotizen screen, which must be the adapter's
        // context.
        NachrichtAufgabe tag = (NachrichtAufgabe) this.payload;
        tag.Erledigt = checked;
        tag.setModified();
        AufgabeDao aufgabeDao = AppServices.aufgabeDao;
        aufgabeDao.getClass();
        aufgabeDao.saveAufgabe(tag, true);
        KlientNotizenAdapter klientNotizenAdapter = (KlientNotizenAdapter) this.extra;
        ((KlientNotizen) klientNotizenAdapter.getContext()).restoreListState();
    }

    /**
     * Returns a new FloatPoint, and the passed point is only read.
     */
    public static FloatPoint reflectPointAcrossAxis(float img, FloatPoint viewHeight) {
        FloatPoint viewWidth = new FloatPoint();
        float viewGroup = viewHeight.y;
        float abs = viewHeight.x - img;
        float viewContainer = viewGroup - viewGroup;
        if (((float) Math.sqrt((abs * abs) + (viewContainer * viewContainer))) < 0) {
            abs = -1.0f;
        } else {
            abs = 1.0f;
        }
        // Each coordinate comes from VectorPathOps.scaleAndOffset with the axis value, the point's
        // coordinate, the factor and the axis value again; for y, the axis value is the point's
        // own y.
        viewWidth.x = VectorPathOps.scaleAndOffset(img, viewHeight.x, abs, img);
        viewWidth.y = VectorPathOps.scaleAndOffset(viewGroup, viewHeight.y, abs, viewGroup);
        return viewWidth;
    }

    /**
     * Splits off the 'other' influence factor. The first one found is kept in payload if payload
     * is still null, later ones are dropped, and all remaining details are returned in their
     * original order.
     */
    public ArrayList filterEinflussfaktoren(List sonstige) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = sonstige.iterator();

        while(iterator.hasNext()) {
            WundeDetail wundeDetail = (WundeDetail) iterator.next();
            if (WundeDetail.IsSonstigeEinflussfaktoren(wundeDetail)) {
                if (this.payload == null) {
                    this.payload = wundeDetail;
                }
            } else {
                arrayList.add(wundeDetail);
            }
        }

        return arrayList;
    }

    /**
     * Rebuilds the list from l.getItems(). Plain details are resynced with the selected art ids,
     * then the 'other' entry is re-added, either created from sonstigeText or updated with it and
     * flagged 1. With null or empty text it is left out of the list passed to setItems.
     */
    public void updateEinflussfaktoren(ItemListSource l, ArrayList einflussfaktoren, String sonstigeText, Integer einflussfaktorenIdent) {
        ArrayList einflussfaktorenNew = filterEinflussfaktoren(l.getItems());
        // einflussfaktoren holds Integer art ids, since syncWundeDetails casts each element to
        // Integer.
        syncWundeDetails(einflussfaktoren, einflussfaktorenNew);
        if (sonstigeText != null && !sonstigeText.isEmpty()) {
            if (this.payload == null) {
                this.payload = WundeDetail.GetSonstigeEinflussfaktoren(sonstigeText, einflussfaktorenIdent);
            } else {
                ((WundeDetail) this.payload).sValue = sonstigeText;
                ((WundeDetail) this.payload).ModFlag = 1;
            }

            einflussfaktorenNew.add((WundeDetail) this.payload);
        }

        l.setItems(einflussfaktorenNew);
    }

    /**
     * Mirror of filterEinflussfaktoren for restrictions, keeping the first 'other' entry in extra
     * instead of payload.
     */
    public ArrayList filterEinschraenkungen(List einschraenkungAggr) {
        ArrayList einschraenkungen = new ArrayList();
        Iterator iterator = einschraenkungAggr.iterator();

        while(iterator.hasNext()) {
            WundeDetail einschraenkung = (WundeDetail) iterator.next();
            if (WundeDetail.IsSonstigeEinschraenkungen(einschraenkung)) {
                if (this.extra == null) {
                    this.extra = einschraenkung;
                }
            } else {
                einschraenkungen.add(einschraenkung);
            }
        }

        return einschraenkungen;
    }

    /**
     * Same steps as updateEinflussfaktoren, but reading getSelected, writing setSelected and
     * keeping the 'other' entry in extra.
     */
    public void updateEinschraenkungen(ItemListSource l, ArrayList einschraenkungen, String sonstigeText, Integer einschraenkungenIdent) {
        ArrayList einschraenkungenNew = filterEinschraenkungen(l.getSelected());
        syncWundeDetails(einschraenkungen, einschraenkungenNew);
        if (sonstigeText != null && !sonstigeText.isEmpty()) {
            if (this.extra == null) {
                this.extra = WundeDetail.GetSonstigeEinschraenkungen(sonstigeText, einschraenkungenIdent);
            } else {
                ((WundeDetail) this.extra).sValue = sonstigeText;
                ((WundeDetail) this.extra).ModFlag = 1;
            }

            einschraenkungenNew.add((WundeDetail) this.extra);
        }

        l.setSelected(einschraenkungenNew);
    }

    /**
     * Matches ids to details by position. Every existing detail is first flagged 3; then the i-th
     * id overwrites the i-th detail with flag 1, or is appended as a new detail with flag 2.
     * Example: with three details and source [5, 9], details 0 and 1 get 5 and 9 with flag 1, and
     * detail 2 keeps flag 3. With one detail and source [5, 9, 7], one detail is updated and two
     * are appended.
     */
    public static void syncWundeDetails(List source, ArrayList target) {
        Iterator targetIterator = target.iterator();

        while(targetIterator.hasNext()) {
            WundeDetail wundeDetail = (WundeDetail) targetIterator.next();
            wundeDetail.ModFlag = 3;
        }

        int i = 0;

        Integer artId;
        for(Iterator sourceIterator = source.iterator(); sourceIterator.hasNext(); ++i) {
            artId = (Integer) sourceIterator.next();
            if (i < target.size()) {
                ((WundeDetail) target.get(i)).iValue = artId;
                ((WundeDetail) target.get(i)).ModFlag = 1;
            } else {
                WundeDetail wundeDetail = new WundeDetail();
                wundeDetail.iValue = artId;
                wundeDetail.ModFlag = 2;
                target.add(wundeDetail);
            }
        }
    }

    /**
     * Needs bottomSlots[0], bottomSlots[1], selected and topSlots[2] to be set. From them it fills
     * leftSlots, rightSlots, topSlots[0] and topSlots[1] in the grid's own arrays, using
     * mirrorHandle and reflectPointAcrossAxis around img.
     */
    public static void fillBezierControlPoints(float img, SlotGrid slotGrid) {
        FloatPoint[] leftSlots = slotGrid.leftSlots;
        FloatPoint[] bottomSlots = slotGrid.bottomSlots;
        FloatPoint leftHandle = new FloatPoint();
        ShapeMorphView.mirrorHandle(bottomSlots[1], slotGrid.selected, leftHandle);
        leftSlots[0] = leftHandle;
        leftSlots[1] = reflectPointAcrossAxis(img, leftSlots[0]);
        leftSlots[2] = reflectPointAcrossAxis(img, slotGrid.selected);
        FloatPoint[] rightSlots = slotGrid.rightSlots;
        rightSlots[0] = reflectPointAcrossAxis(img, bottomSlots[1]);
        rightSlots[1] = reflectPointAcrossAxis(img, bottomSlots[0]);
        FloatPoint[] topHandle = slotGrid.topSlots;
        rightSlots[2] = reflectPointAcrossAxis(img, topHandle[2]);
        FloatPoint topMid = new FloatPoint();
        ShapeMorphView.mirrorHandle(bottomSlots[0], topHandle[2], topMid);
        topHandle[1] = topMid;
        topHandle[0] = reflectPointAcrossAxis(img, topMid);
    }

    // Swaps the y values of both points, mirroring each across the given axis.
    public static void mirrorHandlePair(float img, FloatPoint bemerkung, FloatPoint bemerkung2) {
        // Example: axis 10, first y 4 and second y 13; the first y becomes 7 and the second 16.
        float f = img - bemerkung.y;
        bemerkung.y = img - (bemerkung2.y - img);
        bemerkung2.y = img + f;
    }

    /**
     * vitalwertId picks the shape, and the SlotGrid is stored in the extra map under arcIx, where
     * getSegment reads it. Cases 0 and 2 keep references to the caller's points inside the grid,
     * and case 2 also changes those points.
     */
    public void buildArcSegment(FloatPoint mantelPosition, FloatPoint temperaturanstiegGrad, FloatPoint mantelPosition2, FloatPoint edge, FloatPoint img, int vitalwertId, int arcIx, float midRadius, float startAngle, float arcDegrees) {
        HashMap segments = (HashMap) this.extra;
        float centerX;
        SlotGrid slotGrid;
        switch (vitalwertId) {
            case 0: {
                centerX = mantelPosition.x;
                slotGrid = new SlotGrid();
                slotGrid.selected = edge;
                slotGrid.topSlots[2] = img;
                FloatPoint[] bottomSlots = slotGrid.bottomSlots;
                bottomSlots[0] = mantelPosition2;
                bottomSlots[1] = temperaturanstiegGrad;
                bottomSlots[2] = edge;
                fillBezierControlPoints(centerX, slotGrid);
                segments.put(arcIx, slotGrid);
            }
            // Case 0 has no break but falls into the empty case 1/default and stops there; id 1
            // and unknown ids store nothing.
            case 1:
            default:
                break;
            case 2: {
                // Exchanges x between temperaturanstiegGrad and mantelPosition2 and between edge
                // and img, and mirrors their y around the center's y. It then builds the grid as
                // in case 0 from the changed points.
                centerX = mantelPosition.x;
                float centerY = mantelPosition.y;
                float tmp = temperaturanstiegGrad.x;
                temperaturanstiegGrad.x = mantelPosition2.x;
                mantelPosition2.x = tmp;
                tmp = edge.x;
                edge.x = img.x;
                img.x = tmp;
                mirrorHandlePair(centerY, edge, img);
                mirrorHandlePair(centerY, temperaturanstiegGrad, mantelPosition2);
                SlotGrid slotGrid2 = new SlotGrid();
                slotGrid2.selected = edge;
                slotGrid2.topSlots[2] = img;
                FloatPoint[] bottomSlots = slotGrid2.bottomSlots;
                bottomSlots[0] = mantelPosition2;
                bottomSlots[1] = temperaturanstiegGrad;
                bottomSlots[2] = edge;
                fillBezierControlPoints(centerX, slotGrid2);
                segments.put(arcIx, slotGrid2);
                break;
            }
            case 3: {
                // Builds its own points. arcCenter comes from offsetPoint on mantelPosition at
                // startAngle − 180 with arcDegrees / 2, and the bottom pair at startAngle − 270
                // and − 90 with midRadius. The selected/top pair is placed the same way around a
                // center moved arcDegrees / 6 along startAngle.
                centerX = mantelPosition.x;
                float centerY = mantelPosition.y;
                float angle = startAngle - 180;
                FloatPoint arcCenter = ShapeMorphView.offsetPoint(mantelPosition, ShapeMorphView.normalizeAngle(angle), arcDegrees / 2);
                SlotGrid slotGrid3 = new SlotGrid();
                float f3 = startAngle - 270;
                FloatPoint midMid = ShapeMorphView.offsetPoint(arcCenter, ShapeMorphView.normalizeAngle(f3), midRadius);
                FloatPoint[] bottomSlots = slotGrid3.bottomSlots;
                bottomSlots[0] = midMid;
                float f4 = startAngle - 90;
                midMid = ShapeMorphView.offsetPoint(arcCenter, ShapeMorphView.normalizeAngle(f4), midRadius);
                bottomSlots[1] = midMid;
                FloatPoint innerCenter = ShapeMorphView.offsetPoint(arcCenter, startAngle, arcDegrees / 6);
                midMid = ShapeMorphView.offsetPoint(innerCenter, ShapeMorphView.normalizeAngle(f4), midRadius);
                slotGrid3.selected = midMid;
                midMid = ShapeMorphView.offsetPoint(innerCenter, ShapeMorphView.normalizeAngle(f3), midRadius);
                FloatPoint[] topSlots = slotGrid3.topSlots;
                topSlots[2] = midMid;
                bottomSlots[2] = slotGrid3.selected;
                // From here the steps repeat fillBezierControlPoints around centerX.
                FloatPoint handle = new FloatPoint();
                ShapeMorphView.mirrorHandle(bottomSlots[1], bottomSlots[2], handle);
                FloatPoint[] leftSlots = slotGrid3.leftSlots;
                leftSlots[0] = handle;
                leftSlots[1] = reflectPointAcrossAxis(centerX, leftSlots[0]);
                leftSlots[2] = reflectPointAcrossAxis(centerX, slotGrid3.selected);
                handle = reflectPointAcrossAxis(centerX, bottomSlots[1]);
                FloatPoint[] rightSlots = slotGrid3.rightSlots;
                rightSlots[0] = handle;
                rightSlots[1] = reflectPointAcrossAxis(centerX, bottomSlots[0]);
                rightSlots[2] = reflectPointAcrossAxis(centerX, topSlots[2]);
                FloatPoint pointA = new FloatPoint();
                ShapeMorphView.mirrorHandle(bottomSlots[0], topSlots[2], pointA);
                topSlots[1] = pointA;
                pointA = reflectPointAcrossAxis(centerX, pointA);
                topSlots[0] = pointA;
                // Then three pairs exchange x and are mirrored in y around centerY: leftSlots[1]
                // with topSlots[0], leftSlots[2] with rightSlots[2], and rightSlots[0] with
                // rightSlots[1].
                float tmp = leftSlots[1].x;
                leftSlots[1].x = pointA.x;
                pointA.x = tmp;
                mirrorHandlePair(centerY, leftSlots[1], pointA);
                pointA = leftSlots[2];
                FloatPoint pointB = rightSlots[2];
                tmp = pointA.x;
                pointA.x = pointB.x;
                pointB.x = tmp;
                mirrorHandlePair(centerY, pointA, pointB);
                pointA = rightSlots[0];
                pointB = rightSlots[1];
                tmp = pointA.x;
                pointA.x = pointB.x;
                pointB.x = tmp;
                mirrorHandlePair(centerY, pointA, pointB);
                segments.put(arcIx, slotGrid3);
            }
        }

    }

    /**
     * Chooses the limit set for a vital-sign check and applies its warn limits. With a client, a
     * vital-sign type and limits present, the first limit is the starting choice. Gender, age and
     * generic matches are then tried in that order, and each match replaces the choice and
     * reapplies the warn limits, so the last match wins. Unknown gender and age 0 are passed as
     * null.
     */
    public static VitalwertArtGrenzwert resolveGrenzwert(VitalwertArtGrenzwertCheck check) {
        VitalwertArtGrenzwertCheck checkItem = check;
        if (check.klient != null && check.vitalwertArt != null && check.grenzwerte.size() > 0) {
            Integer geschlechtId = check.klient.getGeschlecht() != GeschlechtEnum.Unbekannt ? Integer.valueOf(check.klient.getGeschlecht().Id) : null;
            Integer alter = check.klient.getAlter(MyDateTime.getCurrentDateTime()) != 0 ? Integer.valueOf(check.klient.getAlter(MyDateTime.getCurrentDateTime())) : null;
            checkItem.grenzwert = checkItem.grenzwerte.size() > 0 ? checkItem.grenzwerte.get(0) : null;
            AppServices.vitalwertArtRepository.getClass();
            VitalwertArtRepository.applyWarnLimits(check);
            VitalwertArtGrenzwert grenzwert = VitalwertArtRepository.findGenderGrenzwert(checkItem.vitalwertId, geschlechtId, checkItem.grenzwerte, checkItem.einheit);
            if (grenzwert != null) {
                checkItem.grenzwert = grenzwert;
            }

            if (grenzwert != null) {
                VitalwertArtRepository.applyWarnLimits(checkItem);
            }

            grenzwert = VitalwertArtRepository.findAgeGrenzwert(checkItem.vitalwertId, alter, checkItem.grenzwerte, checkItem.einheit);
            if (grenzwert != null) {
                checkItem.grenzwert = grenzwert;
            }

            if (grenzwert != null) {
                VitalwertArtRepository.applyWarnLimits(checkItem);
            }

            grenzwert = VitalwertArtRepository.findGenericGrenzwert(checkItem.vitalwertId, checkItem.grenzwerte, checkItem.einheit);
            if (grenzwert != null) {
                checkItem.grenzwert = grenzwert;
            }

            if (grenzwert != null) {
                VitalwertArtRepository.applyWarnLimits(checkItem);
            }
        }

        // Falls back to the first client-specific limit only when nothing is chosen, including
        // when the checks above were skipped and the check had no limit before.
        if (checkItem.grenzwert == null && checkItem.grenzwerte_kient.size() > 0) {
            checkItem.grenzwert = checkItem.grenzwerte_kient.get(0);
            AppServices.vitalwertArtRepository.getClass();
            VitalwertArtRepository.applyWarnLimits(checkItem);
        }

        return checkItem.grenzwert;
    }
}
