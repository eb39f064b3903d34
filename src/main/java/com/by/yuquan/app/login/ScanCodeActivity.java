/*
 * Scans a code and hands its text back to the caller, as MyBindInvitationCodeActivity does for the
 * invitation code. The camera starts in onResume when the permission is held; otherwise the
 * permission is requested. After a grant the screen resumes and onResume starts the camera, while
 * a denial closes the screen with a toast. onPause stops the camera, and the first decoded result
 * finishes the screen with RESULT_OK.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a QR code with the camera (barcodescanner's ZXingScannerView) and answers its text as
 * the extra "result".
 */
public class ScanCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merge_camera_preview_view_finder);
        scannerView = new ZXingScannerView(this);
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(scannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        } else {
            // Request code 1 is not checked in the result below; any denial there closes the
            // screen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showCenter(this, "需要相机权限才能扫码");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
        finish();
    }
}
