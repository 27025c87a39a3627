/*
 * Runs ML Kit's Latin text recognizer on camera frames and, when a result arrives, redraws the
 * recognized text blocks on the GraphicOverlay. For KOSTENTRAEGER it scans blocks inside the
 * overlay's check rectangle for a ten-character code starting with a letter or, failing that, a
 * nine-digit code, each accepted only if its check digit matches, and posts both joined by a
 * semicolon once one of each has been found. BANKVERBINDUNG posts any IBAN found in a block; other
 * types only outline every block. Found codes, their graphics and a hold counter live in fields,
 * so results carry over between frames.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import de.peltevia.vivendimobil.common.GraphicOverlay;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.gui.KlientKostentraeger;
import de.peltevia.vivendimobil.sync.classes.OcrType;

public final class OcrTextAnalyzer extends OcrAnalyzerViewModel implements OnSuccessListener, OnFailureListener {
    /**
     * Last accepted ten-character code; this class only ever replaces it with a found code and
     * never clears it.
     */
    public String firstValue = "";
    /**
     * Graphic of the block that last gave a ten-character code, redrawn whenever a later block
     * yields a code.
     */
    public TextBlockOverlayGraphic firstBlock = null;
    public TextBlockOverlayGraphic secondBlock = null;
    /**
     * Last accepted code of any length other than ten, kept the same way as firstValue.
     */
    public String secondValue = "";
    /**
     * Shared hold counter for both values: starts at 0, is set to 5 when a value is stored and is
     * decremented once per block that yields a code, not once per frame.
     */
    public int holdFrames;

    public OcrTextAnalyzer(GraphicOverlay overlay, OcrType type) {
        super(overlay, type);
        // The inherited detector field holds the recognizer, and analyze casts it back to
        // TextRecognizer.
        detector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    /**
     * Recognition runs only when currentImage is non-null after the superclass has handled the
     * frame; it works on the inherited inputImage asynchronously and reports back to this object
     * through onSuccess or onFailure.
     */
    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        super.analyze(imageProxy);
        if(currentImage != null) {
            //Process the image
            ((TextRecognizer) detector).process(inputImage)
                    .addOnSuccessListener(this)
                    .addOnFailureListener(this);
        }
    }

    /**
     * On failure the frame is closed and the overlay keeps whatever it last drew.
     */
    @Override
    public void onFailure(@NonNull Exception e) {
        imageProxy.close();
    }

    @Override
    public void onSuccess(Object object) {
        Text textBlocks = (Text) object;
        // The frame is closed before drawing because the recognized Text already holds everything
        // needed.
        imageProxy.close();

        GraphicOverlay graphicOverlay = this.overlay;
        // Remove the graphics of the previous frame
        synchronized (graphicOverlay.drawLock) {
            // Old graphics are cleared while holding the overlay's drawLock, and the invalidate
            // below shows the cleared state even if this frame adds nothing.
            graphicOverlay.drawables.clear();
        }
        graphicOverlay.postInvalidate();
        TextBlockOverlayGraphic textGraphic;
        switch (ocrType) {
            case KOSTENTRAEGER:
                for(Text.TextBlock textBlock: textBlocks.getTextBlocks()) {
                    textGraphic = new TextBlockOverlayGraphic(graphicOverlay, textBlock);
                    // Without a check rectangle every block counts as inside.
                    boolean isWithinRect = true;
                    if (graphicOverlay.getRectToCheck() != null) {
                        isWithinRect = graphicOverlay.getRectToCheck().contains(textGraphic.bounds);
                    }

                    if (isWithinRect) {
                        String textToCheck = textBlock.getText();
                        String ik = "";
                        int pos = KlientKostentraeger.DEFAULT_MODE;

                        // Ten characters starting with a letter; scanning stops at the first part of another length
                        String maskedIk1 = "";
                        // Block text is split at line breaks and hyphens, and the parts are tested
                        // in order.
                        String[] splitTextToCheck = textToCheck.split("\n|-");
                        for (String splitTestToCheck: splitTextToCheck) {
                            String testToCheckWithoutWhiteSpace = splitTestToCheck.replace(" ", "");
                            if (testToCheckWithoutWhiteSpace.length() != 10) {
                                break;
                            }
                            String testToCheckWithoutWhiteSpaceMasked = testToCheckWithoutWhiteSpace;
                            // A zero in first place could never pass the letter test below, so it
                            // is read as the letter O.
                            if (testToCheckWithoutWhiteSpaceMasked.charAt(0) == '0') {
                                testToCheckWithoutWhiteSpaceMasked = testToCheckWithoutWhiteSpaceMasked.replaceFirst("0", "O");
                            }
                            String candidate = KlientKostentraeger.maskTail(1, testToCheckWithoutWhiteSpaceMasked);
                            String ikWithoutWhiteSpaces = candidate.replaceAll(" ", "");
                            if (!TextUtils.isEmpty(ikWithoutWhiteSpaces)) {
                                // A candidate qualifies only if its first character is not a digit
                                // and all the others are.
                                boolean isFirstValueNumber = Character.isDigit(ikWithoutWhiteSpaces.charAt(0));
                                boolean isRestNumeric = true;
                                for (int i = 1; i < ikWithoutWhiteSpaces.length(); i++) {
                                    if (!Character.isDigit(ikWithoutWhiteSpaces.charAt(i))) {
                                        isRestNumeric = false;
                                    }
                                }

                                if (!isFirstValueNumber && isRestNumeric) {
                                    // The leading letter is replaced by its two-digit alphabet position
                                    String ikWithLetter = ikWithoutWhiteSpaces.toUpperCase();
                                    // Alphabet position example: A gives 1, written 01, and K
                                    // gives 11; a first character outside A to Z gives 0, written
                                    // 00. Since all other characters are digits, replace only
                                    // touches the first one.
                                    int value = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(ikWithLetter.charAt(0)) + 1;
                                    String s = value < 10 ? "0" : "";
                                    String replaced = ikWithLetter.replace(String.valueOf(ikWithLetter.charAt(0)), s + value);
                                    // Check digit: digits at odd positions are doubled and their digit sums added
                                    int sum = 0;
                                    // Worked example: if the candidate reads A123456780 it becomes
                                    // 01123456780; its first ten digits 0,1,1,2,3,4,5,6,7,8 give
                                    // 0+1+3+5+7 = 16 at even positions and digit sums 2+4+8+3+7 =
                                    // 24 for the doubled odd ones, total 40, so the last digit
                                    // must be 0, and it is.
                                    for (int i = 0; i < replaced.length() - 1; i++) {
                                        int c = replaced.charAt(i) - '0';
                                        if ((i % 2) == 1) {
                                            c = c * 2;
                                            int sum2 = 0;
                                            while (c != 0) {
                                                sum2 = sum2 + (c % 10);
                                                c = c / 10;
                                            }
                                            sum += sum2;
                                        } else {
                                            sum += c;
                                        }
                                    }
                                    int c = replaced.charAt(replaced.length() - 1) - '0';
                                    // On a match the masked candidate, not the converted digit
                                    // string, is kept and the scan of this block stops.
                                    if (sum % 10 == c) {
                                        maskedIk1 = candidate;
                                        break;
                                    }
                                }
                            }
                        }

                        // Nine digits; scanning stops at the first part of another length
                        String maskedIk0 = "";
                        // The nine-digit search runs only when no letter code was found in this
                        // block.
                        if (TextUtils.isEmpty(maskedIk1)) {
                            String[] splitTextToCheck0 = textToCheck.split("\n|-");
                            for (String splitTestToCheck0: splitTextToCheck0) {
                                String digitsOnly = splitTestToCheck0.replace(" ", "");
                                // Spaces and every character other than digits and dots are
                                // removed before the length test.
                                digitsOnly = digitsOnly.replaceAll("[^0-9.]", "");

                                if (digitsOnly.length() > 9) {
                                    digitsOnly = digitsOnly.substring(0, 10);
                                }

                                if (digitsOnly.length() != 9) {
                                    break;
                                }
                                String candidate = KlientKostentraeger.maskTail(0, digitsOnly);
                                // The check covers only the text after the first two characters,
                                // with its last digit as check digit.
                                String ikToCheck = candidate.substring(2);

                                // Check digit: digits at even positions are doubled and their digit sums added
                                int sum = 0;
                                // Worked example: if the candidate reads 121234561 the checked
                                // part is 1234561; the doubled even-position digits 1,3,5 give
                                // 2+6+1 = 9, the odd ones 2+4+6 = 12, total 21, so the last digit
                                // must be 1, and it is.
                                for (int i = 0; i < ikToCheck.length() - 1; i++) {
                                    int c = ikToCheck.charAt(i) - '0';
                                    if ((i % 2) == 0) {
                                        c = c * 2;
                                        int sum2 = 0;
                                        while (c != 0) {
                                            sum2 = sum2 + (c % 10);
                                            c = c / 10;
                                        }
                                        sum += sum2;
                                    } else {
                                        sum += c;
                                    }
                                }
                                int c = ikToCheck.charAt(ikToCheck.length() - 1) - '0';
                                if (sum % 10 == c) {
                                    maskedIk0 = candidate;
                                    break;
                                }
                            }
                        }
                        // A letter code takes precedence; with neither found, ik stays empty and
                        // the block draws nothing.
                        ik = TextUtils.isEmpty(maskedIk1) ? maskedIk0 : maskedIk1;

                        if (!TextUtils.isEmpty(ik)) {
                            GraphicOverlay graphicOverlay2 = graphicOverlay;
                            pos = KlientKostentraeger.DEFAULT_MODE;
                            // A found value is kept for a few frames while the other one is searched
                            int maxDrawTimePerImage = 5;
                            // Ten-character codes fill the first slot, codes of every other length
                            // the second.
                            if (ik.length() == 10) {
                                // While the counter is above zero an already held value is kept
                                // and only its graphic moves to the new block; filling an empty
                                // slot restarts the counter at 5. At zero a new find replaces the
                                // held value.
                                if (holdFrames > 0) {
                                    if (firstValue.isEmpty()) {
                                        firstValue = ik;
                                        firstBlock = textGraphic;
                                        holdFrames = maxDrawTimePerImage;
                                    } else {
                                        firstBlock = textGraphic;
                                    }
                                } else {
                                    firstValue = ik;
                                    firstBlock = textGraphic;
                                    holdFrames = maxDrawTimePerImage;
                                }
                            } else {
                                if (holdFrames > 0) {
                                    if (secondValue.isEmpty()) {
                                        secondValue = ik;
                                        secondBlock = textGraphic;
                                        holdFrames = maxDrawTimePerImage;
                                    } else {
                                        secondBlock = textGraphic;
                                    }
                                } else {
                                    secondValue = ik;
                                    secondBlock = textGraphic;
                                    holdFrames = maxDrawTimePerImage;
                                }
                            }

                            // Both held graphics are added again because the overlay was cleared
                            // at the start of this call; a graphic kept from an earlier frame is
                            // drawn even if its block is no longer seen.
                            if (firstBlock != null) {
                                graphicOverlay2.addDrawable(firstBlock);
                            }
                            if (secondBlock != null) {
                                graphicOverlay2.addDrawable(secondBlock);
                            }
                            if (!TextUtils.isEmpty(firstValue) && !TextUtils.isEmpty(secondValue)) {
                                // postValue may be called from any thread; the value is first and
                                // second code joined by a semicolon, and it is posted again for
                                // every later block that yields a code.
                                getLiveData().postValue(firstValue + ";" + secondValue);
                            }
                            // The guard keeps the counter from going below zero.
                            if (holdFrames > 0) {
                                holdFrames -= 1;
                            }
                        }
                    }
                }
                break;
            case BANKVERBINDUNG:
                for (Text.TextBlock textBlock: textBlocks.getTextBlocks()) {
                    // Each block with an extracted IBAN is outlined and posted, so several
                    // matching blocks in one frame post several values in turn.
                    ScaledOverlayRect mq2 = new TextBlockOverlayGraphic(graphicOverlay, textBlock);
                    boolean isWithinRect = true;
                    if (graphicOverlay.getRectToCheck() != null) {
                        isWithinRect = graphicOverlay.getRectToCheck().contains(mq2.bounds);
                    }
                    if (isWithinRect) {
                        String extractedIBAN = KlientBankverbindung.extractIBAN(textBlock.getText());
                        if (!extractedIBAN.isEmpty()) {
                            graphicOverlay.addDrawable(mq2);
                            getLiveData().postValue(extractedIBAN);
                        }
                    }
                }
                break;
            default:
                // No rectangle test here: every block is outlined.
                for (Text.TextBlock textBlock: textBlocks.getTextBlocks()) {
                    textGraphic = new TextBlockOverlayGraphic(graphicOverlay, textBlock);
                    graphicOverlay.addDrawable(textGraphic);
                }
                break;
        }
        // This second invalidate shows the graphics added during this call.
        graphicOverlay.postInvalidate();
    }
}
