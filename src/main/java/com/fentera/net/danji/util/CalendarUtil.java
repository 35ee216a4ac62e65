/*
 * Converts between epoch milliseconds, Date objects and a packed decimal long whose digits read
 * yyyyMMddHHmmss, or only its leading yyyyMMdd. currentTime and longTolong build packed values,
 * and getYear through getSecond decode them by dividing by powers of ten. nextDay, previousDay and
 * the timeAfter/timeBefore methods step those fields with carries, and the timeMarg methods count
 * the differences between them. The other methods format with SimpleDateFormat or print elapsed
 * milliseconds as relative-time text. All conversions use the default time zone and locale.
 */
package com.fentera.net.danji.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarUtil
{
	/**
	 * Shared by several methods; each one that uses it first assigns a fresh
	 * Calendar.getInstance(), so none reads a value left by another call.
	 */
	private static Calendar calendar =Calendar.getInstance();
	/**
	 * 返回全部的时间
	 */
	public static long currentTime()
	{
		// Packs the current local time as 14 digits, yyyyMMddHHmmss. Any field below 10 gets a
		// leading zero so every field keeps its width, which the getYear..getSecond divisions rely
		// on; Calendar months start at 0, hence the +1.
		calendar=Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		int second=calendar.get(Calendar.SECOND);
		String timeString=""+year+(month<10?"0":"")+month+(day<10?"0":"")+day+(hour<10?"0":"")+hour+(minute<10?"0":"")+minute+(second<10?"0":"")+second;
		return Long.parseLong(timeString);
	}
	public static long currentTime2()
	{
		// Same packing without seconds, giving 12 digits (yyyyMMddHHmm), so the 14-digit decoders
		// below do not apply to this shape.
		calendar=Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		String timeString=""+year+(month<10?"0":"")+month+(day<10?"0":"")+day+(hour<10?"0":"")+hour+(minute<10?"0":"")+minute;
		return Long.parseLong(timeString);
	}
	public static int preData()
	{
		// getPreviousDay moves the date back one day, so this yields the previous day as yyyyMMdd
		// taken from the first 8 digits.
		String data=String.valueOf(longTolong(getPreviousDay((new Date())))).substring(0, 8);
		return Integer.parseInt(data);
	}
	public static long longTolong(long time)
	{
		// Converts epoch milliseconds to the packed yyyyMMddHHmmss form in the default time zone,
		// with the same zero padding as currentTime.
		calendar=Calendar.getInstance();
		Date date=new Date(time);
		calendar.setTime(date);
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		int second=calendar.get(Calendar.SECOND);
		String timeString=""+year+(month<10?"0":"")+month+(day<10?"0":"")+day+(hour<10?"0":"")+hour+(minute<10?"0":"")+minute+(second<10?"0":"")+second;
		return Long.parseLong(timeString);
	}
	/**
	 * Returns the epoch milliseconds of the same moment one calendar day earlier.
	 */
	private static long getPreviousDay(Date date) {  
        Calendar calendar = Calendar.getInstance();  
        calendar.setTime(date);  
        calendar.add(Calendar.DAY_OF_MONTH, -1);    
        return calendar.getTime().getTime();  
    }
	/**
	 * Adds one calendar day to now, packs it, then keeps the first eight digits, yielding tomorrow
	 * as yyyyMMdd.
	 */
	private static long getNextDayYmd() {  
        Date date=new Date();
        Calendar calendar = Calendar.getInstance();  
        calendar.setTime(date);  
        calendar.add(Calendar.DAY_OF_MONTH, 1);    
        return getData(longTolong(calendar.getTime().getTime()));
    }
	public static void main(String args[])
	{
		System.out.println(preData());
	}
	public static  int  currentData()
	{
		 // Keeps the first eight of the 14 digits, today's yyyyMMdd, which fits an int.
		 String data=String.valueOf(currentTime()).substring(0, 8);
		 return Integer.parseInt(data);
	}
	public static long getData(long time)
	{
		// Truncates a packed time to its leading yyyyMMdd; input with fewer than eight digits
		// makes substring throw StringIndexOutOfBoundsException.
		String data=String.valueOf(time).substring(0, 8);
		return Long.parseLong(data);
	}
	public static String getData_h(long date)
	{
		StringBuffer sb =new StringBuffer();
		String data=String.valueOf(date);
		// Slices the leading digits as yyyy, MM and dd, so input must start with a full yyyyMMdd;
		// any later digits are ignored.
		sb.append(data.substring(0, 4)).append("-");
		sb.append(data.substring(4, 6)).append("-");
		sb.append(data.substring(6, 8));
		return sb.toString();
	}
	/**
	 * 返回显示时间
	 */
	public static String getCurrentTimeString()
	{
		// Produces [yyyy-MM-dd][HH:mm:ss]; every getter decodes the same packed value, so all
		// fields come from one clock reading.
		long time=currentTime();
		StringBuffer sf=new StringBuffer();
		sf.append("[").append(getYear(time)<10?"0":"").append(getYear(time)).append("-").append(getMonth(time)<10?"0":"").append(getMonth(time)).append("-").append(getDay(time)<10?"0":"").append(getDay(time)).append("][");
		sf.append(getHour(time)<10?"0":"").append(getHour(time)).append(":").append(getMinute(time)<10?"0":"").append(getMinute(time)).append(":").append(getSecond(time)<10?"0":"").append(getSecond(time)).append("]");
		return sf.toString();
	}
	/**
	 * 返回显示时间
	 */
	public static String getCurrentTimeString2()
	{
		long time=currentTime();
		StringBuffer sf=new StringBuffer();
		sf.append("[").append(getMonth(time)<10?"0":"").append(getMonth(time)).append("-").append(getDay(time)<10?"0":"").append(getDay(time)).append("][");
		sf.append(getHour(time)<10?"0":"").append(getHour(time)).append(":").append(getMinute(time)<10?"0":"").append(getMinute(time)).append(":");
		return sf.toString();
	}
	public static String getTimeString(long time)
	{
		StringBuffer sf=new StringBuffer();
		// Expects a 14-digit packed time and renders only month and day as [MM-dd].
		sf.append("[").append(getMonth(time)<10?"0":"").append(getMonth(time)).append("-").append(getDay(time)<10?"0":"").append(getDay(time)).append("]");
		return sf.toString();
	}
	public static String getCurrentTimeString3()
	{
		long time=currentTime();
		StringBuffer sf=new StringBuffer();
		sf.append("[").append(getMonth(time) < 10 ? "0" : "").append(getMonth(time)).append("-").append(getDay(time) < 10 ? "0" : "").append(getDay(time));
		sf.append(getHour(time) < 10 ? "0" : ""). append(getHour(time)).append(":").append(getMinute(time) < 10 ? "0" : "").append(getMinute(time)).append(":");
		return sf.toString();
	}
	public static String getCurrentTimeString4()
	{
		long time=currentTime();
		StringBuffer sf=new StringBuffer();
		// Produces yyyy-MM-dd HH:mm from one clock reading; seconds are dropped.
		sf.append(getYear(time)<10?"0":"").append(getYear(time)).append("-")
		.append(getMonth(time)<10?"0":"").append(getMonth(time)).append("-")
		.append(getDay(time)<10?"0":"").append(getDay(time)).append(" ")
		.append(getHour(time)<10?"0":"").append(getHour(time)).append(":")
		.append(getMinute(time)<10?"0":"").append(getMinute(time));
		return sf.toString();
	}
	public static String current_hm()
	{
		calendar=Calendar.getInstance();
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		// Both parts are zero-padded, so hour 9 and minute 5 give 09:05.
		return ""+(hour<10?"0":"")+hour+":"+(minute<10?"0":"")+minute;
	}
	public static String current_h()
	{
		calendar=Calendar.getInstance();
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		return ""+(hour<10?"0":"")+hour;
	}
	public static String get_current_Date()
	{
		String date = null;
		calendar=Calendar.getInstance();
		//获取周几
		switch(calendar.get(Calendar.DAY_OF_WEEK))
		{
		// Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7.
		case 1:
			date="日";
			break;
		case 2:
			date="一";
			break;
		case 3:
			date="二";
			break;
		case 4:
			date="三";
			break;
		case 5:
			date="四";
			break;
		case 6:
			date="五";
			break;
		case 7:
			date="六";
			break;
		default :
			break;
		}
		return date;
	}
	/**
	 * 返回显示时间
	 */
	public static String getDate()
	{
		long time=currentTime();
		// Only the minute is zero-padded; month 3, day 5 at 9:07 gives [3-5 9:07].
		String date="["+getMonth(time)+"-"+getDay(time)+" ";
		if(getMinute(time)<10)
			date+=getHour(time)+":"+"0"+getMinute(time)+"]";
		else
			date+=getHour(time)+":"+getMinute(time)+"]";
		return date;
	}
	public static String getTime()
	{
		return "";
	}
	public static String getTimeToString(long time)
	{
		// Fields are not padded here, so month 3 and second 4 print as 3 and 4.
		return "["+getYear(time)+"-"+getMonth(time)+"-"+getDay(time)+"]"+"["+getHour(time)+":"+getMinute(time)+":"+getSecond(time)+"]";
	}
	public static String getTimeToString2(long time)
	{
		return "["+getMonth(time)+"-"+getDay(time)+"]"+"["+getHour(time)+":"+getMinute(time)+"]";
	}
	public static int countDaysInMonth(long time)
	{
		// Reads only the year and month digits of a packed time, so callers can pass year*10^10 +
		// month*10^8 with a zero day to query a bare month.
		int year=getYear(time);
		int month=getMonth(time);
		int days=30;
		if(month==2)
		{
			// Gregorian rule: divisible by 4 but not by 100, or divisible by 400, so a century
			// year is leap only when divisible by 400.
			if(year%4==0&&year%100!=0||year%400==0)
			{
				days=29;
			}
			else
			{
				days=28;
			}
		}
		else if(month<8)
		{
			// Among months 1 to 7 the odd ones have 31 days, and among months 8 to 12 the even
			// ones do; the rest keep 30. A month outside 1 to 12 still falls into these branches
			// and gets 30 or 31.
			if(month%2!=0)days=31;
		}
		else
		{
			if(month%2==0)days=31;	
		}
			
		return days;
	}
	
	public static int countDaysInYear(long time)
	{
		int year=getYear(time);
		if(year%4==0&&year%100!=0||year%400==0)
		{
			return 366;
		}
		else
		{
			return 365;
		}
	}
	public static long nextDay(long time)
	{
		// Adding 10^6 raises the day digits by one; the result may hold a day such as 32, which
		// the check below detects using the unchanged month.
		long temp=time+1000000L;
		if(getDay(temp)>countDaysInMonth(temp))
		{
			// First resets the day to 1 in the same month, then moves to the next month, or to
			// January of the next year from month 12, keeping hour, minute and second. Day 30 of a
			// 30-day month becomes 31, exceeds 30, and turns into day 1 of the following month.
			temp=getYear(temp)*10000000000L+getMonth(temp)*100000000+1000000L+getHour(temp)*10000+getMinute(temp)*100+getSecond(temp);
			if(getMonth(temp)==12)
			{
				temp=(getYear(temp)+1)*10000000000L+100000000L+1000000L+getHour(temp)*10000+getMinute(temp)*100+getSecond(temp);
			}
			else
			{
				temp=getYear(temp)*10000000000L+(getMonth(temp)+1)*100000000+1000000L+getHour(temp)*10000+getMinute(temp)*100+getSecond(temp);
			}
		}
		return temp;
	}
	public static long previousDay(long time)
	{
		// Subtracting 10^6 lowers the day digits; from day 1 this gives day 00, caught below.
		long temp=time-1000000L;
		if(getDay(temp)<1)
		{
			// Day 0 of January becomes 31 December of the previous year. Otherwise temp-10^8
			// lowers the month so countDaysInMonth returns the previous month's length: day 1 of
			// March in a leap year becomes day 29 of February.
			if(getMonth(temp)==1)
			{
				temp=(getYear(temp)-1)*10000000000L+12*100000000L+31*1000000L+getHour(temp)*10000+getMinute(temp)*100+getSecond(temp);
			}
			else
			{
				// 上个月的天数
				temp=getYear(temp)*10000000000L+(getMonth(temp)-1)*100000000+countDaysInMonth(temp-100000000L)*1000000+getHour(temp)*10000+getMinute(temp)*100+getSecond(temp);
			}
		}
		return temp;
	}
	public static long timeAfterHour(long time,int hour)
	{
		// Each pass moves a day forward and takes 24 off the offset, leaving it negative so the
		// final addition lowers the hour digits. Hour 22 plus 5 gives 27, so nextDay runs and the
		// offset becomes 5-24=-19; 22-19 is hour 3 of the next day. Expects a non-negative offset.
		while(getHour(time)+hour>23)
		{
			time=nextDay(time);
			hour-=24;
		}
		return time+hour*10000;
	}
	public static long timeBeforeHour(long time,int hour)
	{
		// Mirror of timeAfterHour: hour 2 minus 5 is -3, so previousDay runs and the offset
		// becomes -19; subtracting -19 gives hour 21 of the previous day.
		while(getHour(time)-hour<0)
		{
			time=previousDay(time);
			hour-=24;
		}
		return time-hour*10000;
	}
	public static long timeAfterMinute(long time,int minute)
	{
		// Carries one hour per pass through timeAfterHour(time,1): minute 50 plus 15 carries an
		// hour and leaves an offset of -45, ending at minute 5.
		while(getMinute(time)+minute>59)
		{
			time=timeAfterHour(time,1);
			minute-=60;
		}
		return time+minute*100;
	}
	public static long timeBeforeMinute(long time,int minute)
	{
		// Borrows one hour per pass through timeBeforeHour, as timeBeforeHour borrows whole days.
		while(getMinute(time)-minute<0)
		{
			time=timeBeforeHour(time,1);
			minute-=60;
		}
		return time-minute*100;
	}
	public static long timeAfterSecond(long time,int second)
	{
		// Seconds carry into minutes the same way, and those can carry on into hours and days.
		while(getSecond(time)+second>59)
		{
			time=timeAfterMinute(time,1);
			second-=60;
		}
		return time+second;
	}
	public static long timeBeforeSecond(long time,int second)
	{
		while(getSecond(time)-second<0)
		{
			time=timeBeforeMinute(time,1);
			second-=60;
		}
		return time-second;
	}
	public static long timeMargInDay(long timeStart,long timeEnd)
	{
		// Counts calendar days between two 14-digit packed times from their date fields only,
		// ignoring the time of day. Once month or year differ, the branches below assume timeEnd
		// is not earlier than timeStart.
		int yearMarg=getYear(timeEnd)-getYear(timeStart);
		int monthMarg=getMonth(timeEnd)-getMonth(timeStart);
		int endDay=getDay(timeEnd);
		int startDay=getDay(timeStart);
		System.out.println(endDay);
		System.out.println(startDay);
		int dayMarg=getDay(timeEnd)-getDay(timeStart);
		if(yearMarg==0&&monthMarg==0&&dayMarg==0)
		{
			return 0;
		}
		else if(yearMarg==0&&monthMarg==0)
		{
			return dayMarg;
		}
		else if(yearMarg==0)
		{
			int dayCount=countDaysInMonth(timeStart)-getDay(timeStart);
			// Starts at the start month, but the i> check skips it because its remaining days were
			// counted above. Start day 30 of month 1 to day 2 of month 3 in a common year gives
			// 1+28+2=31.
			for(int i=getMonth(timeStart);i<getMonth(timeEnd);i++)
			{
				if(i>getMonth(timeStart))dayCount+=countDaysInMonth(getYear(timeStart)*10000000000L+100000000*i);
			}
			return dayCount+getDay(timeEnd);
		}
		else
		{
			// Across years: the rest of the start year's months, each whole year between via
			// countDaysInYear, the end year's months before the end month, then the end day.
			long dayCount=countDaysInMonth(timeStart)-getDay(timeStart);
			for(int i=getMonth(timeStart);i<13;i++)
			{
				if(i>getMonth(timeStart))dayCount+=countDaysInMonth(getYear(timeStart)*10000000000L+100000000*i);
			}
			if(yearMarg>1)
			{
				for(int i=getYear(timeStart)+1;i<getYear(timeEnd);i++)
				{
					dayCount+=countDaysInYear(i*10000000000L);
				}
			}
			for(int i=1;i<getMonth(timeEnd);i++)
			{
				dayCount+=countDaysInMonth(getYear(timeEnd)*10000000000L+100000000*i);
			}
			dayCount+=getDay(timeEnd);
			return dayCount;
		}
	}
	public static long timeMargInHour(long timeStart,long timeEnd)
	{
		// Same day count as timeMargInDay times 24, plus the raw hour difference. That difference
		// may be negative and so borrows from the days: day 1 at 22h to day 2 at 3h gives 24-19=5.
		int yearMarg=getYear(timeEnd)-getYear(timeStart);
		int monthMarg=getMonth(timeEnd)-getMonth(timeStart);
		int dayMarg=getDay(timeEnd)-getDay(timeStart);
		int hourMarg=getHour(timeEnd)-getHour(timeStart);
		if(yearMarg==0&&monthMarg==0&&dayMarg==0)
		{
			return hourMarg;
		}
		else if(yearMarg==0&&monthMarg==0)
		{
			return dayMarg*24+hourMarg;
		}
		else if(yearMarg==0)
		{
			int dayCount=countDaysInMonth(timeStart)-getDay(timeStart);
			for(int i=getMonth(timeStart);i<getMonth(timeEnd);i++)
			{
				if(i>getMonth(timeStart))dayCount+=countDaysInMonth(getYear(timeStart)*10000000000L+100000000*i);
			}
			return (dayCount+getDay(timeEnd))*24+hourMarg;
		}
		else
		{
			long dayCount=countDaysInMonth(timeStart)-getDay(timeStart);
			for(int i=getMonth(timeStart);i<13;i++)
			{
				if(i>getMonth(timeStart))dayCount+=countDaysInMonth(getYear(timeStart)*10000000000L+100000000*i);
			}
			if(yearMarg>1)
			{
				for(int i=getYear(timeStart)+1;i<getYear(timeEnd);i++)
				{
					dayCount+=countDaysInYear(i*10000000000L);
				}
			}
			for(int i=1;i<getMonth(timeEnd);i++)
			{
				dayCount+=countDaysInMonth(getYear(timeEnd)*10000000000L+100000000*i);
			}
			dayCount+=getDay(timeEnd);
			return dayCount*24+hourMarg;
		}
	}
	public static boolean isSameDay(long time)
	{
		// Compares with today's yyyyMMdd, so time must already be an 8-digit date; a 14-digit
		// packed time never matches.
		long today = currentData();
		return time==today;
	}
	public static long timeMargInMinute(long timeStart,long timeEnd)
	{
		// Extends timeMargInHour to minutes; negative hour or minute differences borrow from the
		// larger unit through the multiplications.
		int yearMarg=getYear(timeEnd)-getYear(timeStart);
		int monthMarg=getMonth(timeEnd)-getMonth(timeStart);
		int dayMarg=getDay(timeEnd)-getDay(timeStart);
		int hourMarg=getHour(timeEnd)-getHour(timeStart);
		int minMarg=getMinute(timeEnd)-getMinute(timeStart);
		if(yearMarg==0&&monthMarg==0&&dayMarg==0&&hourMarg==0)
		{
			return minMarg;
		}
		else if(yearMarg==0&&monthMarg==0&&dayMarg==0)
		{
			return hourMarg*60+minMarg;
		}
		else if(yearMarg==0&&monthMarg==0)
		{
			return (dayMarg*24+hourMarg)*60+minMarg;
		}
		else if(yearMarg==0)
		{
			int dayCount=countDaysInMonth(timeStart)-getDay(timeStart);
			for(int i=getMonth(timeStart);i<getMonth(timeEnd);i++)
			{
				if(i>getMonth(timeStart))dayCount+=countDaysInMonth(getYear(timeStart)*10000000000L+100000000*i);
			}
			return ((dayCount+getDay(timeEnd))*24+hourMarg)*60+minMarg;
		}
		else
		{
			long dayCount=countDaysInMonth(timeStart)-getDay(timeStart);
			for(int i=getMonth(timeStart);i<13;i++)
			{
				if(i>getMonth(timeStart))dayCount+=countDaysInMonth(getYear(timeStart)*10000000000L+100000000*i);
			}
			if(yearMarg>1)
			{
				for(int i=getYear(timeStart)+1;i<getYear(timeEnd);i++)
				{
					dayCount+=countDaysInYear(i*10000000000L);
				}
			}
			for(int i=1;i<getMonth(timeEnd);i++)
			{
				dayCount+=countDaysInMonth(getYear(timeEnd)*10000000000L+100000000*i);
			}
			dayCount+=getDay(timeEnd);
			return (dayCount*24+hourMarg)*60+minMarg;
		}
	}
	public static String timeMargInSecond(long timeStart,long timeEnd)
	{
		int yearMarg=getYear(timeEnd)-getYear(timeStart);
		int monthMarg=getMonth(timeEnd)-getMonth(timeStart);
		int dayMarg=getDay(timeEnd)-getDay(timeStart);
		int hourMarg=getHour(timeEnd)-getHour(timeStart);
		int minMarg=getMinute(timeEnd)-getMinute(timeStart);
		int secondMarg=getSecond(timeEnd)-getSecond(timeStart);
		// Each field difference is taken on its own, with no borrowing between fields, and only
		// positive ones are appended with their unit character; equal times give an empty string.
		StringBuffer sb = new StringBuffer();
		if(yearMarg>0)sb.append(yearMarg+"年");
		if(monthMarg>0)sb.append(monthMarg+"月");
		if(dayMarg>0)sb.append(dayMarg+"天");
		if(hourMarg>0)sb.append(hourMarg+"时");
		if(minMarg>0)sb.append(minMarg+"分");
		if(secondMarg>0)sb.append(secondMarg+"秒");
		return sb.toString();
	}
	public static String timeMinute(long timeStart,long timeEnd)
	{
		int yearMarg=getYear(timeEnd)-getYear(timeStart);
		int monthMarg=getMonth(timeEnd)-getMonth(timeStart);
		int dayMarg=getDay(timeEnd)-getDay(timeStart);
		int hourMarg=getHour(timeEnd)-getHour(timeStart);
		int minMarg=getMinute(timeEnd)-getMinute(timeStart);
		StringBuffer sb = new StringBuffer();
		// Same as timeMargInSecond without the seconds field.
		if(yearMarg>0)sb.append(yearMarg+"年");
		if(monthMarg>0)sb.append(monthMarg+"月");
		if(dayMarg>0)sb.append(dayMarg+"天");
		if(hourMarg>0)sb.append(hourMarg+"时");
		if(minMarg>0)sb.append(minMarg+"分");
		return sb.toString();
	}
	
	public static String getTimeDes(long timeStart,long timeEnd){
		String des;
		// Both arguments are epoch milliseconds here, not packed times. Whole hours above 24
		// become days, so 30 hours gives 1 day, while exactly 24 hours still reads as hours.
		long time = timeEnd-timeStart;
		int res = (int) (time/(1000*60*60));
		if(res>0){
			if(res>24)
			{
				// Above seven whole days (192 hours or more) it shows the start date as [MM-dd]
				// after packing it; 191 hours gives 7 days.
				if(res/24>7)
				{
					des=getTimeString(longTolong(timeStart));
				}
				else
				{
					des=res/24+"天前";
				}
			}
			else
			{
				des=res+"小时前";
			}
		}else{
			// Under an hour it falls back to whole minutes; under a minute, or a negative span, it
			// gives the fixed just-now text.
			res = (int) (time/(1000*60));
			if (res>0) {
				des=res+"分钟前";
			}else {
				des="刚刚";
			}
		}
		return des;
	}
	
	public static String getTimeDesDay(long timeStart,long timeEnd){
		String des;
		long time = timeEnd-timeStart;
		// 1000*60*60*24 is 86,400,000 and fits an int. Whole days are truncated, so 36 hours gives
		// 1; less than a full day, including an end already passed, gives the fixed fallback text.
		int res = (int) (time/(1000*60*60*24));
		if(res>0){
			des = res + "天";
		}else{
			des = "今日即将到期";
		}
		return des;
	}
	
	public static int getYear(long time)
	{
		// Decoders for exactly 14 digits: dividing by a power of ten drops the lower fields and
		// %100 keeps two digits, so /10^4 %100 yields HH. An 8-digit yyyyMMdd would decode into
		// other fields.
		return (int)(time/10000000000L);
	}
	
	public static int getMonth(long time)
	{
		return (int)((time/100000000L)%100L);
	}
	
	public static int getDay(long time)
	{
		return (int)((time/1000000L)%100L);
	}
	
	public static int getHour(long time)
	{
		return (int)((time/10000L)%100L);
	}
	
	public static int getMinute(long time)
	{
		return (int)((time/100L)%100L);
	}
	
	public static int getSecond(long time)
	{
		return (int)(time%100L);
	}
	
	public static int getYear()
	{
		// Each no-argument getter reads the clock on its own, so calling getHour() and then
		// getMinute() can straddle a change of hour.
		return (int)(currentTime()/10000000000L);
	}
	
	public static int getMonth()
	{
		return (int)((currentTime()/100000000L)%100L);
	}
	
	public static int getDay()
	{
		return (int)((currentTime()/1000000L)%100L);
	}
	
	public static int getHour()
	{
		return (int)((currentTime()/10000L)%100L);
	}
	
	public static int getMinute()
	{
		return (int)((currentTime()/100L)%100L);
	}
	
	public static int getSecond()
	{
		return (int)(currentTime()%100L);
	}
	
	public static long timeBeforeMinute(int minute)
	{
		// Offsets from the current packed time; results stay in packed yyyyMMddHHmmss form.
		return timeBeforeMinute(currentTime(),minute);
	}
	public static long timeBeforeHour(int hour)
	{
		return timeBeforeHour(currentTime(),hour);
	}
	public static long timeBeforeSecond(int second)
	{
		return timeBeforeSecond(currentTime(),second);
	}
	public static long timeAfterMinute(int minute)
	{
		return timeAfterMinute(currentTime(),minute);
	}
	public static long timeAfterHour(int hour)
	{
		return timeAfterHour(currentTime(),hour);
	}
	public static long timeAfterSecond(int second)
	{
		return timeAfterSecond(currentTime(),second);
	}
	public static String stringTime(String thetime) {
		long time= Long.parseLong(thetime);
		// Parses a 14-digit packed string and prints yyyy/MM/dd HH:mm; /100000/100000 is /10^10
		// for the year and /10000/10000 is /10^8 for the month. Non-numeric input throws
		// NumberFormatException.
		return ""+time/100000/100000+"/"+(time/10000/10000%100<10?"0":"")+time/10000/10000%100+"/"+(time/1000000%100<10?"0":"")+time/1000000%100+" "+(time/10000%100<10?"0":"")+time/10000%100+":"+(time/100%100<10?"0":"")+time/100%100;
		}
	public static Date addDate(Date date, int days) {
		// Calendar.DATE adds whole days and rolls months and years over; a negative count moves
		// back.
		GregorianCalendar cal = new GregorianCalendar(); 
        cal.setTime(date); 
        cal.add(Calendar.DATE,days); 
        return cal.getTime(); 
    } 
	public static Date stringToDate(String date){ 
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date1 =null; 
		try { 
		// A ParseException is printed and null returned, so callers must handle null.
		date1 = df.parse(date); 
		} catch (ParseException e) { 
		e.printStackTrace(); 
		} 
		return date1; 
		}
	public static String dateToString(Date date){ 
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(date); 
		}
	public static Date dateToDate(Date date){ 
		// Formatting as yyyy-MM-dd and parsing back drops the time of day, giving local midnight
		// of the same date.
		String dateString =dateToString(date);
		return stringToDate(dateString);
		}
	public static Date getDate(int hour, int minute, int second, int milliSecond) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		// Sets the time fields on today's date; Calendar is lenient by default, so hour 25 rolls
		// into 1 o'clock of the next day.
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.SECOND, second);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.MILLISECOND, milliSecond);    
		Date date = new Date(cal.getTimeInMillis());
		try{    
			// The format-and-parse round trip works at whole-second precision, so the result
			// carries no milliseconds; a ParseException yields null.
			date = format.parse(format.format(date));
		}catch(ParseException e){    
		    	e.printStackTrace(); 
		    	date = null;
		}
		return date;
	}
	
	/**获取当天某小时整点的毫秒数*/
	public static long getMillByHour(int hour) {
		calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
	/**把毫秒化为yyyy-MM-dd HH:mm:ss时间字符串*/
	public static String millToString(long time) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return formatter.format(calendar.getTime());
	}
	/**把毫秒化为整数年月日*/
	public static long millToLong(long time) {
		calendar = Calendar.getInstance();
		Date date = new Date(time);
		calendar.setTime(date);
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		// Local yyyyMMdd of the instant, the same value longToYMD returns.
		String timeString=""+year+(month<10?"0":"")+month+(day<10?"0":"")+day;
		return Long.parseLong(timeString);
	}
	/**是否是同一天数据的毫秒时间*/
	public static boolean isSameDayByMilltime(long time)
	{
		// Both sides are yyyyMMdd, so the milliseconds are first reduced to their local date.
		long timeLong = millToLong(time);
		long today = currentData();	
		return timeLong==today;
	}
	/**是否是同一月数据的毫秒时间*/
	public static boolean isSameMonthByMilltime(long time)
	{
		// Only the month number is compared; the year takes no part in the check.
		byte timeMonth = millToMonthOrDay(1,time);
		byte todayMonth = millToMonthOrDay(1,System.currentTimeMillis());	
		return timeMonth==todayMonth;
	}
	/**把毫秒化为月或日*/
	public static byte millToMonthOrDay(int type,long time) {
		calendar = Calendar.getInstance();
		Date date = new Date(time);
		calendar.setTime(date);
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		String timeString = null;
		// type 1 gives the month and 2 the day, and parsing drops the zero pad again; values up to
		// 31 fit a byte. Any other type leaves the string null, and Byte.parseByte throws
		// NumberFormatException.
		if(type==1){
			timeString=""+(month<10?"0":"")+month;
		}else if(type==2){
			timeString=""+(day<10?"0":"")+day;
		}
		return Byte.parseByte(timeString);
	}
	/**
	 * @param date1 大日期
	 * @param date2 小日期
	 * @return date1与date2差值天数
	 */
	public static int diffDate(String date1, String date2) {
		// Both strings must start with yyyyMMdd; each becomes local midnight via
		// GregorianCalendar, whose month is 0-based, hence the -1. Math.abs makes the argument
		// order irrelevant.
		Date d1 = new GregorianCalendar(Integer.parseInt(date1.substring(0, 4)), 
					Integer.parseInt(date1.substring(4, 6))-1, 
					Integer.parseInt(date1.substring(6, 8))).getTime();
		Date d2 = new GregorianCalendar(Integer.parseInt(date2.substring(0, 4)), 
					Integer.parseInt(date2.substring(4, 6))-1, 
					Integer.parseInt(date2.substring(6, 8))).getTime();
		long days = Math.abs(d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
		return (int)days;
	}
	/**时间long化为年月日long*/
	public static long longToYMD(long time)
	{
		calendar=Calendar.getInstance();
		Date date=new Date(time);
		calendar.setTime(date);
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		String timeString=""+year+(month<10?"0":"")+month+(day<10?"0":"")+day;
		return Long.parseLong(timeString);
	}
	
	/**判断相差多少天*/
	public static int diffDate(long currentTimeMillis,long createTime){
		// Reduces both instants to local yyyyMMdd before comparing, so only calendar dates count:
		// two instants minutes apart across midnight differ by 1.
		long d1 =longToYMD(currentTimeMillis);
		long d2 = longToYMD(createTime);
		return diffDate(String.valueOf(d1), String.valueOf(d2));
	}
	
	/**判断周几*/
	public static String getWeek(Date date){
		 // EEEE gives the full weekday name in the default locale.
		 SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		 return sdf.format(date);
	}
	
	/**判断周几 返回int*/
	public static int dayForWeek(long time) {
		// Takes the leading yyyyMMdd of time, rewrites it as yyyy-MM-dd and parses it; if parsing
		// fails, c keeps the current date.
		String pTime = getData_h(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(pTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int dayForWeek = 0;
		// Remaps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7.
		if(c.get(Calendar.DAY_OF_WEEK) == 1){
		dayForWeek = 7;
		}else{
		dayForWeek = c.get(Calendar.DAY_OF_WEEK)-1;
		}
		return dayForWeek;
	}
	/**当前小时是否在[minHour, maxHour)内*/
	public static boolean isInTime(int minHour,int maxHour)
	{
		calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// minHour must not exceed maxHour for any hour to match.
		return minHour<=hour&&hour<maxHour;
	}
}
