/*
 * Asks for external storage read and write permissions through AndPermission. A grant does nothing
 * here, and a denial only shows a toast, so callers have to check the permission themselves to
 * learn the result.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import java.util.List;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Action;

public class StoragePermissions {

	/*--- 存储空间权限 ---*/
	public static final int REQUEST_STORAGE_CODE = 101;

	public static void requestStoragePermission(Context mContext, String mHint) {
		// start() launches the request and returns before the user answers. The two actions run
		// later with the permissions concerned.
		AndPermission
				.with(mContext)
				.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				// 成功
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> list) {
					}
				})
				// 失败
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> list) {
						ToastUtils.show("保存图片需要读写内存卡权限，请设置允许");

					}
				}).start();

	}
}
