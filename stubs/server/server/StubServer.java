// Stands in for the app's backend (AppConfig.baseUrl): a small in-memory HTTP server on 127.0.0.1
// that answers every path the app calls with {res_code, res_msg, res_data} computed from its state,
// serves the WebView pages (Pages) and the update APK. Used by the tests and the start; see
// README.md beside it for its Java API, paths and seeded data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubServer {

	// ------------------------------------------------------------------ model (tests may read and alter)

	public static class User {
		public int id;
		public String phone, pwd, realName = "", cardId = "", inviteCode, invitedBy = "", channel = "";
		public double useMoney, noUseMoney, earned;
		public int cashFreeze, rechargeFreeze, tenderFreeze;
		public long regTime;
		public final List<Bank> banks = new ArrayList<Bank>();
	}

	public static class Bank {
		public String bankName, bankNo;
		Bank(String name, String no) { bankName = name; bankNo = no; }
	}

	/** kind: "borrow" (new-user 0, ordinary 1, activity -10, monthly 2), "term" (定期) or "current" (活期 日进斗金). */
	public static class Product {
		public int id, category, timeLimit, borrowTimeType, type = 1, directional, status = 1, recommend, redeemLockDay;
		public String uuid, name, kind, aprScope = "", dxPwd = "", content;
		public double apr, increase, account, accountYes, lowest, most, rateApr, maxApr, mostRedeem;
		public long addTime, putStartTime;
		public double[] periods = new double[0];
		public double waitAmount() { return r2(account - accountYes); }
		public double scales() { return account <= 0 ? 0 : Math.floor(accountYes * 10000 / account) / 100; }
		int days() { return category == 2 ? 360 : borrowTimeType == 1 ? timeLimit : timeLimit * 30; }
	}

	/** An investment. status 1 holding, 2 redeemed / ended. */
	public static class Tender {
		public int id, userId, status = 1, continueStyle = 1;
		public String uuid;
		public Product product;
		public double money, pay, upApr, redeemed, interestPaid;
		public long addTime, endTime;
		public final List<Integer> packetIds = new ArrayList<Integer>();
		public double principal() { return r2(money - redeemed); }
	}

	/** Red packet. status 0 usable, 1 used, 2 expired. */
	public static class Packet {
		public int id, userId, status;
		public String serial, name, source;
		public double value, limit;
		public long begin, end, useTime;
	}

	/** Rate-up ticket. status 0 usable, 1 used, 2 expired. */
	public static class Ticket {
		public int id, userId, status;
		public String name;
		public double upApr;
		public long end;
	}

	/** kind: recharge, cash, or an account flow: main (快投/balance), current, term. type 0/1 in, 2 out. */
	public static class Log {
		public int userId, type;
		public String kind, name, status = "1";
		public double money;
		public long time;
	}

	public static class Article {
		public int id;
		public String nid, title, content, picPath, url;
		public long time;
	}

	public static class Message {
		public int id, userId, status;
		public String title, content;
		public long time;
	}

	/** One request as received; params keep the order of the query string (then the form body). */
	public static class Call {
		public String method, path, query = "", body = "";
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public boolean okhttp;
		public String p(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
		public String p(String k, String k2) { return p(k).isEmpty() ? p(k2) : p(k); }
		public int i(String k, int def) { try { return (int) Double.parseDouble(p(k)); } catch (Exception e) { return def; } }
		public double d(String k) { try { return Double.parseDouble(p(k)); } catch (Exception e) { return Double.NaN; } }
	}

	static class Token { String token, refresh; int userId; long expires, refreshExpires; }

	static class Fail extends RuntimeException {
		final Object code;
		Fail(Object code, String msg) { super(msg); this.code = code; }
	}

	static class Bin {
		final String type; final byte[] bytes;
		Bin(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
	}

	interface H { Object run(Call c) throws Exception; }

	// ------------------------------------------------------------------ state

	public final List<User> users = new ArrayList<User>();
	public final List<Product> products = new ArrayList<Product>();
	public final List<Tender> tenders = new ArrayList<Tender>();
	public final List<Packet> packets = new ArrayList<Packet>();
	public final List<Ticket> tickets = new ArrayList<Ticket>();
	public final List<Log> logs = new ArrayList<Log>();
	public final List<Article> articles = new ArrayList<Article>();
	public final List<Message> messages = new ArrayList<Message>();
	public final List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> activityPictures = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> statistics = new ArrayList<Map<String, Object>>();
	public final List<Call> calls = new ArrayList<Call>();
	final Map<String, Token> tokens = new HashMap<String, Token>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	final Map<String, String> resetSessions = new HashMap<String, String>();
	final Map<String, String> donePages = new HashMap<String, String>();
	/** Token lifetime in seconds (expires_in). */
	public int tokenSeconds = 7200;
	/** member/translog/continueStyle.html answers enable=this (false: the app changes it through the WebView). */
	public boolean continueStyleByApi = true;
	/** version/getVersionUpdate.html; code "0" offers no update. */
	public String version = "1.0.0", versionCode = "0", versionForce = "f", keyVersion = "1";
	public int redNum = 2, redMoneyLimit = 100;
	public double redPacketRate = 0.02, rechargeMin = 10, cashLimit = 100;

	/** Requests taken and not yet answered (a test ends once none is open). */
	public final AtomicInteger open = new AtomicInteger();
	private HttpServer http;
	private final Map<String, H> routes = new HashMap<String, H>();
	private final Random random = new Random();
	private int nextId = 1000;
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final long DAY = 86400000L;

	// ------------------------------------------------------------------ Java API

	public static StubServer start() {
		try {
			StubServer s = new StubServer();
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			s.http.createContext("/", ex -> {
				s.open.incrementAndGet();
				try { s.serve(ex); } finally { s.open.decrementAndGet(); }
			});
			s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
			s.http.start();
			s.seed();
			return s;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer s = start();
		System.out.println("stub server: " + s.baseUrl());
		System.out.println("users: 13800000001, 13800000002, 13800000003 / abc12345");
		Thread.currentThread().join();
	}

	public int port() { return http.getAddress().getPort(); }
	public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
	public void stop() { http.stop(0); }

	public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }
	public synchronized User user(String phone) { for (User u : users) if (u.phone.equals(phone)) return u; return null; }
	public synchronized User user(int id) { for (User u : users) if (u.id == id) return u; return null; }
	public synchronized Product product(int id) { for (Product p : products) if (p.id == id) return p; return null; }
	public synchronized double balance(String phone) { return user(phone).useMoney; }
	/** The user's logs of a kind (recharge, cash, main, current, term), newest first. */
	public synchronized List<Log> logs(String phone, String kind) { return logsOf(user(phone), kind); }
	/** The user's investments, newest first. */
	public synchronized List<Tender> tenders(String phone) { return tendersOf(user(phone), null); }
	/** Logs the user in as doLogin does; returns its res_data (oauth_token, refresh_token, user_id, username, expires_in). */
	public synchronized Map<String, Object> login(String phone) { return issue(user(phone)); }
	/** Makes the user's oauth tokens expired (refresh still works). */
	public synchronized void expireToken(String phone) { for (Token t : tokens.values()) if (t.userId == user(phone).id) t.expires = 0; }
	/** Makes every token of the user invalid, refresh included ("logged in elsewhere"). */
	public synchronized void revokeTokens(String phone) { User u = user(phone); tokens.values().removeIf(t -> t.userId == u.id); }
	/** The last request to the path (no leading slash), or null. */
	public synchronized Call lastCall(String path) {
		for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).path.equals(path)) return calls.get(i);
		return null;
	}
	public synchronized void setUpdate(String version, int code, boolean force) { this.version = version; versionCode = "" + code; versionForce = force ? "t" : "f"; }
	public byte[] apkBytes() { return Pages.apk(version); }
	public String apkUrl() { return baseUrl() + "download/app-v" + version + ".apk"; }

	// ------------------------------------------------------------------ HTTP

	private void serve(HttpExchange ex) throws IOException {
		Call c = new Call();
		c.method = ex.getRequestMethod();
		c.path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/", "");
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) { c.query = raw; parse(raw, c.params); }
		c.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (ct.contains("form-urlencoded")) parse(c.body, c.params);
		c.okhttp = c.params.containsKey("sgn");
		Object out;
		synchronized (this) {
			calls.add(c);
			try {
				out = dispatch(c);
			} catch (Fail f) {
				out = env(f.code, f.getMessage(), new LinkedHashMap<String, Object>());
			} catch (Exception e) {
				e.printStackTrace();
				out = env(101, "服务器错误: " + e, new LinkedHashMap<String, Object>());
			}
		}
		try {
			if (out instanceof Bin) {
				Bin b = (Bin) out;
				ex.getResponseHeaders().set("Content-Type", b.type);
				ex.getResponseHeaders().set("Accept-Ranges", "bytes");
				String range = ex.getRequestHeaders().getFirst("Range");
				int from = 0, to = b.bytes.length - 1, status = 200;
				if (range != null && range.matches("bytes=\\d+-\\d*")) {
					String[] r = range.substring(6).split("-", -1);
					from = Integer.parseInt(r[0]);
					if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
					status = 206;
					ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.bytes.length);
				}
				int len = Math.max(0, to - from + 1);
				if (c.method.equals("HEAD")) ex.getResponseHeaders().set("Content-Length", "" + len);
				ex.sendResponseHeaders(status, c.method.equals("HEAD") ? -1 : len);
				if (!c.method.equals("HEAD")) ex.getResponseBody().write(b.bytes, from, len);
			} else {
				boolean html = out instanceof String;
				byte[] bytes = (html ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", html ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
				ex.sendResponseHeaders(200, bytes.length);
				ex.getResponseBody().write(bytes);
			}
		} catch (IOException ignored) {
			// the client read only the headers (DownloadTask does that for Content-Length)
		} finally {
			ex.close();
		}
	}

	private Object dispatch(Call c) throws Exception {
		H h = routes.get(c.path);
		if (h != null) return h.run(c);
		if (c.body.contains("\"buttonCode\"")) return statistic(c);
		if (c.path.startsWith("download/") && c.path.endsWith(".apk")) {
			String v = c.path.substring(c.path.lastIndexOf("-v") + 2, c.path.length() - 4);
			return new Bin("application/vnd.android.package-archive", Pages.apk(v));
		}
		if (c.path.startsWith("img/")) return new Bin("image/png", Pages.png(c.path));
		String page = Pages.plain(this, c);
		if (page != null) return page;
		return env(101, "没有这个接口: " + c.path, new LinkedHashMap<String, Object>());
	}

	private Object statistic(Call c) {
		@SuppressWarnings("unchecked")
		Map<String, Object> m = GSON.fromJson(c.body, Map.class);
		statistics.add(m);
		return env(9999, "统计已记录", m("count", statistics.size()));
	}

	static void parse(String s, Map<String, String> into) {
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) continue;
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
			try {
				into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (Exception e) {
				into.put(k, v);
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
		return bo.toByteArray();
	}

	// ------------------------------------------------------------------ helpers

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		return m;
	}

	static Map<String, Object> env(Object code, String msg, Object data) { return m("res_code", code, "res_msg", msg, "res_data", data); }
	static Map<String, Object> ok(String msg, Object data) { return env(9999, msg, data); }
	static Map<String, Object> ok(Object data) { return env(9999, "成功", data); }

	/** A list answer: the ApiClient lists answer 9995 when there is nothing (on any page), the okhttp lists 9999. */
	static Map<String, Object> list(Call c, boolean use9995, Map<String, Object> data, List<?> items) {
		if (items.isEmpty() && use9995 && !c.okhttp) return env(9995, "暂无数据", data);
		return ok(items.isEmpty() ? "暂无数据" : "成功", data);
	}

	static <T> List<T> page(List<T> all, int page, int size) {
		page = Math.max(page, 1);
		size = size <= 0 ? 10 : size;
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static <T> List<T> where(List<T> all, Predicate<T> test) {
		List<T> out = new ArrayList<T>();
		for (T t : all) if (test.test(t)) out.add(t);
		return out;
	}

	/** Newest (last added) first. */
	static <T> List<T> rev(List<T> l) { List<T> r = new ArrayList<T>(l); Collections.reverse(r); return r; }

	static <T> List<Map<String, Object>> map(List<T> items, Function<T, Map<String, Object>> f) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (T t : items) out.add(f.apply(t));
		return out;
	}

	static double r2(double d) { return Math.round(d * 100) / 100.0; }
	static String money(double d) { return String.format(Locale.US, "%.2f", d); }
	/** Whole amounts without decimals ("100"): the app reads some of them with Integer.valueOf. */
	static String num(double d) { return d == Math.rint(d) ? "" + (long) d : money(d); }
	static long now() { return System.currentTimeMillis(); }
	static String tail(Bank b) { return b.bankNo.substring(b.bankNo.length() - 4); }
	static String mask(String phone) { return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7); }
	String uuid() { return UUID.randomUUID().toString(); }
	int id() { return ++nextId; }

	static String plainPwd(String sent) {
		String s = sent.trim().replace(' ', '+');
		try {
			return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	double money(Call c, String key) {
		double v = c.d(key);
		if (Double.isNaN(v) || v <= 0) throw new Fail(101, "金额必须大于0");
		return r2(v);
	}

	Product productBy(Call c) {
		String uuid = c.p("uuid");
		int id = c.i("id", c.i("borrowId", c.i("financeId", -1)));
		for (Product p : products) if (!uuid.isEmpty() && p.uuid.equals(uuid)) return p;
		for (Product p : products) if (p.id == id) return p;
		throw new Fail(101, "产品不存在");
	}

	/** The user of a token request; a missing, unknown or expired oauth_token fails with 103 ("0103" for the okhttp client). */
	User auth(Call c) {
		Token t = tokens.get(c.p("oauth_token"));
		String uid = c.p("user_id");
		if (t == null || t.expires < now() || (!uid.isEmpty() && !uid.equals("" + t.userId)))
			throw new Fail(c.okhttp ? "0103" : 103, "Token已过期, 请重新登录");
		return user(t.userId);
	}

	/** A user named by user_id only (okhttp client); null if none. */
	User byUserId(Call c) { return user(c.i("user_id", -1)); }

	/** The token's user if the request carries a valid one, else null (pages and optional logins). */
	User optionalAuth(Call c) {
		try { return auth(c); } catch (Fail f) { return null; }
	}

	Map<String, Object> issue(User u) {
		tokens.values().removeIf(t -> t.userId == u.id);
		Token t = new Token();
		t.token = uuid().replace("-", "");
		t.refresh = uuid().replace("-", "");
		t.userId = u.id;
		t.expires = now() + tokenSeconds * 1000L;
		t.refreshExpires = now() + 30 * DAY;
		tokens.put(t.token, t);
		return m("oauth_token", t.token, "refresh_token", t.refresh, "user_id", u.id, "username", u.phone, "expires_in", tokenSeconds);
	}

	String makeCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[stub-server] SMS code for " + phone + ": " + code);
		return code;
	}

	void checkCode(String phone, String code) {
		if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(101, "验证码错误");
	}

	List<Message> messagesOf(User u) { return where(rev(messages), x -> u != null && x.userId == u.id); }
	int unread(User u) { return where(messagesOf(u), x -> x.status == 0).size(); }

	void message(User u, String title, String content, long time) {
		Message x = new Message();
		x.id = id(); x.userId = u.id; x.title = title; x.content = content; x.time = time;
		messages.add(x);
	}

	void log(User u, String kind, String name, double money, int type, long time) {
		Log l = new Log();
		l.userId = u.id; l.kind = kind; l.name = name; l.money = money; l.type = type; l.time = time;
		logs.add(l);
	}

	List<Log> logsOf(User u, String kind) { return where(rev(logs), l -> l.userId == u.id && l.kind.equals(kind)); }
	List<Tender> tendersOf(User u, String kind) { return where(rev(tenders), t -> u != null && t.userId == u.id && (kind == null || t.product.kind.equals(kind))); }

	Tender tenderBy(User u, Call c) {
		String uuid = c.p("uuid");
		int id = c.i("tenderId", c.i("tenderid", c.i("investorId", c.i("id", -1))));
		for (Tender t : tendersOf(u, null)) if (t.uuid.equals(uuid)) return t;
		for (Tender t : tendersOf(u, null)) if (t.id == id) return t;
		for (Tender t : tendersOf(u, null)) if (t.product.uuid.equals(uuid)) return t;
		throw new Fail(101, "投资记录不存在");
	}

	/** Interest the tender earns to its end (borrow, term) or has earned so far (current). */
	static double interest(Tender t) {
		Product p = t.product;
		if (p.kind.equals("current")) return r2(t.principal() * p.apr / 100 * Math.max(0, (now() - t.addTime) / DAY) / 360);
		double apr = p.category == 2 && p.periods.length > 0 ? avg(p.periods) : p.apr;
		return r2(t.money * (apr + t.upApr) / 100 * p.days() / 360);
	}

	static double avg(double[] a) { double s = 0; for (double d : a) s += d; return s / a.length; }

	static double heldInterest(Tender t) {
		double apr = t.product.periods.length > 0 ? t.product.periods[0] : t.product.apr;
		return r2(t.principal() * (apr + t.upApr) / 100 * Math.max(0, (now() - t.addTime) / DAY) / 360);
	}

	/** Marks the red packets and tickets past their end as expired. */
	void expire() {
		for (Packet k : packets) if (k.status == 0 && k.end < now()) k.status = 2;
		for (Ticket k : tickets) if (k.status == 0 && k.end < now()) k.status = 2;
	}

	List<Packet> usablePackets(User u) { expire(); return where(packets, k -> u != null && k.userId == u.id && k.status == 0); }
	List<Ticket> usableTickets(User u) { expire(); return where(tickets, k -> k.userId == u.id && k.status == 0); }

	List<Packet> packetsOf(User u, String ids) {
		List<Packet> out = new ArrayList<Packet>();
		for (String s : ids.split(",")) {
			if (s.trim().isEmpty()) continue;
			Packet found = null;
			for (Packet k : packets) if (k.userId == u.id && (s.trim().equals("" + k.id) || s.trim().equals(k.serial))) found = k;
			if (found == null) throw new Fail(101, "红包不存在: " + s);
			if (found.status != 0 || found.end < now()) throw new Fail(101, "红包" + found.name + "不可用");
			if (!out.contains(found)) out.add(found);
		}
		return out;
	}

	boolean boughtNewUser(User u) { return !where(tendersOf(u, "borrow"), t -> t.product.category == 0).isEmpty(); }

	double tenderSum(User u, Product p) { double s = 0; for (Tender t : tendersOf(u, null)) if (t.product == p) s += t.money; return s; }

	// ------------------------------------------------------------------ operations (used by the pages and by the seed)

	void recharge(User u, double money, long time) {
		if (u.rechargeFreeze == 1) throw new Fail(101, "您的充值权限已被冻结");
		if (money < rechargeMin) throw new Fail(101, "充值金额不可小于" + money(rechargeMin) + "元");
		u.useMoney = r2(u.useMoney + money);
		log(u, "recharge", "充值", money, 1, time);
		log(u, "main", "充值", money, 1, time);
	}

	void cash(User u, double money, String bankNo, long time) {
		if (u.cashFreeze == 1) throw new Fail(101, "您的提现权限已被冻结");
		if (u.banks.isEmpty()) throw new Fail(101, "请先绑定银行卡");
		boolean card = bankNo.isEmpty();
		for (Bank b : u.banks) card |= b.bankNo.equals(bankNo);
		if (!card) throw new Fail(101, "银行卡不存在");
		if (money > u.useMoney) throw new Fail(101, "提现金额不能大于可用余额");
		u.useMoney = r2(u.useMoney - money);
		log(u, "cash", "提现", money, 2, time);
		log(u, "main", "提现", money, 2, time);
	}

	/** Checks a purchase as the backend would; codes 210 / 222 / 101 with the reason. */
	void checkInvest(User u, Product p, double money, String pwd, List<Packet> used, Ticket ticket) {
		if (u.realName.isEmpty()) throw new Fail(210, "请先进行实名认证");
		if (p.category == 0 && p.kind.equals("borrow") && boughtNewUser(u)) throw new Fail(222, "仅限未投资过该标的用户购买");
		if (u.tenderFreeze == 1) throw new Fail(101, "您的投标权限已被冻结");
		if (p.putStartTime > now()) throw new Fail(101, "该产品尚未开售");
		if (p.status != 1 || p.waitAmount() <= 0) throw new Fail(101, "该产品已售罄");
		if (p.directional == 1 && !p.dxPwd.equals(pwd)) throw new Fail(101, "定向密码错误");
		double red = 0;
		for (Packet k : used) {
			red += k.value;
			if (money < k.limit) throw new Fail(101, "投资金额满" + money(k.limit) + "元才可使用" + k.name);
		}
		if (!used.isEmpty() && p.type == 101) throw new Fail(101, "该产品不能使用红包");
		if (used.size() > redNum) throw new Fail(101, "超过该标的红包使用个数");
		if (red > (int) (money * redPacketRate)) throw new Fail(101, "红包使用金额不得超过" + (int) (money * redPacketRate));
		if (money - red > u.useMoney) throw new Fail(101, "可用余额不足");
		if (money < p.lowest && p.lowest <= p.waitAmount()) throw new Fail(101, "买入金额不能小于最低起投金额" + money(p.lowest));
		if (money > p.waitAmount()) throw new Fail(101, "买入金额不能大于剩余买入金额" + money(p.waitAmount()));
		if (p.most > 0 && money + tenderSum(u, p) > p.most) throw new Fail(101, "买入金额不能大于最大金额" + money(p.most) + "元，还可购买" + money(p.most - tenderSum(u, p)));
		if (ticket != null && (ticket.userId != u.id || ticket.status != 0)) throw new Fail(101, "加息券不可用");
	}

	Tender invest(User u, Product p, double money, List<Packet> used, Ticket ticket, long time) {
		double red = 0;
		for (Packet k : used) red += k.value;
		Tender t = new Tender();
		t.id = id(); t.uuid = uuid(); t.userId = u.id; t.product = p; t.money = money; t.pay = r2(money - red); t.addTime = time;
		t.endTime = p.kind.equals("current") ? 0 : time + p.days() * DAY;
		for (Packet k : used) { k.status = 1; k.useTime = time; t.packetIds.add(k.id); }
		if (ticket != null) { ticket.status = 1; t.upApr = ticket.upApr; }
		tenders.add(t);
		u.useMoney = r2(u.useMoney - t.pay);
		p.accountYes = r2(p.accountYes + money);
		if (p.waitAmount() <= 0 && !p.kind.equals("current")) p.status = 3;
		log(u, "main", "投资" + p.name, money, 2, time);
		if (red > 0) log(u, "main", "红包抵扣", red, 1, time);
		if (!p.kind.equals("borrow")) log(u, p.kind, "买入" + p.name, money, 1, time);
		return t;
	}

	/** Redeems a (monthly) borrow tender: principal and the interest held so far go back to the balance. */
	double redeem(User u, Tender t, long time) {
		double interest = heldInterest(t), back = r2(t.principal() + interest);
		t.redeemed = t.money; t.interestPaid = interest; t.status = 2;
		u.useMoney = r2(u.useMoney + back);
		u.earned = r2(u.earned + interest);
		log(u, "main", "赎回" + t.product.name, back, 1, time);
		message(u, "赎回成功", "<p>您投资的<b>" + t.product.name + "</b>已赎回，本息" + money(back) + "元已到账。</p>", time);
		return back;
	}

	double currentWait(User u) { return sums(tendersOf(u, "current"))[0]; }

	// ------------------------------------------------------------------ JSON shapes

	Map<String, Object> productJson(Product p, User u) {
		long now = now();
		return m("id", p.id, "uuid", p.uuid, "name", p.name, "apr", p.apr, "aprScope", p.aprScope,
				"apr_minus_increaseRate", r2(p.apr - p.increase), "showIncreaseRate", p.increase > 0 ? "+" + p.increase + "%" : "",
				"scales", p.scales(), "status", p.status, "time_limit", p.timeLimit, "borrow_time_type", p.borrowTimeType,
				"category", p.category, "type", p.type, "isDXB", p.directional == 1 ? 1 : 2, "is_directional", p.directional,
				"is_recommend", p.recommend, "open_experience", 0, "account", money(p.account), "account_yes", money(p.accountYes),
				"account_wait", money(p.waitAmount()), "lowest_account", num(p.lowest), "most_account", num(p.most),
				"part_account", num(p.lowest), "addtime", p.addTime, "putStartTime", p.putStartTime, "systemDate", now,
				"system_date", now, "start_time", p.putStartTime, "backgroundColor", 0, "bid_no", "项目" + p.id + "号",
				"borrow_rate_type", "本息保障 · 风险准备金", "style", 1, "is_red", p.type == 101 ? "0" : "1",
				"can_tender", u != null && p.category == 0 && boughtNewUser(u) ? "0" : "1", "tender_times", where(tenders, t -> t.product == p).size(),
				"content", p.content, "explain", p.category == 2 ? "每满30天为一期，利率逐期上升，满12期后按最高利率计息" : "到期一次性还本付息",
				"periodDetails", periods(p), "app_borrow_name", p.name, "isInvestNew", p.category == 0 ? 1 : 0);
	}

	static List<Map<String, Object>> periods(Product p) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < p.periods.length; i++) l.add(m("order", i + 1, "interestRate", p.periods[i], "dayTotal", (i + 1) * 30));
		return l;
	}

	Map<String, Object> financeJson(Product p) {
		return m("id", "" + p.id, "uuid", p.uuid, "name", p.name, "apr", "" + p.apr, "rateApr", "" + p.rateApr, "maxApr", "" + p.maxApr,
				"timeLimit", p.timeLimit, "account", money(p.account), "accountYes", money(p.accountYes), "lowestAccount", num(p.lowest),
				"lowestSingleLimit", num(p.lowest), "mostAccount", num(p.most), "mostSingleLimit", num(p.most),
				"mostRedeemMoney", num(p.mostRedeem), "redeemLockDay", p.redeemLockDay, "status", p.status, "content", p.content,
				"addTime", p.addTime, "eachMoney", num(p.lowest), "presell", "0", "interestStyle", 1, "isDay", 1, "monthRedeemNum", 0,
				"repayStyle", 1, "saleMode", 1, "startCopies", 0, "totalCopies", 0, "yesCopies", 0, "verifyRemark", "", "verifyTime", p.addTime);
	}

	Map<String, Object> packetJson(Packet k) {
		String remark = k.limit > 0 ? "投资满" + (int) k.limit + "元可用" : "无门槛";
		return m("id", k.id, "packetSerial", k.serial, "packetCode", k.serial, "packetName", k.name, "packetValue", k.value,
				"packetRemark", remark, "packetBegin", k.begin, "packetEnd", k.end, "packetLimit", (int) k.limit,
				"packetStatus", k.status == 0 ? 1 : k.status == 1 ? 3 : 4, "packetSource", k.source, "packetType", "1",
				"packetTypeDesc", "现金红包", "insertTime", k.begin, "updateTime", k.useTime > 0 ? k.useTime : k.begin,
				"can_excharge", "2", "use_time", k.useTime, "expired_time", k.end / 1000, "amount", num(k.value), "name", k.name,
				"content", remark, "addtime", k.begin / 1000, "status", k.status == 2 ? -1 : k.status, "type", 2,
				"usecondAmountMin", (int) k.limit, "usecondTimeLimitMin", 0, "usecondmoney", (int) k.limit, "isChoose", false);
	}

	Map<String, Object> ticketJson(Ticket k) {
		return m("id", k.id, "up_apr", "" + k.upApr, "rule_name", k.name, "end_time", k.end / 1000, "status", k.status, "choose", false);
	}

	Map<String, Object> articleJson(Article a) {
		return m("id", a.id, "title", a.title, "picPath", a.picPath, "url", a.url, "addTime", "" + a.time, "addtime", a.time / 1000, "nid", a.nid);
	}

	Map<String, Object> accountJson(User u) {
		double ing = 0, collect = 0, total = 0;
		for (Tender t : tendersOf(u, null)) {
			total += t.money;
			if (t.status != 1) continue;
			ing += t.principal();
			collect += t.principal() + interest(t);
		}
		double daily = 0;
		for (Tender t : tendersOf(u, "current")) daily += t.principal() * t.product.apr / 100 / 360;
		return m("avatar", "", "bank_num", u.banks.size(), "collection", money(collect), "earn_amount", money(u.earned),
				"has_set_paypwd", 0, "hideMobilePhone", mask(u.phone), "invest_amount", money(total), "invest_ing_amount", money(ing),
				"is_paypwd_lock", 0, "no_use_money", money(u.noUseMoney), "realName", u.realName,
				"realname_status", u.realName.isEmpty() ? 0 : 1, "today_earn_amount", "0.00", "total", money(u.useMoney + u.noUseMoney + collect),
				"unread_count", unread(u), "use_money", money(u.useMoney), "yesterday_earn_amount", money(daily),
				"cashFreeze", u.cashFreeze, "rechargeFreeze", u.rechargeFreeze, "tenderFreeze", u.tenderFreeze,
				"cash_money_limit", cashLimit, "recharge_min_money", rechargeMin);
	}

	Map<String, Object> investLogJson(Tender t) {
		Product p = t.product;
		int type = p.kind.equals("term") ? 1 : p.kind.equals("current") ? 2 : 3;
		int status = type == 2 ? (t.principal() > 0 ? 0 : 1) : t.status == 2 ? 6 : type == 3 && p.status == 1 ? 1 : type == 1 ? 1 : 3;
		Map<String, Object> log = m("id", t.id, "uuid", t.uuid, "name", p.name, "apr", "" + r2(p.apr + t.upApr),
				"money", money(t.money), "buyMoney", money(t.money), "interest", money(t.status == 2 ? t.interestPaid : interest(t)),
				"status", status, "continueStyle", t.continueStyle, "startDate", t.addTime, "endDate", t.endTime, "repaymentTime", 0);
		return m("" + type, log);
	}

	// ------------------------------------------------------------------ routes

	void on(String path, H h) { routes.put(path, h); }

	{
		// ---- user / auth
		on("user/checkPhoneAvailable.html", c -> {
			if (user(c.p("phone")) != null) throw new Fail(205, "该手机号已注册");
			return ok("手机号可以注册", m("phone", c.p("phone")));
		});
		on("user/getRegisterCode.html", c -> {
			if (!c.p("phone").matches("1\\d{10}")) throw new Fail(101, "手机号码格式错误");
			if (user(c.p("phone")) != null) throw new Fail(101, "该手机号已注册");
			makeCode(c.p("phone"));
			return ok("验证码已发送", m());
		});
		on("user/doRegister.html", c -> {
			String phone = c.p("phone");
			if (user(phone) != null) throw new Fail(101, "该手机号已注册");
			checkCode(phone, c.p("code"));
			String pwd = plainPwd(c.p("pwd"));
			if (!pwd.matches("[a-zA-Z0-9]{8,16}")) throw new Fail(101, "密码为8-16字母加数字");
			User inviter = null;
			for (User x : users) if (x.inviteCode.equalsIgnoreCase(c.p("invite_code"))) inviter = x;
			if (!c.p("invite_code").isEmpty() && inviter == null) throw new Fail(101, "邀请码不存在");
			User u = addUser(phone, pwd, "");
			u.channel = c.p("channel_code");
			u.invitedBy = inviter == null ? "" : inviter.phone;
			smsCodes.remove(phone);
			return ok("注册成功", m("user_id", u.id));
		});
		on("user/doLogin.html", c -> {
			User u = user(c.p("id", "phone"));
			if (u == null) throw new Fail(101, "该手机号未注册");
			if (!u.pwd.equals(plainPwd(c.p("pwd")))) throw new Fail(101, "用户名或密码错误");
			return ok("登录成功", issue(u));
		});
		on("user/refreshToken.html", c -> {
			boolean camel = !c.p("refreshToken").isEmpty();
			String r = c.p("refresh_token", "refreshToken");
			Token found = null;
			for (Token t : tokens.values()) if (t.refresh.equals(r) && t.refreshExpires > now()) found = t;
			if (found == null) throw new Fail(104, "该帐号在别处登录，请重新登录！");
			// BasicFragment (param refreshToken) tests res_code == 1; the other callers test 9999
			return env(camel ? 1 : 9999, "刷新成功", issue(user(found.userId)));
		});
		on("user/getResetPwdCode.html", c -> {
			if (user(c.p("phone_or_email")) == null) throw new Fail(101, "该手机号未注册");
			makeCode(c.p("phone_or_email"));
			return ok("验证码已发送", m());
		});
		on("user/checkResetPwdCode.html", c -> {
			checkCode(c.p("phone_or_email"), c.p("code"));
			String sid = uuid().replace("-", "");
			resetSessions.put(sid, c.p("phone_or_email"));
			return ok(m("session_id", sid));
		});
		on("user/resetPwd.html", c -> {
			String phone = resetSessions.remove(c.p("session_id"));
			if (phone == null || !phone.equals(c.p("phone_or_email"))) throw new Fail(101, "验证已失效，请重新获取验证码");
			user(phone).pwd = plainPwd(c.p("pwd"));
			smsCodes.remove(phone);
			revokeTokens(phone);
			return ok("登录密码设置成功", m());
		});
		on("account/modifyPwd.html", c -> {
			User u = auth(c);
			if (!u.pwd.equals(plainPwd(c.p("old_pwd")))) throw new Fail(101, "原始登录密码错误");
			u.pwd = plainPwd(c.p("new_pwd"));
			return ok("登录密码修改成功", m());
		});
		on("account/realNameIdentify.html", c -> {
			User u = auth(c);
			String name = c.p("realName", "realname"), card = c.p("cardId", "card_id");
			if (!u.realName.isEmpty()) throw new Fail(101, "您已完成实名认证");
			if (name.isEmpty()) throw new Fail(101, "请输入真实姓名");
			if (!card.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail(101, "身份证号格式错误");
			u.realName = name;
			u.cardId = card.toUpperCase();
			return ok("实名认证成功", m("realname_status", 1, "realname", u.realName, "card_id", u.cardId));
		});
		// ---- account
		on("account/basic.html", c -> ok(accountJson(auth(c))));
		on("account/securityInfo.html", c -> {
			User u = auth(c);
			int rs = u.realName.isEmpty() ? 0 : 1;
			return ok(m("envelope", usablePackets(u).isEmpty() ? 1 : 0, "bank_num", u.banks.size(), "has_set_paypwd", 0,
					"hide_email", "", "hide_phone", mask(u.phone), "hide_realname", rs == 1 ? u.realName.charAt(0) + "*" : "",
					"hide_username", mask(u.phone), "is_paypwd_lock", "0", "avatar", "", "phone", u.phone, "phone_status", 1,
					"realname", u.realName, "realname_status", rs, "card_id", u.cardId, "username", u.phone, "email_status", 0));
		});
		on("account/banklist.html", c -> ok(m("banklist", map(auth(c).banks, b -> m("bank_name", b.bankName, "bankname", b.bankName,
				"bank_no", b.bankNo, "hide_bank_no", "**** **** **** " + tail(b), "bank_id", b.bankNo, "can_disable", "0")))));
		on("account/toCash.html", c -> {
			User u = auth(c);
			List<Map<String, Object>> l = map(u.banks, b -> m("bankNo", b.bankNo, "bankName", b.bankName, "tailBankNo", tail(b), "hideBankNo", "**** " + tail(b)));
			String msg = u.cashFreeze == 1 ? "您的提现权限已被冻结" : u.banks.isEmpty() ? "请先绑定银行卡" : "";
			return ok(m("useMoney", money(u.useMoney), "bankList", l, "msg", msg));
		});
		on("extra/spitslotUrl.html", c -> { auth(c); return ok(m("spitslotUrl", baseUrl() + "wap/helper/feedbackApp.html")); });
		on("account/redEnvelopeList.html", c -> {
			User u = auth(c);
			expire();
			List<Map<String, Object>> l = map(where(packets, k -> k.userId == u.id), this::packetJson);
			return list(c, true, m("red_envelope_list", l), l);
		});
		on("invest/upRateList.html", c -> {
			User u = auth(c);
			expire();
			List<Ticket> all = where(tickets, k -> k.userId == u.id && (c.p("status").isEmpty() || c.i("status", 0) == k.status));
			List<Map<String, Object>> l = map(page(all, c.i("page", 1), c.i("page_size", 10)), this::ticketJson);
			return list(c, true, m("up_rate_list", l), l);
		});
		// ---- home / content
		on("index/banner.html", c -> ok(m("banner_list", banners)));
		on("index/activityPictureList.html", c -> ok(m("actPiclist", activityPictures)));
		on("index/indexBorrowNew.html", c -> {
			User u = byUserId(c);
			return ok(m("readNumb", unread(u), "borrowList", map(where(sorted("borrow"), p -> p.category == 0), p -> productJson(p, u)),
					"monthList", map(where(sorted("borrow"), p -> p.category == 2), p -> productJson(p, u))));
		});
		on("index/newestBorrow.html", c -> {
			for (Product p : sorted("borrow")) if (p.status == 1) return ok(productJson(p, byUserId(c)));
			throw new Fail(9995, "暂无数据");
		});
		on("index/articleList.html", c -> ok(m("data", map(articles("notice"), this::articleJson))));
		on("extra/noticeList.html", c -> {
			List<Map<String, Object>> l = map(page(articles("notice"), c.i("page", 1), 10), this::articleJson);
			return list(c, true, m("notice_list", l), l);
		});
		on("extra/noticeDetail.html", c -> {
			for (Article a : articles) if (a.id == c.i("id", -1)) return ok(m("id", a.id, "title", a.title, "addtime", a.time / 1000, "content", a.content));
			throw new Fail(101, "公告不存在");
		});
		on("index/news.html", c -> {
			String nid = c.p("nid", "");
			List<Article> all = articles(nid.isEmpty() ? "notice" : nid);
			List<Map<String, Object>> l = map(nid.equals("activity") ? all : page(all, c.i("page", 1), 10), this::articleJson);
			return ok(m("articleNewList", m("list", l, "page", c.i("page", 1), "total", all.size())));
		});
		on("version/getVersionUpdate.html", c -> ok(m("android_download_url", baseUrl() + "download/app-v", "android_release_note",
				"1.修复已知问题\\n2.优化投资体验", "android_version", version, "android_version_byforce_global", versionForce,
				"android_version_code", versionCode, "update_date", "2024-01-01", "isKeyVersion", keyVersion)));
		on("config/getAppConfig.html", c -> ok(m("withdrawalNote", "每月前3次提现免费，单笔提现金额需大于" + money(cashLimit) + "元", "withdrawalNum", "3")));
		on("statistics/click.html", this::statistic);
		// ---- products
		on("invest/plaza.html", c -> {
			User u = byUserId(c);
			List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
			String[] names = {"新手专享", "活动专区", "月月升", "热销理财"};
			int[] cats = {0, -10, 2, 1};
			for (int g = 0; g < 4; g++) {
				int cat = cats[g];
				List<Map<String, Object>> l = map(where(sorted("borrow"), p -> p.category == cat && p.status == 1), p -> productJson(p, u));
				if (!l.isEmpty()) groups.add(m("invest_name", names[g], "invest_list", l));
			}
			// the header that opens the sold-out list (FinanceListAdapter enables only this one)
			List<Map<String, Object>> over = map(where(sorted("borrow"), p -> p.status != 1), p -> productJson(p, u));
			if (!over.isEmpty()) groups.add(m("invest_name", "往日已售罄", "invest_list", over));
			return groups.isEmpty() ? env(9995, "暂无数据", groups) : ok(groups);
		});
		on("invest/classList.html", c -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			String[] names = {"活动标", "新手标", "热销标", "月月升"}, remarks = {"限时活动 加息专享", "新用户专享 高收益", "稳健收益 热门之选", "逐月递增 灵活退出"};
			int[] cats = {-10, 0, 1, 2};
			for (int g = 0; g < 4; g++) {
				int cat = cats[g];
				l.add(m("classType", cat, "className", names[g], "remark", remarks[g], "image", baseUrl() + "img/class" + g + ".png",
						"count", "" + where(sorted("borrow"), p -> p.category == cat).size()));
			}
			l = page(l, c.i("page", 1), 10);
			return list(c, true, m("calssList", l), l);
		});
		on("invest/byBorrowClassList.html", c -> productPage(c, where(sorted("borrow"), p -> ("" + p.category).equals(c.p("classType")))));
		on("invest/fullList.html", c -> productPage(c, where(sorted("borrow"), p -> p.status != 1)));
		on("invest/detail.html", c -> ok(productJson(productBy(c), optionalAuth(c))));
		on("invest/finanCurrent/current_invest_detail.html", c -> {
			Product p = productBy(c);
			User u = optionalAuth(c);
			double can = p.most > 0 && u != null ? p.most - tenderSum(u, p) : p.waitAmount();
			return ok(m("currentFinance", financeJson(p), "accountWait", money(p.waitAmount()), "userCanTenderAmount", money(can)));
		});
		on("finanTerm/index.html", c -> {
			List<Map<String, Object>> term = map(sorted("term"), this::financeJson);
			Product cur = sorted("current").get(0);
			return ok(m("termFinanceModels", term, "currentFinanceModel", financeJson(cur), "isOpen", cur.status == 1 ? 1 : 0, "showButt", cur.status == 1 ? "立即买入" : "已售罄"));
		});
		on("invest/borrowIntroduce.html", c -> {
			Product p = productBy(c);
			return ok(m("borrowAccount", money(p.account), "borrow_time_type", "" + p.borrowTimeType, "bid_no", "项目" + p.id + "号",
					"buyCondition", "起投" + money(p.lowest) + "元", "buyDateScope", "即日起至售罄", "content", p.content, "date_of_value", "买入次日起息",
					"exitRule", "T+" + p.timeLimit + "日后可申请退出", "exitRule2", "退出后本息1-3个工作日到账", "feeDescription", "无任何费用",
					"income_approach", "退出时一次性支付本息", "introduction", p.content, "monthly_income_increase", "每期递增0.5%",
					"name", "<b>" + p.name + "</b>", "account_yes", (int) p.accountYes, "project_duration", p.days() + "天",
					"safeWay", "风险准备金保障", "topLimit", p.most > 0 ? money(p.most) : "不限", "periodDetails", periods(p)));
		});
		on("invest/borrowUploadList.html", c -> {
			Product p = productBy(c);
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (int i = 1; i <= 3; i++) l.add(m("pic_path", baseUrl() + "img/doc" + p.id + "-" + i + ".png"));
			return ok(m("borrow_upload_list", l));
		});
		on("invest/tenderList.html", c -> {
			Product p = productBy(c);
			List<Map<String, Object>> l = map(page(where(rev(tenders), t -> t.product == p), c.i("page", 1), 10),
					t -> m("username", mask(user(t.userId).phone), "account", money(t.money), "addtime", t.addTime / 1000));
			return list(c, true, m("tender_list", l), l);
		});
		on("member/termFinanceList.html", c -> recordList(c, "termFinanceList", "buyMoney", "addTime", false));
		on("member/currentFinanceTenderList.html", c -> recordList(c, "currentFinanceTenderList", "account", "investTime", true));
		// ---- investing
		on("invest/toInvest.html", c -> {
			User u = auth(c);
			Product p = productBy(c);
			if (u.realName.isEmpty()) throw new Fail(210, "请先进行实名认证");
			if (p.category == 0 && p.kind.equals("borrow") && boughtNewUser(u)) throw new Fail(222, "仅限未投资过该标的用户购买");
			List<Map<String, Object>> up = map(usableTickets(u), this::ticketJson);
			return ok(m("account_wait", p.waitAmount(), "lowest_account", p.lowest, "most_account", p.most, "use_money", u.useMoney,
					"session_id", uuid().replace("-", ""), "freeze", u.tenderFreeze, "up_rate_count", up.size(),
					"red_envelope_count", p.type == 101 ? 0 : usablePackets(u).size(), "can_tender", 1, "can_use_experience", 0,
					"can_use_experience_money", 0, "experience_count", 0, "is_directional", p.directional, "up_rate_list", up,
					"tenderRedpackageRate", redPacketRate, "tenderSum", tenderSum(u, p)));
		});
		H usable = c -> {
			User u = c.okhttp ? byUserId(c) : auth(c);
			Product p = productBy(c);
			double money = c.d("money");
			List<Map<String, Object>> l = map(where(usablePackets(u), k -> p.type != 101 && (Double.isNaN(money) || money <= 0 || money >= k.limit)), this::packetJson);
			return list(c, true, m("redpacketNum", l.size(), "red_envelope_list", l), l);
		};
		on("index/selectUsableUserRedPacketList.html", usable);
		on("invest/redEnvelopeList.html", usable);
		on("index/checkRedPackeUseNumb.html", c -> ok(m("redNum", redNum, "moneyLimit", redMoneyLimit)));
		on("index/checkRedPackeInfo.html", c -> {
			User u = byUserId(c);
			if (u == null) throw new Fail(c.okhttp ? "0103" : 103, "请先登录");
			Product p = productBy(c);
			double money = c.d("money");
			try {
				List<Packet> used = packetsOf(u, c.p("codes"));
				if (used.isEmpty()) throw new Fail(101, "请选择红包");
				if (Double.isNaN(money) || money < redMoneyLimit) throw new Fail(101, "该标投资金额须大于" + redMoneyLimit + "元才能使用红包");
				checkInvest(u, p, money, "", used, null);
				return ok(m("bool", "true", "", "红包可以使用"));
			} catch (Fail f) {
				if (f.code.equals(210) || f.code.equals(222)) throw f;
				return ok(m("bool", "false", "", f.getMessage()));
			}
		});
		on("index/selectUserRedPacketList.html", c -> {
			User u = auth(c);
			expire();
			return ok(m("red_envelope_list", map(page(where(rev(packets), k -> k.userId == u.id), c.i("page", 1), 10), this::packetJson)));
		});
		on("index/selectUserRedOfBorrowList.html", c -> {
			User u = byUserId(c);
			Packet k = null;
			for (Packet x : packets) if (u != null && x.userId == u.id && (x.serial.equals(c.p("codes")) || ("" + x.id).equals(c.p("codes")))) k = x;
			double limit = k == null ? Double.MAX_VALUE : k.limit;
			return ok(m("red_envelope_list", map(where(sorted("borrow"), p -> p.status == 1 && p.type != 101 && p.waitAmount() >= limit), p -> productJson(p, u))));
		});
		// ---- my investments
		on("invest/borrowdetail.html", c -> {
			User u = auth(c);
			Tender t = tenderBy(u, c);
			Product p = t.product;
			double earned = t.status == 2 ? t.interestPaid : 0;
			return ok(m("borrow", m("borrowId", p.id, "borrowName", p.name, "apr", r2(p.apr + t.upApr), "category", p.category,
					"bstatus", p.status == 1 ? "1" : "0", "prompt", p.status == 1 ? "项目募集中，满标后生成正式合同" : "", "id", t.id, "uuid", t.uuid,
					"userId", u.id, "repaymentYesInterest", earned, "waitInterest", t.status == 2 ? 0 : interest(t),
					"borrowStyleStr", p.category == 2 ? "按期递增，退出时付息" : "到期还本付息", "timeLimitStr", p.timeLimit + (p.borrowTimeType == 1 ? "天" : "个月"),
					"esginurl", baseUrl() + "protocol/manage_protocol_info.html?id=" + t.id + "&userId=" + u.id)));
		});
		on("invest/redeem/apply.html", c -> {
			User u = auth(c);
			Tender t = tenderBy(u, c);
			if (t.status != 1) return ok(m("status", "201", "message", "该投资已赎回"));
			if (t.product.category != 2 || !t.product.kind.equals("borrow")) return ok(m("status", "202", "message", "锁定期内不能赎回"));
			double back = redeem(u, t, now());
			return ok(m("status", "200", "message", "赎回成功，" + money(back) + "元已到账"));
		});
		on("invest/creditList.html", c -> creditList(c, false));
		on("invest/creditSuccesssList.html", c -> creditList(c, true));
		on("member/translog/myInvestorJson.html", c -> ok(m("tenders", map(page(tendersOf(auth(c), null), c.i("page", 1), c.i("rows", 10)), this::investLogJson))));
		on("member/translog/rechargeRecordList.html", c -> logList(c, "recharge"));
		on("member/cash/logList.html", c -> logList(c, "cash"));
		on("member/account/myTenderAccountLogJson.html", c -> logList(c, "main"));
		on("member/account/myCurrentFinanceAccountLogJson.html", c -> logList(c, "current"));
		on("member/account/myTermFinanceAccountLogJson.html", c -> logList(c, "term"));
		on("member/benifit/borrowCollectionList.html", c -> benefits(c, "borrow", "addTime", "interest"));
		on("member/benifit/investorList.html", c -> benefits(c, "current", "addTime", "interest"));
		on("member/benifit/yieldPlanList.html", c -> benefits(c, "term", "yesTime", "yesYidlds"));
		on("member/finanTerm/totalAsset.html", c -> {
			User u = auth(c);
			double[] xft = sums(tendersOf(u, "current")), bt = sums(tendersOf(u, "borrow")), yp = sums(tendersOf(u, "term"));
			List<Map<String, Object>> btList = map(where(tendersOf(u, "borrow"), t -> t.status == 1), t -> m("borrowId", t.product.id,
					"borrowName", t.product.name, "account", money(t.principal()), "interest", money(interest(t)), "repaymentAccount", money(t.principal() + interest(t))));
			List<Map<String, Object>> ypList = map(sorted("term"), p -> {
				double[] s = sums(where(tendersOf(u, "term"), t -> t.product == p));
				return m("projectName", p.name, "waitMoney", money(s[0]), "waitTotal", money(s[0] + s[1]), "waitYields", money(s[1]));
			});
			return ok(m("total", money(xft[0] + xft[1] + bt[0] + bt[1] + yp[0] + yp[1]), "xftTotal", money(xft[0] + xft[1]),
					"xftAccount", money(xft[0]), "xftInterest", money(xft[1]), "btTotal", money(bt[0] + bt[1]), "btAccount", money(bt[0]),
					"btInterest", money(bt[1]), "ypTotal", money(yp[0] + yp[1]), "ypAccount", money(yp[0]), "ypInterest", money(yp[1]),
					"btList", btList, "ypList", ypList));
		});
		on("member/invest/myCurrentFinanceRedeem.html", c -> ok(m("totalWaitAccount", currentWait(auth(c)))));
		on("additional/finanCurrent/redeemFinance.html", c -> {
			User u = auth(c);
			double money = money(c, "money");
			Product p = productBy(c);
			if (money > currentWait(u)) throw new Fail(101, "赎回金额不能大于可赎回本金");
			if (p.mostRedeem > 0 && money > p.mostRedeem) throw new Fail(101, "每日最多赎回" + money(p.mostRedeem) + "元");
			double left = money;
			for (Tender t : tendersOf(u, "current")) {
				double take = Math.min(left, t.principal());
				t.redeemed = r2(t.redeemed + take);
				if (t.principal() <= 0) t.status = 2;
				left = r2(left - take);
			}
			p.accountYes = r2(p.accountYes - money);
			u.useMoney = r2(u.useMoney + money);
			log(u, "main", "赎回" + p.name, money, 1, now());
			log(u, "current", "赎回" + p.name, money, 2, now());
			return ok("赎回成功", m("money", money(money), "totalWaitAccount", currentWait(u)));
		});
		on("member/translog/continueStyle.html", c -> {
			Tender t = tenderBy(auth(c), c);
			return ok(m("xtz", t.status == 1 && t.product.kind.equals("term"), "continueStyle", t.continueStyle, "enable", continueStyleByApi));
		});
		on("member/translog/changeContinueStyle.html", c -> {
			if (c.method.equals("GET")) return Pages.changeContinueStyle(this, c); // the WebView way
			User u = auth(c);
			changeContinueStyle(u, c);
			return ok("更改到期退出方式成功", m("continueStyle", c.i("continueStyle", 0)));
		});
		// ---- messages (MessageFrag)
		on("member/message/list.html", c -> {
			User u = auth(c);
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Message x : page(messagesOf(u), c.i("page", 1), 10))
				l.add(m("id", x.id, "title", x.title, "content", x.content, "addtime", x.time / 1000, "status", x.status));
			return ok(m("message_list", l, "unread_count", unread(u)));
		});
		on("member/message/read.html", c -> {
			User u = auth(c);
			for (String s : c.p("ids", "id").split(",")) for (Message x : messagesOf(u)) if (s.trim().equals("" + x.id)) x.status = 1;
			return ok(m("unread_count", unread(u)));
		});
		// ---- WebView pages that do an operation
		on("member/recharge/doRecharge.html", c -> Pages.recharge(this, c));
		on("member/cash/doCash.html", c -> Pages.cash(this, c));
		on("invest/tender.html", c -> Pages.tender(this, c));
		on("additional/finanCurrent/buyFinance.html", c -> Pages.buyFinance(this, c, "current"));
		on("additional/finanTerm/buyFinance.html", c -> Pages.buyFinance(this, c, "term"));
	}

	void changeContinueStyle(User u, Call c) {
		Tender t = tenderBy(u, c);
		if (t.status != 1 || !t.product.kind.equals("term")) throw new Fail(101, "不能更改到期退出方式");
		int style = c.i("continueStyle", -1);
		if (style != 0 && style != 1) throw new Fail(101, "到期退出方式错误");
		t.continueStyle = style;
	}

	List<Product> sorted(String kind) {
		List<Product> out = where(products, p -> p.kind.equals(kind));
		out.sort((a, b) -> a.status != b.status ? a.status - b.status : a.id - b.id);
		return out;
	}

	List<Article> articles(String nid) { return where(rev(articles), a -> a.nid.equals(nid)); }

	Map<String, Object> productPage(Call c, List<Product> all) {
		int size = c.i("page_size", 10);
		List<Map<String, Object>> l = map(page(all, c.i("page", 1), size), p -> productJson(p, byUserId(c)));
		Product first = all.isEmpty() ? null : all.get(0);
		return list(c, true, m("full_list", l, "page", Math.max(1, c.i("page", 1)), "page_size", size, "page_total", (all.size() + size - 1) / size,
				"record_total", all.size(), "borrow_time_type", first == null ? 1 : first.borrowTimeType, "time_limit", first == null ? 0 : first.timeLimit), l);
	}

	Map<String, Object> recordList(Call c, String key, String moneyKey, String timeKey, boolean use9995) {
		Product p = productBy(c);
		List<Map<String, Object>> l = map(page(where(rev(tenders), t -> t.product == p), c.i("page", 1), c.i("size", 10)),
				t -> m("name", user(t.userId).phone, moneyKey, money(t.money), timeKey, t.addTime));
		return list(c, use9995, m(key, l), l);
	}

	Map<String, Object> creditList(Call c, boolean done) {
		List<Map<String, Object>> l = map(where(tendersOf(auth(c), "borrow"), t -> (t.status == 2) == done), t -> {
			int flag = t.status == 2 ? 0 : t.product.category == 2 ? 1 : 2;
			return m("id", t.id, "uuid", t.uuid, "borrowName", t.product.name, "apr", r2(t.product.apr + t.upApr),
					"interest", done ? t.interestPaid : interest(t), "money", t.money, "redeemStatus", flag, "redeemtFlag", flag,
					"repayTime", t.endTime, "repaymentTime", done ? t.endTime : 0);
		});
		return ok(m("recordList", m("list", page(l, c.i("page", 1), c.i("rows", 10)))));
	}

	/** Recharge / cash records, or the account flows (name and type too). */
	Map<String, Object> logList(Call c, String kind) {
		return ok(m("data", map(page(logsOf(auth(c), kind), c.i("page", 1), c.i("rows", 10)),
				x -> m("name", x.name, "addTime", x.time, "money", money(x.money), "type", x.type, "status", x.status))));
	}

	Map<String, Object> benefits(Call c, String kind, String timeKey, String moneyKey) {
		List<Tender> all = tendersOf(auth(c), kind);
		double sum = 0;
		for (Tender t : all) sum += t.status == 2 ? t.interestPaid : interest(t);
		return ok(m("sumInterest", r2(sum), "dataList", map(page(all, c.i("page", 1), 10),
				t -> m("name", t.product.name, timeKey, t.addTime, moneyKey, t.status == 2 ? t.interestPaid : interest(t)))));
	}

	static double[] sums(List<Tender> l) {
		double a = 0, i = 0;
		for (Tender t : l) if (t.status == 1) { a += t.principal(); i += interest(t); }
		return new double[]{r2(a), r2(i)};
	}

	// ------------------------------------------------------------------ seed

	User addUser(String phone, String pwd, String realName) {
		User u = new User();
		u.id = users.isEmpty() ? 1 : users.get(users.size() - 1).id + 1;
		u.phone = phone; u.pwd = pwd; u.realName = realName; u.regTime = now();
		u.inviteCode = "INV" + String.format("%03d", u.id);
		users.add(u);
		addPacket(u, "注册红包", 50, 5000, "注册赠送", now() + 30 * DAY);
		addTicket(u, "新手加息券", 1.0, now() + 30 * DAY);
		message(u, "欢迎注册", "<p>恭喜您注册成功，50元注册红包和1%加息券已发放到您的账户。</p>", now());
		return u;
	}

	Packet addPacket(User u, String name, double value, double limit, String source, long end) {
		Packet k = new Packet();
		k.id = packets.size() + 1; k.userId = u.id; k.name = name; k.value = value; k.limit = limit; k.source = source;
		k.serial = "HB" + String.format("%06d", k.id); k.begin = now() - DAY; k.end = end;
		packets.add(k);
		return k;
	}

	Ticket addTicket(User u, String name, double upApr, long end) {
		Ticket k = new Ticket();
		k.id = tickets.size() + 1; k.userId = u.id; k.name = name; k.upApr = upApr; k.end = end;
		tickets.add(k);
		return k;
	}

	Product addProduct(int id, String kind, int category, String name, double apr, int limit, int btt, double account, double sold, double lowest, double most) {
		Product p = new Product();
		p.id = id; p.kind = kind; p.category = category; p.name = name; p.apr = apr; p.timeLimit = limit; p.borrowTimeType = btt;
		p.account = account; p.accountYes = sold; p.lowest = lowest; p.most = most;
		p.uuid = String.format("00000000-0000-4000-8000-%012d", id);
		p.addTime = now() - 90 * DAY; p.putStartTime = p.addTime;
		p.content = "<p>" + name + "：资金用于优质企业短期周转，到期还本付息，风险准备金保障。</p>";
		if (sold >= account) p.status = 3;
		products.add(p);
		return p;
	}

	Article addArticle(int id, String nid, String title, long time) {
		Article a = new Article();
		a.id = id; a.nid = nid; a.title = title; a.time = time;
		a.content = "<h4>" + title + "</h4><p>尊敬的用户：" + title + "，详情如下。</p><img src=\"" + baseUrl() + "img/article" + id + ".png\"/>";
		a.picPath = baseUrl() + "img/article" + id + ".png";
		a.url = baseUrl() + "wap/activity.html?id=" + id;
		articles.add(a);
		return a;
	}

	private synchronized void seed() {
		long now = now();
		addProduct(101, "borrow", 0, "新手专享NO.1", 12.0, 30, 1, 100000, 20000, 100, 10000).recommend = 1;
		addProduct(102, "borrow", 1, "稳盈宝NO.2", 9.5, 3, 0, 500000, 150000, 100, 0);
		Product act = addProduct(103, "borrow", -10, "周年庆活动标", 11.0, 60, 1, 200000, 50000, 1000, 50000);
		act.increase = 1.0; act.type = 101;
		Product month = addProduct(104, "borrow", 2, "月月升NO.4", 6.0, 30, 1, 1000000, 300000, 100, 0);
		month.aprScope = "6.0~11.5"; month.recommend = 1;
		month.periods = new double[12];
		for (int i = 0; i < 12; i++) month.periods[i] = 6.0 + 0.5 * i;
		addProduct(105, "borrow", 1, "稳盈宝NO.1", 9.0, 3, 0, 100000, 100000, 100, 0);
		Product dx = addProduct(106, "borrow", 1, "定向标NO.6", 10.0, 6, 0, 300000, 0, 1000, 0);
		dx.directional = 1; dx.dxPwd = "888888";
		addProduct(107, "borrow", 1, "稳盈宝NO.7", 9.8, 6, 0, 300000, 0, 100, 0).putStartTime = now + 2 * DAY;
		Product cur = addProduct(1, "current", 1, "日进斗金", 6.0, 1, 1, 10000000, 2000000, 100, 0);
		cur.rateApr = 0.5; cur.maxApr = 9.0; cur.mostRedeem = 50000; cur.redeemLockDay = 1;
		int[] months = {3, 6, 12};
		for (int i = 0; i < 3; i++) addProduct(11 + i, "term", 1, "海豚定期" + months[i] + "个月", 7.0 + i, months[i], 0, 1000000, 100000 * (i + 1), 1000, 0);

		User u1 = addUser("13800000001", "abc12345", "张三");
		u1.cardId = "110101199001011234";
		u1.banks.add(new Bank("招商银行", "6225880112345678"));
		User u2 = addUser("13800000002", "abc12345", "");
		u2.invitedBy = u1.phone;
		User u3 = addUser("13800000003", "abc12345", "李四");
		u3.cardId = "110101199202021235";
		u3.banks.add(new Bank("工商银行", "6222020200112233"));
		recharge(u1, 150000, now - 60 * DAY);
		recharge(u3, 50000, now - 10 * DAY);
		invest(u1, product(102), 10000, new ArrayList<Packet>(), null, now - 40 * DAY);
		invest(u1, month, 5000, new ArrayList<Packet>(), null, now - 40 * DAY);
		invest(u1, product(101), 5000, new ArrayList<Packet>(), null, now - 40 * DAY);
		invest(u1, product(11), 20000, new ArrayList<Packet>(), null, now - 40 * DAY);
		invest(u1, cur, 8000, new ArrayList<Packet>(), null, now - 40 * DAY);
		cash(u1, 1000, "", now - 30 * DAY);
		u1.earned = 1234.56;
		addPacket(u1, "投资红包", 20, 2000, "活动赠送", now + 30 * DAY);
		addPacket(u1, "过期红包", 10, 1000, "活动赠送", now - DAY);
		Packet used = addPacket(u1, "已用红包", 30, 3000, "活动赠送", now + 30 * DAY);
		used.status = 1; used.useTime = now - 20 * DAY;
		addTicket(u1, "加息券0.5%", 0.5, now + 30 * DAY);
		addTicket(u1, "过期加息券", 1.5, now - DAY);
		message(u1, "投资成功", "<p>您已成功投资<b>稳盈宝NO.2</b> 10000.00元。</p>", now - 40 * DAY);
		for (Message x : messagesOf(u1)) if (x.title.equals("欢迎注册")) x.status = 1;

		String[] notices = {"平台系统升级公告", "春节放假安排公告", "关于新增银行卡支付的公告"};
		for (int i = 0; i < 3; i++) addArticle(1 + i, "notice", notices[i], now - (10 - i) * DAY);
		String[] news = {"平台累计成交额突破10亿元", "平台荣获年度最佳理财平台", "平台上线月月升产品"};
		for (int i = 0; i < 3; i++) addArticle(11 + i, "xinwen", news[i], now - (20 - i) * DAY);
		addArticle(21, "activity", "周年庆 投资送好礼", now - 5 * DAY);
		addArticle(22, "activity", "邀请好友 双重奖励", now - 4 * DAY);
		for (int i = 1; i <= 3; i++) banners.add(m("id", i, "title", "活动" + i, "picPath", baseUrl() + "img/banner" + i + ".png",
				"picHref", baseUrl() + "wap/activity.html?id=" + (i == 3 ? 22 : 21)));
		String[] hrefs = {"goto_productlist", "goto_xinshou", baseUrl() + "wap/app_brand.html", baseUrl() + "wap/activity.html"};
		int[] titles = {0, 1, 3, 4};
		for (int i = 0; i < 4; i++) activityPictures.add(m("actPicTitle", titles[i], "id", i + 1, "picHref", hrefs[i],
				"picPath", baseUrl() + "img/act" + titles[i] + ".png", "status", 1));
	}
}
