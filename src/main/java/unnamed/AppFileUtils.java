/*
 * Picks where the app keeps its files, creates its working folders there, and offers standalone
 * file helpers: zipping a list of paths, shrinking and rotating a photo into JPEG bytes, deleting
 * files or a folder's entries, taking a path's last segment, hashing bytes to MD5 hex, and opening
 * a file in a viewer app. selectStorageDirectory checks the storage state and hands the chosen
 * root to setStorageRoot, which sets the shared AppHelpers.storagePath and builds the VivendiMobil
 * folder tree. The other helpers do not read that path and can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.DatabaseUploadException;
import de.peltevia.vivendimobil5.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Declared abstract and holding only static members, so it is used without instances.
 */
public abstract class AppFileUtils
{
	/**
	 * Mode passed to Context.getDir for the internal fallback folder; MODE_PRIVATE keeps it
	 * readable by this app alone.
	 */
	public static final int DEFAULT_MODE = Context.MODE_PRIVATE;

	// Verzeichnis auf Internal Storage oder SDK Card auswaehlen
	public static boolean selectStorageDirectory(Context context)
	{
		// Assigned only on the fall-through paths; the mounted case returns directly with
		// setStorageRoot's result.
		boolean result;
		// "removed" is the value of Environment.MEDIA_REMOVED; every other state enters this
		// branch, but only "mounted" can end in a usable root.
		if (!"removed".equals(Environment.getExternalStorageState()))
		{
			Resources resources = context.getResources();
			String stateDirectory = Environment.getExternalStorageState();
			if ("mounted".equals(stateDirectory))
			{
				// SD Card verwenden
				File externalStorageDirectory = Environment.getExternalStorageDirectory();

				// Pruefen ob SD Karte der Geraete-Herstellers zur Verwendung bereit steht (z.B. bei Samsung Galaxy Note)
				File chosenDirectory = new File("/mnt/sdcard/external_sd/");
				// The alternative card path is taken only if it is a writable directory that
				// already holds a VivendiMobil folder, so a card that is merely present is not
				// chosen.
				if (chosenDirectory.exists() && chosenDirectory.isDirectory() && chosenDirectory.canWrite())
				{
					try
					{
						File createFile = new File(chosenDirectory.getPath(), "VivendiMobil");
						if (createFile.exists())
						{
							return setStorageRoot(context, chosenDirectory.getPath());
						}

					} catch (Exception e)
					{
						// trotzdem normales Storage verwenden
					}
				}

				// Also reached when the alternative-path check throws, because that catch swallows
				// the error and falls through to the primary external root.
				return setStorageRoot(context, externalStorageDirectory.getPath());
			}
			else if ("mounted_ro".equals(stateDirectory))
			{
				String error = resources.getString(R.string.error_sdcard_readonly);
			}
			else if ("shared".equals(stateDirectory))
			{
				String error = resources.getString(R.string.error_sdcard_shared);
			}
			// Read-only, shared and every other non-removed state that is not "mounted" end here
			// with false, and AppHelpers.storagePath is left unchanged.
			result = false;
		}
		else
		{
			// Internes Storage verwenden
			File chooseDirectory = context.getDir("VivendiMobil", DEFAULT_MODE);

			// getDir creates the private folder if needed; setStorageRoot then nests a further
			// VivendiMobil level inside it.
			result = setStorageRoot(context, chooseDirectory.getPath());
		}
		return result;
	}

