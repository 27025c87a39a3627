package de.peltevia.vivendimobil.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.peltevia.vivendimobil.sync.classes.OcrType;
import unnamed.BarcodeAnalyzer;
import unnamed.BaseActivity;
import unnamed.ModuleInstallListener;
import unnamed.OcrAnalyzerViewModel;
import unnamed.OcrTextAnalyzer;

/**
 * Camera scanner. IN_PARAM_OCR_TYPE selects what is read: codes (QR code, medication plan, drug
 * package, emergency call device) or text (bank details, cost carrier card). The first value read
 * is returned as OUT_PARAM_SCAN with RESULT_OK.
 */
public class ScannerActivity extends BaseActivity
{
	public OcrType ocrType = OcrType.QRCODE;

	public PreviewView previewView;
	public GraphicOverlay overlay;

	public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
	public ProcessCameraProvider cameraProvider;
	public Preview preview;
	public ImageAnalysis imageAnalysis;
	public OcrAnalyzerViewModel analyzer;
	public final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

	@Override
	public final String[] getRequiredPermissions()
	{
		return new String[]{Manifest.permission.CAMERA};
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Object type = getIntent().getSerializableExtra("IN_PARAM_OCR_TYPE");
		if (type instanceof OcrType)
			ocrType = (OcrType) type;

		FrameLayout root = new FrameLayout(this);
		previewView = new PreviewView(this);
		root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		overlay = new GraphicOverlay(this, null);
		root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(root);

		if (readsText())
		{
			// Text is accepted only inside a band in the middle of the picture.
			overlay.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
			{
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
				{
					float width = right - left;
					float height = bottom - top;
					overlay.rectToCheck = new RectF(width * 0.05f, height * 0.3f, width * 0.95f, height * 0.7f);
				}
			});
			analyzer = new OcrTextAnalyzer(overlay, ocrType);
		}
		else
		{
			analyzer = new BarcodeAnalyzer(overlay, ocrType, getBarcodeFormats());
			// The code scanner of Play services may still have to be downloaded.
			ModuleInstallListener listener = new ModuleInstallListener(this);
			ModuleInstall.getClient(this)
					.installModules(ModuleInstallRequest.newBuilder().addApi(BarcodeScanning.getClient()).build())
					.addOnSuccessListener(listener)
					.addOnFailureListener(listener);
		}
		analyzer.getLiveData().observe(this, value -> onScanned((String) value));

		imageAnalysis = new ImageAnalysis.Builder()
				.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
				.build();
		imageAnalysis.setAnalyzer(analysisExecutor, analyzer);
		cameraProviderFuture = ProcessCameraProvider.getInstance(this);

		requestRequiredPermissions();
	}

	public final boolean readsText()
	{
		return ocrType == OcrType.BANKVERBINDUNG || ocrType == OcrType.KOSTENTRAEGER;
	}

	public final int getBarcodeFormats()
	{
		switch (ocrType)
		{
			case QRCODE:
				return Barcode.FORMAT_QR_CODE;
			case BUNDESMEDIKATIONSPLAN:
				return Barcode.FORMAT_DATA_MATRIX;
			default:
				return Barcode.FORMAT_ALL_FORMATS;
		}
	}

	@Override
	public void onPermissionsReady(String[] permissions)
	{
		cameraProviderFuture.addListener(() -> bindCamera(CameraSelector.DEFAULT_BACK_CAMERA),
				ContextCompat.getMainExecutor(this));
	}

	/**
	 * Binds preview and analysis of the camera to this screen's lifecycle.
	 */
	public final void bindCamera(CameraSelector cameraSelector)
	{
		try
		{
			cameraProvider = cameraProviderFuture.get();
		} catch (InterruptedException | ExecutionException e)
		{
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			finishWithResult(RESULT_CANCELED, new Intent());
			return;
		}
		cameraProvider.unbindAll();
		preview = new Preview.Builder().build();
		preview.setSurfaceProvider(previewView.getSurfaceProvider());
		cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
	}

	public final void onScanned(String value)
	{
		if (value == null || isFinishing())
			return;
		Intent data = new Intent();
		data.putExtra("OUT_PARAM_SCAN", value);
		finishWithResult(RESULT_OK, data);
	}

	@Override
	public void onDestroy()
	{
		analysisExecutor.shutdown();
		super.onDestroy();
	}
}
