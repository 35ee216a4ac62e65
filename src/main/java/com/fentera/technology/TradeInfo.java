/*
 * Holds one trade record parsed from an XML string and exposes its fields through getters.
 * ParseInfo walks the pull-parser events. For each start tag with a known name, it reads the
 * following event's text into the matching field, and it ignores unknown tags. getMoney can show
 * the stored amount as a decimal. Tag names do not all match field names: "tradeno" fills
 * trader_no and "apptradeno" fills app_trade_no.
 */
package com.fentera.technology;

import android.util.Xml;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;

public class TradeInfo {

	private String trader_no;

	private String trader_type;

	private String name;

	private String ailpay;

	private String app_trade_no;

	private String qihu_userid;

	private String context;

	private String money;

	private String wx_appid;

	private String wx_partnerid;

	private String wx_prepayid;

	private String wx_noncestr;

	private String wx_timestamp;

	private String wx_sign;

	public String getTrader_no() {
		return trader_no;
	}

	public String getTrader_type() {
		return trader_type;
	}

	public String getName() {
		return name;
	}

	public String getContext() {
		return context;
	}

	/**
	 * Type 1 treats money as a whole count of hundredths and inserts a point two digits from the
	 * right: "1250" gives "12.50", "50" gives "0.50" and "5" gives "0.05"; money must be non-null.
	 * Any other type returns the raw text.
	 */
	public String getMoney(int type) {
		if (type == 1) {
			if (money.length() > 2) {
				return money.substring(0, money.length() - 2) + "." + money.substring(money.length() - 2);
			} else {
				return "0." + (money.length() == 1 ? "0" + money : money);
			}
		} else {
			return money;
		}
	}

	public String getWx_appid() {
		return wx_appid;
	}

	public String getWx_partnerid() {
		return wx_partnerid;
	}

	public String getWx_prepayid() {
		return wx_prepayid;
	}

	public String getWx_noncestr() {
		return wx_noncestr;
	}

	public String getWx_timestamp() {
		return wx_timestamp;
	}

	public String getWx_sign() {
		return wx_sign;
	}

	public String getAilpay() {
		return ailpay;
	}

	public String getApp_trade_no() {
		return app_trade_no;
	}

	public String getQihu_userid() {
		return qihu_userid;
	}

	/**
	 * Fields are never reset, so a second call overwrites only the tags that appear in the new
	 * data.
	 */
	public void ParseInfo(String data) {
		XmlPullParser parser = Xml.newPullParser();

		try {

			// The string is encoded to UTF-8 bytes, and the parser is told the same encoding.
			parser.setInput(new ByteArrayInputStream(data.getBytes("UTF-8")), "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:

					break;

				case XmlPullParser.START_TAG:
					// parser.next() moves to the element's content; for an empty element it lands
					// on END_TAG, where getText returns null, so the field becomes null.
					if (parser.getName().equals("tradeno")) {
						parser.next();
						trader_no = parser.getText();
					} else if (parser.getName().equals("trade_type")) {
						parser.next();
						trader_type = parser.getText();
					} else if (parser.getName().equals("name")) {
						parser.next();
						name = parser.getText();
					} else if (parser.getName().equals("context")) {
						parser.next();
						context = parser.getText();
					} else if (parser.getName().equals("money")) {
						parser.next();
						money = parser.getText();
					} else if (parser.getName().equals("wx_appid")) {
						parser.next();
						wx_appid = parser.getText();
					} else if (parser.getName().equals("wx_partnerid")) {
						parser.next();
						wx_partnerid = parser.getText();
					}
					else if (parser.getName().equals("wx_prepayid")) {
						parser.next();
						wx_prepayid = parser.getText();
					}	else if (parser.getName().equals("wx_noncestr")) {
						parser.next();
						wx_noncestr = parser.getText();
					} else if (parser.getName().equals("wx_timestamp")) {
						parser.next();
						wx_timestamp = parser.getText();
					} else if (parser.getName().equals("wx_sign")) {
						parser.next();
						wx_sign = parser.getText();
					} else if (parser.getName().equals("ailpay")) {
						parser.next();
						ailpay = parser.getText();
					} else if (parser.getName().equals("apptradeno")) {
						parser.next();
						app_trade_no = parser.getText();
					} else if (parser.getName().equals("qihu_userid")) {
						parser.next();
						qihu_userid = parser.getText();
					}

					break;

				case XmlPullParser.END_TAG:

					break;
				default:
					break;

				}

				// After a field is read, this next() moves past its text to the closing tag.
				eventType = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
