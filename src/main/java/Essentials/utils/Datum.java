package Essentials.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Today's date and the time now as text, as Join stores them for First-Join-Date and
 * First-Join-Time.
 */
public class Datum {
	/**
	 * A new formatter each call, since SimpleDateFormat is not thread-safe.
	 */
	public static String NowDatum() {
		return new SimpleDateFormat("dd.MM.yyyy").format(new Date());
	}
	public static String NowTime() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}
}