	/**
	 * Assigns AppHelpers.storagePath and creates the app's folders below <root>/VivendiMobil
	 * (cacheDb, documents, images, logs, update). Returns false if that throws.
	 */
	public static boolean setStorageRoot(Context context, String storageRoot)
	{
		try
		{
			// Assigned before any folder is made, so the path stays set even if creation throws
			// afterwards.
			AppHelpers.storagePath = storageRoot;
			// mkdirs creates missing parents and returns false rather than throwing when it
			// cannot; that result is not checked, so true means only that no exception occurred.
			// Example: root "/storage/emulated/0" yields "/storage/emulated/0/VivendiMobil/logs".
			for (String folder : new String[]{"cacheDb", "documents", "images", "logs", "update"})
				new File(storageRoot + "/VivendiMobil/" + folder).mkdirs();
			return true;
		} catch (SecurityException e)
		{
			String error = context.getResources().getString(R.string.error);
			String message = e.getMessage();
			// The caller learns of the failure only through the false return; the detail goes to
			// the debug log.
			Log.d("qh0", "createDirectories: " + e.getMessage());
			return false;
		} catch (Exception e)
		{
			String error = context.getResources().getString(R.string.error);
			String sectionListMessage = e.getMessage();
			Log.d("qh0", "createDirectories: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Dateien in ZIP speichern
	 */
	public static boolean zipFiles(File zipFile, List files) throws DatabaseUploadException
	{
		// Declared outside the try so the finally block can close whatever an exception left open.
		FileOutputStream os = null;
		FileInputStream fis = null;
		try
		{
			os = new FileOutputStream(zipFile);
			BufferedOutputStream out = new BufferedOutputStream(os);
			ZipOutputStream zout = new ZipOutputStream(out);

			// Elements must be String paths; any other element raises ClassCastException, which is
			// caught and turned into a false return.
			Iterator<String> fileIterator = files.iterator();
			while (fileIterator.hasNext())
			{
				String path = fileIterator.next();
				File file = new File(path);
				fis = new FileInputStream(file);

				// Each entry is named by the text after the last "/", so folders are dropped;
				// "/data/x/log.txt" becomes "log.txt". Two paths ending in the same name produce a
				// duplicate entry, which ZipOutputStream rejects with a ZipException, giving
				// false.
				String filename = path.substring(path.lastIndexOf("/") + 1);
				ZipEntry ze = new ZipEntry(filename);
				zout.putNextEntry(ze);


				int len;
				byte[] buffer = new byte[1024];
				// read returns -1 at end of file, ending the loop; each chunk of up to 1024 bytes
				// is written as it is read.
				while ((len = fis.read(buffer)) >= 0)
				{
					zout.write(buffer, 0, len);
				}

				zout.closeEntry();
				fis.close();
			}

			// Closing the zip stream writes the archive's central directory; without it the file
			// cannot be opened as a zip.
			zout.close();
			os.close();
		} catch (Exception e)
		{
			e.printStackTrace();
			// Only a file that cannot be opened, the zip target or any source, escalates to
			// DatabaseUploadException; every other failure is reported as false.
			if (e instanceof FileNotFoundException)
			{
				boolean isMdm = AppHelper.hasAppSuffix();
				Context context = Global.appContext;
				int stringId = isMdm ? R.string.upload_error_filesystem_mdm : R.string.upload_error_filesystem;
				String message = context.getString(stringId);
				DatabaseUploadException ex = new DatabaseUploadException(message);
				// The recoverable flag follows the same suffix check that picked the message.
				ex.recoverable = isMdm;
				throw ex;
			}
			return false;
		} finally
		{
			// Closing a stream that is already closed has no effect, so these closes are harmless
			// after a normal run.
			try
			{
				if (fis != null)
					fis.close();
			} catch (IOException ignored)
			{
			}
			try
			{
				if (os != null)
					os.close();
			} catch (IOException ignored)
			{
			}
		}

		return true;
	}

	/**
	 * ByteArray von Foto-Datei holen und Rotation beachten.
	 */
	public static byte[] decodeAndRotateImage(final InputStream inputStream) throws IOException
	{
		// A null stream raises InvalidParameterException, an unchecked exception, before anything
		// is read.
		if (inputStream == null)
		{
			throw new InvalidParameterException("InputStream darf nicht null sein");
		}
		BufferedInputStream reusableBIS = new BufferedInputStream(inputStream);

		// The unlimited mark lets reset rewind to the first byte after each of the three passes
		// (EXIF, bounds, full decode), at the cost of buffering the whole image in memory.
		reusableBIS.mark(Integer.MAX_VALUE);

		final BitmapFactory.Options outDimens = new BitmapFactory.Options();
		outDimens.inJustDecodeBounds = true;

		int rotate = 0;

		// EXIF Tags haengen nicht am Bitmap dran, also mit ExifInterface
		try
		{
			ExifInterface exif = new ExifInterface(reusableBIS);
			// Defaults to 1 (normal) when the tag is absent; only the three pure rotations set an
			// angle, so flipped or transposed orientations stay unrotated.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			switch (orientation)
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;

				default:
					break;
			}

		} catch (Exception e)
		{
			// An unreadable EXIF block is only logged and the photo keeps rotate 0.
			e.printStackTrace();
		}
		// Rewinds so the bounds pass starts from the first byte again.
		reusableBIS.reset();

		// Maximale Bounds setzen
		final int MAX_WIDTH = 1600;
		final int MAX_HEIGHT = 1600;

		// Nur den Header decoden, damit Speicherbedarf gering bleibt
		BitmapFactory.decodeStream(reusableBIS, null, outDimens);
		reusableBIS.reset();

		int sampleSize = 1;
		// Images no larger than 1600 in both dimensions keep sampleSize 1 and are decoded at full
		// size.
		if ((outDimens.outHeight > MAX_HEIGHT) || (outDimens.outWidth > MAX_WIDTH))
		{
			// Sample-Groesse als Zweierpotenz, damit das Bild in die Bounds passt
			double ratio = (MAX_HEIGHT / (double) Math.max(outDimens.outHeight, outDimens.outWidth));
			// Example: a 4000x3000 photo gives ratio 0.4, log(0.4)/log(0.5) ≈ 1.32, ceiling 2, so
			// sampleSize 4 and a 1000x750 bitmap; a 3200-wide photo gives exactly 1, so sampleSize
			// 2 and 1600 wide.
			sampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(ratio) / Math.log(.5)));
			android.util.Log.i("WundFotoDecode", "WundFoto zu groß kleiner skalieren: " + sampleSize);
		}

		final Bitmap fotoBitmap;
		// Das Foto samplen, dann entsprechend rotieren.
		{
			BitmapFactory.Options samplingOptions = new BitmapFactory.Options();
			samplingOptions.inSampleSize = sampleSize;
			// The full decode uses the computed sample size, so fotoBitmap already has the reduced
			// width and height.
			fotoBitmap = BitmapFactory.decodeStream(reusableBIS, null, samplingOptions);
			reusableBIS.reset();
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		android.util.Log.i("WundFotoDecode", "WundFoto drehen: " + rotate);

		// Applies the rotation with filtering; a 90 or 270 degree turn swaps the sides, so
		// 1000x750 becomes 750x1000.
		Bitmap scaledBitmap = Bitmap.createBitmap(fotoBitmap, 0, 0, fotoBitmap.getWidth(),
				fotoBitmap.getHeight(), matrix, true);

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		// Always re-encoded as JPEG at quality 75, whatever the input format was.
		scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteStream);
		byte[] ret = byteStream.toByteArray();
		byteStream.close();
		// Closing the buffered wrapper also closes the caller's stream.
		reusableBIS.close();
		return ret;
	}

