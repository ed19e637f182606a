/*
 * Static helpers that read, edit and write back Camera.Parameters. They choose a flash mode for
 * the torch, force the NV21 preview format and pick the preview size nearest a requested shorter
 * side. Each setter fetches the parameters, changes them and calls setParameters. The try methods
 * return a boolean saying whether the camera met the requirement.
 */
package renreno.examsheetscanner.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.Collection;
import java.util.List;

public class CameraUtil {

    /**
     * Returns the first desired mode, in the order given, that the camera lists; it returns null
     * when the list is null or nothing matches.
     */
    protected static String findFirstSupported(Collection<String> supportedModes, String... desiredModes) {
        if(supportedModes != null) {
            for(String mode : desiredModes) {
                if(supportedModes.contains(mode)) return mode;
            }
        }
        return null;
    }

    protected static void applyFlashMode(Camera.Parameters parameters, boolean isTorchOn, boolean isSceneModeOn) {
        String flashMode;
        // For the torch, continuous torch mode is preferred and plain flash-on is the fallback; if
        // neither is listed, the flash mode is left unchanged.
        if(isTorchOn) {
            flashMode = findFirstSupported(parameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
        } else {
            flashMode = findFirstSupported(parameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_OFF);
        }
        if(flashMode != null) {
            parameters.setFlashMode(flashMode);
        }
    }

    public static void setTorch(Camera camera, boolean isOn) {
        Camera.Parameters parameters = camera.getParameters();
        applyFlashMode(parameters, isOn, false);
        camera.setParameters(parameters);
    }

    public static boolean trySetNv21Format(Camera camera) {
        boolean nv21Supported = false;
        boolean succeed = false;
        if(camera != null) {
            Camera.Parameters params = camera.getParameters();
            List<Integer> formats = params.getSupportedPreviewFormats();
            // When the camera lists its formats, NV21 is set only if it is listed. With no list,
            // the format is tried anyway, and any exception is swallowed and counts as failure.
            if(formats != null) {
                for(int i = 0; i < formats.size(); i++) {
                    if(formats.get(i).intValue() == ImageFormat.NV21) {
                        nv21Supported = true;
                        break;
                    }
                }
                if (nv21Supported) {
                    params.setPreviewFormat(ImageFormat.NV21);
                    camera.setParameters(params);
                    succeed = true;
                }
            } else {
                try {
                    params.setPreviewFormat(ImageFormat.NV21);
                    camera.setParameters(params);
                    succeed = true;
                } catch(Exception ex) {}
            }
        }
        return succeed;
    }

    // Picks the supported preview size whose shorter side is closest to the requested size.
    public static boolean trySetPreviewSize(Camera camera, int size) {
        boolean succeed = false;
        if(camera != null) {
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
            // Each size's shorter side is compared with the request, and the smallest absolute
            // difference wins, with ties keeping the earlier size. For a request of 720, 1280x720
            // (difference 0) beats 1920x1080 (difference 360).
            if(sizes != null) {
                int offset = 0;
                int error = 192000;
                int nearest = -1;
                for(int i = 0; i < sizes.size(); i++) {
                    if(sizes.get(i).width < sizes.get(i).height) offset = sizes.get(i).width - size;
                    else offset = sizes.get(i).height - size;
                    if(offset < 0) offset = offset * (-1);
                    if(offset < error) {
                        error = offset;
                        nearest = i;
                    }
                }
                if(nearest >= 0) {
                    // The winner is applied only if its height is between 480 and 2160 inclusive;
                    // otherwise nothing is set and false is returned.
                    if(sizes.get(nearest).height >= 480 && sizes.get(nearest).height <= 2160) {
                        params.setPreviewSize(sizes.get(nearest).width, sizes.get(nearest).height);
                        camera.setParameters(params);
                        succeed = true;
                    }
                }
            } else {
                // With no size list, a 16:9 size is assumed from the requested height: 720 gives
                // (int)(720 * 16 / 9) = 1280, so 1280x720 is set.
                int width = (int)(size * (16.0 / 9.0));
                params.setPreviewSize(width, size);
                camera.setParameters(params);
                succeed = true;
            }
        }
        return succeed;
    }

    public static boolean isTorchOn(Camera camera) {
        boolean isOn = false;
        if (camera != null) {
            if(camera.getParameters() != null) {
                String flashMode = camera.getParameters().getFlashMode();
                if (flashMode != null) {
                    // Both flash-on and torch modes count as lit; a null camera, null parameters
                    // or a null flash mode count as off.
                    if (Camera.Parameters.FLASH_MODE_ON.equals(flashMode)) {
                        isOn = true;
                    }
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                        isOn = true;
                    }
                }
            }
        }
        return isOn;
    }
}
