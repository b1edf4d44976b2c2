/*
 * Converts epoch-millisecond timestamps into calendar values and display strings, reading them in
 * the default time zone. It can pack a date as a yyyymmdd integer, format Chinese-style dates
 * through shared static formatters, and check a time against the start of the current day.
 * isYesterday builds on getTodayStart, so both depend on the device clock and zone at the moment
 * of the call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {
	private static final SimpleDateFormat dateFormat			= new SimpleDateFormat( "yyyy-MM-dd");
	private static final SimpleDateFormat timeFormat			= new SimpleDateFormat( "HH:mm");
	private static final SimpleDateFormat dateTimeFormat		= new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
	private static final SimpleDateFormat shortDateTimeFormat	= new SimpleDateFormat( "MM-dd HH:mm" );

	private static final SimpleDateFormat chineseDateFormat					= new SimpleDateFormat( "yyyy年MM月dd日" );
	private static final SimpleDateFormat chineseMonthDayFormat				= new SimpleDateFormat( "MM月dd日" );
	private static final SimpleDateFormat chineseShortMonthDayFormat		= new SimpleDateFormat( "M月d日" );
	private static final SimpleDateFormat chineseDateTimeFormat				= new SimpleDateFormat( "yyyy年MM月dd日 HH:mm" );
	private static final SimpleDateFormat chineseMonthDayTimeFormat			= new SimpleDateFormat( "MM月dd日 HH:mm" );
	private static final SimpleDateFormat dottedDateTimeFormat				= new SimpleDateFormat( "yyyy.MM.dd HH:mm" );

	// 各月分界日期，格式为 月*100+日
	private static int[] zodiacEndDays = {119, 218, 320, 419, 520, 621, 722, 822, 922, 1023, 1122, 1221};

	/**
	 * Packs year, month and day as decimal digits; e.g. 2015-03-07 gives (2015*100+3)*100+7 =
	 * 20150307.
	 */
	public static int getDateInt( final long ts ) {
		final Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ts);

		final int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so one is added to get 1 to 12.
		final int month = c.get(Calendar.MONTH) + 1;
		final int day = c.get(Calendar.DATE);

		// Rejecting years outside four digits keeps the packed value to one year, month and day
		// per integer.
		if ( year < 0 || year > 9999 )
			throw new IllegalArgumentException( "year must be in the range of [0, 9999]" );
		if ( month <= 0 || month > 12 )
			throw new IllegalArgumentException( "month must be in the range of [1, 12]" );
		if ( day <= 0 || day > 31 )
			throw new IllegalArgumentException( "day must be in the range of [1, 31]" );

		return day + (( year * 100 + month ) * 100);
	}

	public static String formatChineseDate(long ms) {
		return chineseDateFormat.format(new Date(ms));
	}

	public static String formatChineseDateTime(long ms) {
		return chineseDateTimeFormat.format(new Date(ms));
	}

	//给一个时间判断是否在昨天
	public static boolean isYesterday(final long ts) {
		// True only when ts falls in the 24 hours ending at today's midnight: ts equal to
		// todayStart gives diff 0 and false, while ts exactly one day earlier gives diff 86400000,
		// not greater than oneDay, so true.
		final long todayStart = getTodayStart();
		final long oneDay = 24 * 60 * 60 * 1000;
		final long diff = todayStart - ts;
		if (diff <= 0) {
			return false;
		} else if (diff > oneDay) {
			return false;
		} else {
			return true;
		}
	}

	//当天的0点
	public static long getTodayStart() {
		// Starts from now and zeroes every time field, leaving today's date at midnight in the
		// default zone.
		final Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

}
