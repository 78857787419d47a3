/*
 * Static helpers that turn date-time strings, millisecond timestamps, counts and money amounts
 * into display text, parse numbers and booleans with fallback values, trim or abbreviate strings,
 * encode bitmaps as Base64 and count how many ids in a fresh list were absent from an earlier one.
 * parseDateTime is the shared entry for "yyyy-MM-dd HH:mm:ss" text and feeds formatFriendlyTime
 * and isToday. The two ThreadLocal formatters give each calling thread its own SimpleDateFormat.
 * Several parsers catch their failures and return null, zero, false or an empty string. The
 * getFlow and label methods instead let a NumberFormatException escape. Besides the formatters no
 * state is kept, so calls may come in any order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.HotRecomentBean;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.model.UserCardBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 日期、金额辅助类
 */
public class AppUtils {
	/**
	 * Shared by formatMoney: at most nine integer digits and exactly two fraction digits, so 3.5
	 * prints as "3.50"; grouping follows the default locale.
	 */
	private static final NumberFormat numberFormat = NumberFormat.getNumberInstance();
	static {
		numberFormat.setMaximumIntegerDigits(9);
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setMinimumFractionDigits(2);
	}

	/**
	 * initialValue runs on the first get() in each thread, so every thread parses with its own
	 * instance of this pattern.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return createFormat();
		}
		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	/**
	 * Date-only pattern; its output strings are compared to decide whether two instants fall on
	 * the same calendar day.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return createFormat();
		}
		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * Returns null when val does not fit the full pattern, for example a date with no time part.
	 */
	public static Date parseDateTime(String val) {
		Date date = null;
		try {
			date = dateTimeFormat.get().parse(val);
		} catch (ParseException e) {
			// do nothing
		}
		return date;
	}

