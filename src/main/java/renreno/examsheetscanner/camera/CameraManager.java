/*
 * Owns one back-facing camera and its preview. Callers set the preview size and callback first.
 * open binds the camera to a surface or an offscreen texture and sets NV21 and the preview size,
 * and startPreview attaches the callback and starts an AutoFocusManager. stopPreview and release
 * undo these steps. All public methods synchronize on this object, and camera is null whenever no
 * camera is held.
 */
package renreno.examsheetscanner.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {

    public CameraManager() {
        super();
        this.camera = null;
        this.previewing = false;
        this.previewCallback = null;
        this.autoFocusManager = null;
        // Default requested shorter side of the preview, in pixels, used by open unless
        // setPreviewSize is called first.
        this.previewSize = 720;
    }

    public synchronized void setOrientation() {
        if (this.camera != null)
            this.camera.setDisplayOrientation(90);
    }

    public synchronized void setPreviewSize(int size) {
        this.previewSize = size;
    }

    public synchronized void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
    }

    /**
     * Throws if a camera is already held. The first camera that reports back-facing is used, and
     * any failure after Camera.open leaves camera null again.
     */
    public synchronized void open(SurfaceHolder surfaceHolder) throws IOException {
        if(this.camera != null)
            throw new IOException("The camera has been opened!");
        boolean cameraFound = false;
        boolean nv21Opened = false;
        int num = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int id = 0;
        while(id < num) {
            Camera.getCameraInfo(id, cameraInfo);
            if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                this.camera = Camera.open(id);
                cameraFound = true;
                break;
            }
            id++;
        }
        if (!cameraFound) throw new IOException("Open the camera failed!");
        try {
            // With no holder, an offscreen SurfaceTexture is bound instead, so the camera still
            // has a preview target.
            if(surfaceHolder == null) this.camera.setPreviewTexture(new SurfaceTexture(10));
            else this.camera.setPreviewDisplay(surfaceHolder);
            nv21Opened = CameraUtil.trySetNv21Format(this.camera);
            if(!nv21Opened) {
                this.camera.release();
                this.camera = null;
                throw new IOException("Open the camera failed!The camera does not support NV21 format.");
            }
            if(!CameraUtil.trySetPreviewSize(this.camera, this.previewSize)) {
                this.camera.release();
                this.camera = null;
                throw new IOException("Open the camera failed!The Reader does not support " + Integer.toString(this.previewSize) + "p video.");
            }
        } catch (IOException | RuntimeException e) {
            // A failed bind or parameter write frees the camera too, so a later open can succeed.
            this.release();
            throw e;
        }
    }

    public synchronized void setTorch(boolean isOn) {
        // isTorchOn returns false for a null camera, so with this order of checks the method still
        // returns early when there is no camera.
        if(isOn == CameraUtil.isTorchOn(this.camera) || this.camera == null) return;
        // Autofocus is stopped and restarted around the parameter write, so the focus loop does
        // not run while the flash mode changes.
        if(this.autoFocusManager != null) this.autoFocusManager.stopFocus();
        CameraUtil.setTorch(this.camera, isOn);
        if(this.autoFocusManager != null) this.autoFocusManager.startFocus();
    }

    public synchronized void startPreview() {
        if (this.camera != null && !this.previewing) {
            this.camera.startPreview();
            this.camera.setPreviewCallback(this.previewCallback);
            // A new AutoFocusManager begins focusing as soon as it is built, so focusing runs for
            // as long as the preview does.
            this.autoFocusManager = new AutoFocusManager(this.camera);
            this.previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (this.camera != null && this.previewing) {
            // Focus is stopped before the preview, so no focus request or pending focus task is
            // left running on a stopped preview.
            if(this.autoFocusManager != null) {
                this.autoFocusManager.stopFocus();
                this.autoFocusManager = null;
            }
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.previewing = false;
        }
    }

    public synchronized void release() {
        if(this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
    }

    protected int previewSize;
    protected Camera camera;
    protected boolean previewing;
    protected Camera.PreviewCallback previewCallback;
    protected AutoFocusManager autoFocusManager;
}
