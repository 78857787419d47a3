/*
 * Throttles taps using one static timestamp shared by both methods. Every call stores its own
 * time, even a rejected one, so taps repeated under 500 ms apart keep being refused until a long
 * enough pause.
 */
package unnamed;

public class ClickGuard
{

	private static final int MIN_CLICK_INTERVAL_MS = 500;
	private static long lastClickTime;

	/**
	 * 判断是否可以点击,并弹出toast提示
	 *
	 * @return true:可以点击, false:不能操作
	 */
	public static boolean allowClickWithToast()
	{
		boolean flag = false;
		long currentClickTime = System.currentTimeMillis();
		if ((currentClickTime - lastClickTime) >= MIN_CLICK_INTERVAL_MS)
		{
			flag = true;
		} else
		{
			ToastUtils.show("操作过于频繁，请稍后再试！");
		}
		lastClickTime = currentClickTime;
		return flag;
	}

	/**
	 * 判断是否可以点击
	 */
	public static boolean allowClick()
	{
		boolean flag = false;
		long currentClickTime = System.currentTimeMillis();
		if ((currentClickTime - lastClickTime) >= MIN_CLICK_INTERVAL_MS)
		{
			flag = true;
		}
		lastClickTime = currentClickTime;
		return flag;
	}

}