	public static void deleteFile(Context context, String uris)
	{
		if (uris.startsWith("file://"))
			uris = uris.replaceFirst("file://", "");
		File file = new File(uris);
		if (file.exists())
		{
			try
			{
				// The media scanner is told only after a successful delete; a failed delete
				// changes nothing and sends nothing.
				if (file.delete())
				{
					// With a null context the file is still deleted but no broadcast goes out.
					if (context != null)
					{
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						// setPackage limits delivery of the broadcast to this app's own receivers.
						mediaScanIntent.setPackage(context.getPackageName());
						mediaScanIntent.setData(Uri.fromFile(new File(uris)));
						context.sendBroadcast(mediaScanIntent);
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
				Log.d("qh0", "deleteFile: " + e.getMessage());
			}
		}
	}

	/**
	 * Deletes each direct entry of basePath through deleteFile; File.list returns null for a
	 * non-directory or on an I/O error, and then nothing is deleted. A subfolder that is not empty
	 * survives, because File.delete fails on it without throwing.
	 */
	public static boolean deleteDirectoryContents(String basePath)
	{
		boolean errorOccuredWhileDeletingFiles = false;
		if (new File(basePath).exists())
		{
			String[] fileList = new File(basePath).list();
			if (fileList != null)
			{
				for (String uris : fileList)
				{
					if (!errorOccuredWhileDeletingFiles)
						errorOccuredWhileDeletingFiles = true;
					deleteFile(Global.appContext, new File(basePath, uris).getPath());
				}
				return errorOccuredWhileDeletingFiles;
			}
		}
		return errorOccuredWhileDeletingFiles;
	}

	/**
	 * Returns the text after the last "/": "a/b.txt" gives pos 2 and "b.txt"; "dir/" gives pos 4,
	 * equal to the length, and ""; a string without "/" gives pos 0 and ""; empty input gives "".
	 */
	public static String getFileName(String uris)
	{
		String filename = "";
		if (uris.length() > 0)
		{
			int pos = uris.lastIndexOf("/");
			pos++;
			if (pos > 0 && pos <= uris.length())
				filename = uris.substring(pos);
		}
		return filename;
	}

	/**
	 * Erzeugt einen Hex-String des MD5 Hashs der uebergebenen Daten
	 */
	public static String md5Hex(byte[] data)
	{
		try
		{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(data);
			byte dataBytes[] = md5.digest();

			StringBuffer sbMd5Hash = new StringBuffer();
			for (int i = 0, l = dataBytes.length; i < l; i++)
			{
				// 0xff & widens the signed byte to 0..255, so -5 becomes 251 and "fb"; values
				// below 16 get a leading zero, so 10 becomes "0a", and the 16-byte digest always
				// gives 32 lowercase hex characters.
				String hex = Integer.toHexString(0xff & dataBytes[i]);
				while (hex.length() < 2)
					hex = "0" + hex;
				sbMd5Hash.append(hex);
			}

			return sbMd5Hash.toString();

		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			// An empty string signals that MD5 was not available.
			return "";
		}
	}

	/**
	 * Returns true once an activity start was requested, false when no viewer handles the intent
	 * (after a toast) or any other step throws.
	 */
	public static boolean openFileWithViewer(Activity activity, File fileName, int code, Integer deleteDocumentId, boolean isReadOnly)
	{
		// Datei-Typ ermitteln & korrekten Viewer suchen
		MimeTypeMap myMime = MimeTypeMap.getSingleton();

		// The extension is the text after the last "."; a name without a dot yields the whole
		// name, for which the map may return a null MIME type.
		String extension = fileName.getName().substring(fileName.getName().lastIndexOf(".") + 1);
		String mimeType = myMime.getMimeTypeFromExtension(extension);

		try
		{
			Intent myIntent = new Intent();
			myIntent.setAction(android.content.Intent.ACTION_VIEW);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			String filePath = fileName.toString();
			// Strips a leading "file:/" from the path string; a path shorter than six characters
			// throws here and the method returns false.
			if (filePath.substring(0, 6).matches("file:/"))
				filePath = filePath.substring(6);
			Context context = activity;

			final Uri uri;

			// The provider turns the file into a content URI that the viewer reads through the
			// read grant; a file outside the provider's configured paths throws
			// IllegalArgumentException, giving false.
			uri = FileProvider.getUriForFile(context,
					"de.peltevia.vivendimobil5",
					new File(filePath)
					);
			myIntent.setDataAndType(
					uri,
					mimeType);

			// spezielle bzw. eigene Viewer berücksichtigen
			PackageManager myPackMan = activity.getPackageManager();
			boolean scanAppInstalled = false;
			// The package lookup throws NameNotFoundException when the scanner app is absent,
			// leaving the flag false.
			try
			{
				myPackMan.getPackageInfo("de.peltevia.vivendi.pdfscanner.v1", 0);
				scanAppInstalled = true;
			} catch (PackageManager.NameNotFoundException e)
			{
			}
			// PDF-Dateien im PDF Scanner oeffnen, wenn dieser installiert ist
			if (scanAppInstalled && mimeType != null && mimeType.equals("application/pdf"))
			{
				// Redirects the intent explicitly to the scanner's viewer component; the content
				// URI, MIME type and grant stay in place.
				myIntent.setAction("de.peltevia.vivendi.pdfscanner.v1.PdfViewer");
				myIntent.putExtra("PARAM_DATEI_NAME", fileName.getName());
				// Read-only when the storage module forbids editing or the caller asked for it.
				myIntent.putExtra("PARAM_READ_ONLY", !AppContext.fileStorageModule.canEdit() || isReadOnly);
				// May be null; it is passed as a boxed Integer extra.
				myIntent.putExtra("PARAM_DOCUMENT_ID", deleteDocumentId);
				myIntent.setClassName("de.peltevia.vivendi.pdfscanner.v1",
						"de.peltevia.vivendi.pdfscanner.v1.PdfViewer");
			}

			// Option für synchrone über asynchrone Verarbeitung der Resultate
			if (code > 0)
			{
				// A positive code starts the viewer for a result, through BaseActivity's own
				// helper where available and the framework call otherwise; zero or a negative code
				// starts it without a result.
				if (activity instanceof BaseActivity)
					((BaseActivity) activity).startActivityWithRequestCode(code, myIntent);
				else
					activity.startActivityForResult(myIntent, code);
			} else
				activity.startActivity(myIntent);

			return true;

		} catch (ActivityNotFoundException e)
		{
			// The toast names the extension for which no viewer was found.
			Toast.makeText(activity, activity.getString(R.string.report_document_viewer_not_found, extension), Toast.LENGTH_LONG).show();
			return false;
		} catch (Exception ex)
		{
			return false;
		}
	}

}
