// Stands in for the app's backend: the web pages the app opens in its WebViews (payment pages that
// do their operation when fetched and then call the app's JS bridge "webReturn", protocols, wap
// pages), the images and the update APK, all made from the state of StubServer.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import server.StubServer.*;

final class Pages {

	private static final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** Host the WebViewMark2Frag routes on (goto_home, goto_productlist, goto_login...). */
	static final String APP = "http://www.app-host.example/";

	interface Op { String run() throws Exception; }

	// ---------------------------------------------------------------- pages that do an operation

	static String recharge(StubServer s, Call c) {
		return once(s, c, "充值", () -> {
			User u = s.auth(c);
			double money = s.money(c, "money");
			boolean bind = u.banks.isEmpty();
			if (bind && u.realName.isEmpty()) throw new StubServer.Fail(210, "请先进行实名认证");
			s.recharge(u, money, StubServer.now());
			if (bind) u.banks.add(new Bank("建设银行", "6217000010" + String.format("%06d", u.id)));
			return done("充值", bind ? "快捷充值并绑卡成功" : "充值成功", "充值金额", money, "可用余额", u.useMoney);
		});
	}

	static String cash(StubServer s, Call c) {
		return once(s, c, "提现", () -> {
			User u = s.auth(c);
			double money = s.money(c, "money");
			s.cash(u, money, c.p("bankNo"), StubServer.now());
			return done("提现", "提现成功", "提现金额", money, "可用余额", u.useMoney);
		});
	}

	static String tender(StubServer s, Call c) {
		return once(s, c, "投资", () -> {
			User u = s.auth(c);
			Product p = s.productBy(c);
			double money = s.money(c, "money");
			List<Packet> used = s.packetsOf(u, c.p("redEnvelopeStr") + "," + c.p("packetCodes"));
			Ticket ticket = ticket(s, u, c.p("rateInterestId"));
			s.checkInvest(u, p, money, c.p("pwd"), used, ticket);
			Tender t = s.invest(u, p, money, used, ticket, StubServer.now());
			s.message(u, "投资成功", "<p>您已成功投资<b>" + esc(p.name) + "</b> " + StubServer.money(money) + "元。</p>", t.addTime);
			return done("投资", "投资成功", "投资金额", money, "红包抵扣", money - t.pay, "实际支付", t.pay, "可用余额", u.useMoney);
		});
	}

	static String buyFinance(StubServer s, Call c, String kind) {
		return once(s, c, "买入", () -> {
			User u = s.auth(c);
			Product p = s.productBy(c);
			if (!p.kind.equals(kind)) throw new StubServer.Fail(101, "产品不存在");
			double money = s.money(c, "money");
			List<Packet> used = s.packetsOf(u, c.p("redEnvelopeStr"));
			Ticket ticket = ticket(s, u, c.p("rateInterestId"));
			s.checkInvest(u, p, money, "", used, ticket);
			Tender t = s.invest(u, p, money, used, ticket, StubServer.now());
			return done("买入", "买入成功", "买入金额", money, "实际支付", t.pay, "可用余额", u.useMoney);
		});
	}

	static String changeContinueStyle(StubServer s, Call c) {
		return once(s, c, "更改到期退出方式", () -> {
			s.changeContinueStyle(s.auth(c), c);
			return done("更改到期退出方式", "更改到期退出方式成功", "到期退出方式", c.i("continueStyle", 0) == 1 ? "本息续投" : "到期退出");
		});
	}

	private static Ticket ticket(StubServer s, User u, String id) {
		if (id.isEmpty() || id.equals("0")) return null;
		for (Ticket k : s.tickets) if (("" + k.id).equals(id) && k.userId == u.id) return k;
		throw new StubServer.Fail(101, "加息券不存在");
	}