	/**
	 * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为"x分钟前"、"昨天"等友好显示
	 */
	public static String formatFriendlyTime(String time) {
		// Unparseable input yields "Unknown" instead of an exception.
		Date date = parseDateTime(time);
		String result;
		if (date == null) {
			result = "Unknown";
		} else {
			Calendar now = Calendar.getInstance();
			// Equal date-only strings mean the same calendar day in the default zone, so only
			// hours or minutes are shown.
			if (dateFormat.get().format(now.getTime()).equals(dateFormat.get().format(date))) {
				// Integer division truncates: 3,599,999 ms gives 0 hours and switches to minutes,
				// and 90 minutes gives "1小时前".
				int hours = (int) ((now.getTimeInMillis() - date.getTime()) / 3600000L);
				result = hours == 0
						? Math.max((now.getTimeInMillis() - date.getTime()) / 60000L, 1L) + "分钟前"
						: hours + "小时前";
			} else {
				// Day numbers here are counted in the default time zone; a days value of 0 falls
				// back to minutes or hours.
				long dayOfDate = (date.getTime() + now.getTimeZone().getOffset(date.getTime())) / 86400000L;
				int days = (int) ((now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis()))
						/ 86400000L - dayOfDate);
				if (days == 0) {
					int hours = (int) ((now.getTimeInMillis() - date.getTime()) / 3600000L);
					result = hours == 0
							? Math.max((now.getTimeInMillis() - date.getTime()) / 60000L, 1L) + "分钟前"
							: hours + "小时前";
				} else {
					// Day 1 gives "昨天", day 2 "前天", 3 to 10 "N天前" (5 gives "5天前"), above 10 the
					// date-only text; a negative count, from a future time, gives "".
					result = days == 1 ? "昨天"
							: days == 2 ? "前天"
							: days > 2 && days <= 10 ? days + "天前" : days > 10 ? dateFormat.get().format(date) : "";
				}
			}
		}
		return result;
	}

	/**
	 * False when the text does not parse; otherwise compares the date-only strings of now and the
	 * parsed value.
	 */
	public static boolean isToday(String time) {
		Date date = parseDateTime(time);
		Date now = new Date();
		return date != null && dateFormat.get().format(now).equals(dateFormat.get().format(date));
	}

	/**
	 * null、空串或只含空白字符时返回 true
	 */
	public static boolean isBlank(String str) {
		// Only space, tab, CR and LF count as blank here; another control character such as a form
		// feed makes the result false, whereas isNullOrBlank trims it away.
		if (str != null && !"".equals(str)) {
			for (int i = 0; i < str.length(); i++) {
				char ch = str.charAt(i);
				if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	public static String urlDecode(String str) {
		// The one-argument URLDecoder.decode uses the platform default charset.
		return URLDecoder.decode(str);
	}

	public static String urlEncode(String str) {
		try {
			// Spaces become "+", so "a b" becomes "a+b"; if encoding throws, the input comes back
			// unchanged.
			str = URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			// do nothing
		}
		return str;
	}

	public static boolean isEmpty(Object o) {
		// Judged on toString(), so "  " is not empty but any object whose text is "" is.
		return o == null || o.toString().length() == 0;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	/**
	 * 去掉时间中的 "00:00:00",或末尾的秒 ":00"
	 */
	public static String trimZeroTime(String time) {
		if (time != null) {
			// The match must start after index 0, and replaceAll removes every "00:00:00", leaving
			// any space before it in place.
			if (time.indexOf("00:00:00") > 0) {
				time = time.replaceAll("00:00:00", "");
			} else if (time.indexOf(":00") == 16) {
				time = time.substring(0, 16);
			}
		}
		return time;
	}

	public static boolean isHttpUrl(Object o) {
		return o != null && o.toString().toLowerCase().startsWith("http://");
	}

	/**
	 * 按 GBK 字节长度截断字符串,超出时追加 "..."
	 */
	public static String truncateByBytes(String str, int byteLength) {
		// null stays null and an empty string is returned before byteLength is checked.
		if (str == null) {
			str = null;
		} else if (str.length() != 0) {
			// Zero is accepted; only negative lengths throw.
			if (byteLength < 0) {
				throw new IllegalArgumentException("Parameter byteLength must be great than 0");
			}
			char[] chars = str.toCharArray();
			int length;
			try {
				// The full GBK byte length decides whether cutting is needed; if GBK is
				// unsupported, length becomes 0 and the string is returned whole.
				length = str.getBytes("gbk").length;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				length = 0;
			}
			if (length > byteLength) {
				int byteCount = 0;
				int charCount = 0;
				// Stops as soon as byteCount reaches byteLength, so the count can overshoot by one
				// when the last char taken is a two-byte one.
				while (byteCount < byteLength && charCount < chars.length) {
					// 非 Latin-1 字符按两个字节计算
					byteCount = chars[charCount] > '\u00ff' ? byteCount + 2 : byteCount + 1;
					charCount++;
				}
				// That overshoot drops the last char: "中中中" with byteLength 3 counts 2 then 4 and
				// yields "中..."; "a中文" counts 1 then 3 and yields "a中...".
				int end = byteCount > byteLength ? charCount - 1 : charCount;
				str = new String(chars, 0, end) + "...";
			}
		}
		return str;
	}

	/**
	 * 去掉最后一个 "@" 及其后的内容
	 */
	public static String removeAtSuffix(String str) {
		// null or empty returns null; text without "@" is unchanged; "a@b@c" becomes "a@b".
		if (str != null && str.length() != 0) {
			if (str.lastIndexOf("@") != -1) {
				str = str.substring(0, str.lastIndexOf("@"));
			}
		} else {
			str = null;
		}
		return str;
	}

	/**
	 * 将毫秒时间戳字符串转为友好显示
	 */
	public static String formatTimestampFriendly(String timestamp) {
		// null or "" gives ""; text with any non-digit is returned unchanged; digit strings too
		// large for a long throw inside the try and give "".
		try {
			if (timestamp != null && !"".equals(timestamp)) {
				if (isNumeric(timestamp)) {
					timestamp = formatElapsedTime(Long.valueOf(Long.parseLong(timestamp)));
				}
			} else {
				timestamp = "";
			}
		} catch (Exception e) {
			timestamp = "";
		}
		return timestamp;
	}

	private static boolean isNumeric(String str) {
		// The empty case is rejected before the regex because "[0-9]*" matches ""; signs and
		// decimals such as "-5" or "1.5" fail.
		return str != null && !"".equals(str) ? Pattern.compile("[0-9]*").matcher(str).matches() : false;
	}

	private static String formatElapsedTime(Long time) {
		String result;
		// Values under 10000 ms give "".
		if (time < 10000L) {
			result = "";
		} else {
			// A time in the future makes hours negative, which takes the minutes branch and shows
			// "1分钟前"; under 24 hours shows whole hours, under 48 "昨天", beyond that the short date.
			float hours = (System.currentTimeMillis() - time) / 3600F / 1000F;
			// Whole minutes elapsed, at least 1; e.g. 30 s shows as "1分钟前".
			result = hours < 1.0F ? Math.max((int) (hours * 60.0F), 1) + "分钟前"
					: hours < 24.0F ? (int) hours + "小时前" : hours < 48.0F ? "昨天" : formatShortDate(time.longValue());
		}
		return result;
	}

	private static String formatShortDate(long time) {
		// "yyyy-M-d" has no zero padding; a new formatter is built on each call.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
		String result = "";
		try {
			result = format.format(Long.valueOf(time));
		} catch (Exception e) {
			// do nothing
		}
		return result;
	}

	/**
	 * 长度超过 9 时只保留首尾各 3 个字符,中间用 "..." 代替
	 */
	public static String abbreviateMiddle(String str) {
		String result = null;
		// Ten or more chars keep three at each end: "abcdefghij" becomes "abc...hij"; nine or
		// fewer, or null, come back as given.
		if (str != null && str.length() > 9) {
			result = str.substring(0, 3) + "..." + str.substring(str.length() - 3, str.length());
		}
		return result != null ? result : str;
	}

	/*
         * <p>Converts a <code>String</code> to a <code>int</code>, returning
         * the default value if the conversion fails.</p>
         *
         * @param str  the string to convert, may be null
         * @param defaultValue the default value
         * @return the int represented by the string, or the default if conversion fails
         */
	public static int parseIntOrDefault(final String str, final int defaultValue) {
		try {
			// Any failure, including null or surrounding spaces as in " 12", returns defaultValue.
			return Integer.parseInt(str);
		} catch (Exception nfe) {
			return defaultValue;
		}
	}

	public static int toInt(Object o) {
            // Works through toString(), so Integer 5 and "5" give 5 while Double 5.0 becomes
            // "5.0", fails to parse and gives 0.
            return o != null ? AppUtils.parseIntOrDefault(o.toString(), 0) : 0;
	}

	public static long parseLong(String val) {
		long value = 0l;
		try {
			// null or non-numeric text leaves the value at 0.
			value = Long.parseLong(val);
		} catch (Exception e) {
			// do nothing
		}
		return value;
	}

	public static boolean parseBoolean(String val) {
		boolean value = false;
		try {
			// True only for "true" in any letter case; null yields false.
			value = Boolean.parseBoolean(val);
		} catch (Exception e) {
			// do nothing
		}
		return value;
	}

	public static String joinStrings(List<String> stringList, String sep) {
		StringBuilder builder = new StringBuilder();
		// Separator goes only between elements, so an empty list gives "" and a single element
		// gives itself; a null element appears as "null".
		for (int i = 0; i < stringList.size(); i++) {
			builder.append(stringList.get(i));
			if (i + 1 != stringList.size()) {
				builder.append(sep);
			}
		}
		return builder.toString();
	}

	public static String joinIntegers(List<Integer> intList, String sep) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < intList.size(); i++) {
			// Same joining rule as joinStrings, with each Integer appended through its text form.
			builder.append(intList.get(i));
			if (i + 1 != intList.size()) {
				builder.append(sep);
			}
		}
		return builder.toString();
	}

	/**
	 * 格式化给定的金额为 &yen;xxx.xx 格式
	 */
	@Deprecated
	public static String formatMoney(double money) {
		// Uses the shared two-decimal formatter, so 3.5 becomes "¥3.50".
		return "¥" + numberFormat.format(money);
	}

	public static String formatDateTime(Date date) {
		// Builds a fresh formatter per call, unlike the per-thread ones above.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/**
	 * 从<pre>InputStream</pre>读取<pre>String</pre>
	 */
	public static String readStream(InputStream input) {
		// Reads with the default charset and drops line terminators, so "a\nb" becomes "ab"; the
		// stream is closed in finally, and an IOException returns the text read so far.
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		String line;
		StringBuilder stringBuilder = new StringBuilder();
		try {
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stringBuilder.toString();
	}

	public static String getFlowType(String balance, String freezeBalance) {
		String result = "";
		// freezeBalance below balance means "支出", otherwise including equal values "收入";
		// non-numeric input throws NumberFormatException.
		double balanceD = Double.parseDouble(balance);
		double freezeBalanceD = Double.parseDouble(freezeBalance);
		if (freezeBalanceD < balanceD) {
			result = "支出";
		} else {
			result = "收入";
		}
		return result;
	}

	public static String getConsumeLabel(String balance, String freezeBalance) {
		String result = "";
		double balanceD = Double.parseDouble(balance);
		double freezeBalanceD = Double.parseDouble(freezeBalance);
		// Same comparison as getFlowType and getFlowSign, so balance 5 with freezeBalance 3 gives
		// "支出", "使用消费" and "- " together.
		if (freezeBalanceD < balanceD) {
			result = "使用消费";
		} else {
			result = "消费赠券";
		}
		return result;
	}

	public static String getFlowSign(String balance, String freezeBalance) {
		String result = "";
		double balanceD = Double.parseDouble(balance);
		double freezeBalanceD = Double.parseDouble(freezeBalance);
		// A leading sign with a trailing space, meant to sit before an amount.
		if (freezeBalanceD < balanceD) {
			result = "- ";
		} else {
			result = "+ ";
		}
		return result;
	}

	public static boolean isNullOrBlank(String param) {
		// trim() strips every char up to U+0020, a wider set than isBlank accepts.
		return param == null || param.trim().length() == 0;
	}

	public static Bitmap getBitmapFromUri(Context context, Uri uri) {
		Bitmap bitmap;
		try {
			// Any failure prints its trace and returns null.
			bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}
	
	/**
	 * bitmap转Base64
	 */
	@SuppressLint("NewApi")
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			// A null bitmap yields a null result.
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();

				// 参数1:指定图片格式,jpg、png格式
				// 参数2:指定图片质量,0-100
				// 参数3:保存图片的输出流
				bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

				baos.flush();
				baos.close();

				// The bytes are a JPEG at quality 30; Base64.DEFAULT wraps the encoded text with
				// line breaks.
				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * With an empty old list the whole new size is returned; otherwise each new id missing from
	 * the old ids counts, duplicates included: old [1,2] and new [2,3,3] give 2. contains scans
	 * linearly, so time grows with both sizes, and the elapsed nanoseconds go to stdout.
	 */
	public static int countNewPageItems(List<HotPageModel.RowsData> oldList, List<HotPageModel.RowsData> newList){
		long st = System.nanoTime();
		List<Integer> result = new ArrayList<>();
		List<Integer> oldIntIds = new ArrayList<>();
		List<Integer> newIntIds = new ArrayList<>();
		if(oldList.size() == 0){
			return newList.size();
		}else{
			for(HotPageModel.RowsData old:oldList){
				oldIntIds.add(old.getId());
			}
			for(HotPageModel.RowsData news:newList){
				newIntIds.add(news.getId());
			}
		}
		for(Integer news:newIntIds){
			if(!oldIntIds.contains(news)){
				result.add(news);
			}
		}
		long et = System.nanoTime();
		System.out.println("getDiffrent total times " + (et - st));
		return result.size();
	}
	/**
	 * Same counting as countNewPageItems, with each id taken from the row's getObj().
	 */
	public static int countNewRecommendItems(List<HotRecomentBean.DataBean.RowsBean> oldList, List<HotRecomentBean.DataBean.RowsBean> newList, boolean rm){
		long st = System.nanoTime();
		List<Integer> result = new ArrayList<>();
		List<Integer> oldIntIds = new ArrayList<>();
		List<Integer> newIntIds = new ArrayList<>();
		if(oldList.size() == 0){
			return newList.size();
		}else{
			for(HotRecomentBean.DataBean.RowsBean old:oldList){
				oldIntIds.add(old.getObj().getId());
			}
			for(HotRecomentBean.DataBean.RowsBean news:newList){
				newIntIds.add(news.getObj().getId());
			}
		}
		for(Integer news:newIntIds){
			if(!oldIntIds.contains(news)){
				result.add(news);
			}
		}
		long et = System.nanoTime();
		System.out.println("getDiffrent total times " + (et - st));
		return result.size();
	}
	/**
	 * Same counting keyed on ProductBean.getId().
	 */
	public static int countNewProducts(List<ProductBean> oldList,List<ProductBean> newList){
		long st = System.nanoTime();
		List<Integer> result = new ArrayList<>();
		List<Integer> oldIntIds = new ArrayList<>();
		List<Integer> newIntIds = new ArrayList<>();
		if(oldList.size() == 0){
			return newList.size();
		}else{
			for(ProductBean old:oldList){
				oldIntIds.add(old.getId());
			}
			for(ProductBean news:newList){
				newIntIds.add(news.getId());
			}
		}
		for(Integer news:newIntIds){
			if(!oldIntIds.contains(news)){
				result.add(news);
			}
		}
		long et = System.nanoTime();
		System.out.println("getDiffrent total times " + (et - st));
		return result.size();
	}

	/**
	 * Same counting keyed on getUser_id().
	 */
	public static int countNewUserCards(List<UserCardBean> oldList,List<UserCardBean> newList){
		long st = System.nanoTime();
		List<Integer> result = new ArrayList<>();
		List<Integer> oldIntIds = new ArrayList<>();
		List<Integer> newIntIds = new ArrayList<>();
		if(oldList.size() == 0){
			return newList.size();
		}else{
			for(UserCardBean old:oldList){
				oldIntIds.add(old.getUser_id());
			}
			for(UserCardBean news:newList){
				newIntIds.add(news.getUser_id());
			}
		}
		for(Integer news:newIntIds){
			if(!oldIntIds.contains(news)){
				result.add(news);
			}
		}
		long et = System.nanoTime();
		System.out.println("getDiffrent total times " + (et - st));
		return result.size();
	}

	public static int getWanCount(int count){
		// Whole tens of thousands by integer division: 25000 gives 2, anything below 10000 gives
		// 0.
		if (count >= 10000){
			return count/10000;
		}else{
			return 0;
		}

	}

	/**
	 * Below 1000 prints plainly (negatives too); below 10000 divides by 1000 with one HALF_UP
	 * decimal, so 1250 gives "1.3k"; above that divides by 10000, so 15000 gives "1.5w".
	 */
	public static String formatCount(int count){
		BigDecimal bCount = new BigDecimal(count);
		if (count < 1000){
			return count + "";
		}else if (count < 10000){
			return bCount.divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP) + "k";
		}else {
			return bCount.divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP) + "w";
		}
	}

	public static String formatDuration(long duration){
		// Splits milliseconds into hours, minutes and seconds with each field padded to two
		// digits: 3725000 gives "01:02:05", and 125000 has no hour part and gives "02:05".
		long hour = duration/(1000*60*60);
		long minute = (duration-hour*(1000*60*60))/(1000*60);
		long second = (duration-hour*(1000*60*60)-minute*(1000*60))/(1000);
		String hourText = "";
		String minuteText = "";
		String secondText = "";
		if (hour < 10){
			hourText = "0" + hour;
		}else {
			hourText = hour + "";
		}
		if (minute<10){
			minuteText = "0" + minute;
		}else {
			minuteText = minute + "";
		}
		if (second < 10){
			secondText = "0" + second;
		}else {
			secondText = second + "";
		}
		if (hour > 0){
			return hourText + ":" + minuteText + ":" + secondText;
		}else {
			return minuteText + ":" + secondText;
		}

	}

	public static String formatWan(double count){
		// Below 10000 returns Double text such as "9999.0"; above that truncates to one decimal,
		// so 15999 gives "1.5w".
		BigDecimal bCount = new BigDecimal(count);
		if (count < 10000){
			return count + "";
		}else {
			return bCount.divide(new BigDecimal(10000), 1, RoundingMode.DOWN) + "w";
		}
	}

}