	/** Runs the operation once per URL (a WebView reload shows the same result again); a failure is not kept. */
	private static String once(StubServer s, Call c, String title, Op op) {
		String key = c.path + "?" + c.query;
		String prev = s.donePages.get(key);
		if (prev != null) return prev;
		try {
			String page = op.run();
			s.donePages.put(key, page);
			return page;
		} catch (StubServer.Fail f) {
			return html(title, "<h3 id=\"result\" data-code=\"" + f.code + "\">" + esc(f.getMessage()) + "</h3>"
					+ "<p>操作未完成，请返回后重试。</p><button onclick=\"history.back()\">返回</button>");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A success page: it tells the app through the bridge webReturn.webReturn("1"), which ends the page with RESULT_OK. */
	private static String done(String title, String msg, Object... rows) {
		StringBuilder b = new StringBuilder("<h3 id=\"result\" data-code=\"9999\">" + esc(msg) + "</h3><table>");
		for (int i = 0; i < rows.length; i += 2) {
			Object v = rows[i + 1];
			b.append("<tr><td>").append(rows[i]).append("</td><td class=\"").append(i == 0 ? "amount" : "v").append("\">")
					.append(v instanceof Double ? StubServer.money((Double) v) + "元" : esc("" + v)).append("</td></tr>");
		}
		b.append("</table><button onclick=\"appReturn()\">完成</button>")
				.append("<script>function appReturn(){try{if(window.webReturn){webReturn.webReturn('1');}}catch(e){}}")
				.append("setTimeout(appReturn,1500);</script>");
		return html(title, b.toString());
	}

	// ---------------------------------------------------------------- plain pages

	private static final Map<String, String[]> TEXT = new HashMap<String, String[]>();
	static {
		String[] t = {
				"user/register_protocol.html", "注册协议", "<p>1. 用户注册即表示同意本平台的服务条款。</p><p>2. 用户应妥善保管账户与密码。</p><p>3. 平台依法保护用户的个人信息。</p>",
				"protocol/manage_protocol.html", "理财管理协议", "<p>甲方（出借人）委托乙方（平台）管理其出借资金，到期还本付息。</p>",
				"protocol/risk_protocol.html", "风险提示书", "<p>市场有风险，出借需谨慎。过往收益不代表未来表现。</p>",
				"protocol/risk_MonthUpprotocol.html", "月月升风险提示", "<p>月月升每期利率逐期上升，锁定期内不能退出。</p>",
				"wap/app_brand.html", "品牌介绍", "<p>示例理财是一家专注于个人理财的互联网金融信息服务平台。</p><a href=\"" + APP + "goto_productlist\">去投资</a>",
				"wap/app_safety.html", "安全保障", "<p>本金保障计划、风险准备金、资金银行存管、信息加密传输。</p>",
				"wap/helper/noviceGuideApp.html", "新手指引", "<ol><li>注册账户</li><li>实名认证并绑定银行卡</li><li>充值</li><li>选择产品投资</li></ol><a href=\"" + APP + "goto_register\">立即注册</a>",
				"question/questions.html", "帮助中心", "<dl><dt>如何注册？</dt><dd>输入手机号获取验证码即可注册。</dd><dt>如何充值？</dt><dd>在“我的”页面点击充值。</dd><dt>如何提现？</dt><dd>在“我的”页面点击提现，1-3个工作日到账。</dd></dl>",
				"question/d_questions_reg_login.html", "详细介绍", "<p>注册登录篇：1. 注册需要手机验证码。2. 登录密码为8-16位字母加数字。</p>"};
		for (int i = 0; i < t.length; i += 3) TEXT.put(t[i], new String[]{t[i + 1], t[i + 2]});
	}

	/** The GET pages without an operation; null if the path is none of them. */
	static String plain(StubServer s, Call c) {
		String p = c.path.replaceFirst("^app/", "");
		String[] text = TEXT.get(p);
		if (text != null) return html(text[0], "<h3>" + text[0] + "</h3>" + text[1]);
		switch (p) {
			case "":
			case "index.html": {
				StringBuilder b = new StringBuilder("<p>本服务代替应用后台运行于 " + s.baseUrl() + "</p><ul>");
				for (String x : new String[]{"wap/app_brand.html", "wap/app_safety.html", "wap/app_statistics.html", "question/questions.html"})
					b.append("<li><a href=\"").append(s.baseUrl()).append(x).append("\">").append(x).append("</a></li>");
				return html("后台替身", b + "</ul>");
			}
			case "protocol/manage_protocol_info.html":
			case "protocol/manage_monthUpprotocol_info.html": {
				Tender t = null;
				for (Tender x : s.tenders) if (("" + x.id).equals(c.p("id")) && ("" + x.userId).equals(c.p("userId"))) t = x;
				if (t == null) return html("投资合同", "<h3 id=\"result\" data-code=\"101\">合同不存在</h3>");
				User u = s.user(t.userId);
				return html("投资合同", "<h3>投资合同 No." + t.id + "</h3><p>出借人：" + esc(u.realName) + "（" + StubServer.mask(u.phone) + "）</p>"
						+ "<p>项目：" + esc(t.product.name) + "</p><p>出借金额：<span class=\"amount\">" + StubServer.money(t.money) + "</span>元</p>"
						+ "<p>年化利率：" + StubServer.r2(t.product.apr + t.upApr) + "%</p><p>期限：" + t.product.timeLimit
						+ (t.product.borrowTimeType == 1 ? "天" : "个月") + "</p>");
			}
			case "wap/app_statistics.html": {
				double sum = 0;
				for (Tender t : s.tenders) sum += t.money;
				return html("平台数据", "<h3>平台数据</h3><p>注册用户：<span id=\"users\">" + s.users.size() + "</span>人</p>"
						+ "<p>累计成交：<span id=\"turnover\">" + StubServer.money(sum) + "</span>元</p><p>投资笔数：" + s.tenders.size() + "</p>");
			}
			case "wap/app_registeredGifts.html": {
				User u = s.user(c.i("userId", -1));
				StringBuilder b = new StringBuilder("<h3>注册有礼</h3><p>新用户注册即送50元红包和1%加息券。</p>");
				if (u == null) b.append("<a href=\"" + APP + "goto_register\">立即注册</a>");
				else for (Packet k : s.packets) if (k.userId == u.id)
					b.append("<p>").append(esc(k.name)).append(" ").append(StubServer.money(k.value)).append("元</p>");
				return html("注册有礼", b.append("<a href=\"" + APP + "goto_redpage\">查看我的红包</a>").toString());
			}
			case "wap/helper/feedbackApp.html":
				return html("意见反馈", "<h3>意见反馈</h3><form method=\"post\" action=\"" + s.baseUrl() + "wap/helper/feedbackApp.html\">"
						+ "<textarea name=\"content\"></textarea><button>提交</button></form>" + (c.p("content").isEmpty() ? "" : "<p id=\"result\">感谢您的反馈</p>"));
			case "wap/activity.html": {
				for (StubServer.Article a : s.articles) if (("" + a.id).equals(c.p("id")))
					return html(a.title, a.content + "<a href=\"" + APP + "goto_productlist\">立即投资</a> <a href=\"" + APP + "goto_share\">分享</a>");
				return html("活动", "<h3>精彩活动</h3><a href=\"" + APP + "goto_productlist\">立即投资</a>");
			}
			case "member/invite/myInvite.html": {
				User u = s.optionalAuth(c);
				if (u == null) return html("我的邀请", "<h3 id=\"result\" data-code=\"103\">Token已过期, 请重新登录</h3><a href=\"" + APP + "goto_login\">登录</a>");
				List<String> rows = new ArrayList<String>();
				for (User x : s.users) if (x.invitedBy.equals(u.phone)) rows.add("<li class=\"invitee\">" + StubServer.mask(x.phone) + "</li>");
				return html("我的邀请", "<h3>我的邀请</h3><p>邀请码：<b id=\"code\">" + u.inviteCode + "</b></p><p>已邀请 <span id=\"count\">"
						+ rows.size() + "</span> 人</p><ul>" + String.join("", rows) + "</ul><a href=\"" + APP + "goto_share\">邀请好友</a>");
			}
			default:
				return null;
		}
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
				+ "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---------------------------------------------------------------- files

	/** A small PNG, its colour taken from the path. */
	static synchronized byte[] png(String path) {
		byte[] b = files.get(path);
		if (b != null) return b;
		try {
			// Every image path gets the same generated 360x160 picture, a tinted fill with a white
			// circle, so the app never shows a real picture.
			BufferedImage img = new BufferedImage(360, 160, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
			g.fillRect(0, 0, 360, 160);
			g.setColor(Color.WHITE);
			g.fillOval(140, 40, 80, 80);
			g.dispose();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bo);
			files.put(path, b = bo.toByteArray());
			return b;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The update APK of a version: a zip made in memory, the same bytes each time. */
	static synchronized byte[] apk(String version) {
		byte[] b = files.get("apk" + version);
		if (b != null) return b;
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bo);
			// The zip holds a plain-text manifest and random filler, so Android cannot install it
			// as it would a real update APK.
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write(("<manifest package=\"com.alsanex.main\" android:versionName=\"" + version + "\"/>").getBytes("UTF-8"));
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.setLevel(0);
			byte[] filler = new byte[150 * 1024];
			new Random(version.hashCode()).nextBytes(filler);
			zip.write(filler);
			zip.close();
			files.put("apk" + version, b = bo.toByteArray());
			return b;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
