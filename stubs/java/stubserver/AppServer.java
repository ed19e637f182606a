// Stand-in for the app's own server (no copy of it can be had): written from the app's requests and reply parsing,
// it keeps everything in memory and serves 127.0.0.1 only, for running and testing the app on this machine.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every reply is HTTP 200 with {"status","msg","data"}: status "200" ok, "400" failed; "data" is always present
 * because the app's parsers read it first. Unknown paths get 404.
 */
public class AppServer {
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final SecureRandom RANDOM = new SecureRandom();

	static class User {
		int id;
		String phone, password, role;
	}

	static class Feed {
		int id, userID;
		String text, time;
	}

	static class Message {
		int id, feedID, userID, state;
		String time, title, text;
	}

	static class Test {
		int id, userID, count, userCount;
		String name, time;
		JsonElement json, stuJson;
	}

	private final Map<String, User> users = new HashMap<>(); // by phone
	private final Map<String, Integer> tokens = new HashMap<>(); // token -> user id
	private final Map<String, String> codes = new HashMap<>(); // phone -> SMS code
	private final List<Feed> feeds = new ArrayList<>();
	private final List<Message> messages = new ArrayList<>();
	private final Map<Integer, Test> tests = new HashMap<>();
	private final List<String[]> versions = new ArrayList<>();
	private int nextId = 1;

	private HttpServer http;
	private ExecutorService pool;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8023;
		start(port);
		System.out.println("AppServer listening on http://127.0.0.1:" + port + "/");
	}

	public static AppServer start(int port) throws IOException {
		AppServer server = new AppServer();
		server.pool = Executors.newFixedThreadPool(4);
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::handle);
		server.http.setExecutor(server.pool);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/download/") && path.endsWith(".jpg")) {
				// Whatever file name the path carries, every such request gets the same bytes from
				// AnswerSheet.blankJpeg(), and they are sent before the lock is taken, so no
				// stored state is read.
				send(ex, 200, "image/jpeg", AnswerSheet.blankJpeg());
				return;
			}
			JsonObject reply;
			synchronized (this) {
				reply = route(ex, path);
			}
			if (reply == null) {
				send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonObject route(HttpExchange ex, String path) throws IOException {
		String[] p = path.split("/");
		String last = p.length > 0 ? p[p.length - 1] : "";
		try {
			if (ex.getRequestMethod().equals("GET")) {
				if (p.length != 4) {
					return null;
				}
				switch (p[1] + "/" + p[2]) {
				case "user/getfeedback": return getFeedback(last);
				case "user/getstate": return getState(last);
				case "user/getmessage": return getMessage(last);
				case "exam/list1": return listTests(last, ex.getRequestURI().getRawQuery());
				case "exam/answer": return getAnswer(Integer.parseInt(last));
				case "exam/scores": return getScores(Integer.parseInt(last));
				default: return null;
				}
			}
			JsonObject in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			switch (path) {
			case "/user/login": return login(in);
			case "/user/checkUserName": return checkUserName(in);
			case "/user/sendMsgCode": return sendMsgCode(in);
			case "/user/checkCode": return checkCode(in);
			case "/user/signup": return signup(in);
			case "/user/passReset": return passReset(in);
			case "/user/updateUserPW": return updateUserPW(in);
			case "/user/submitfeedback": return submitFeedback(in);
			case "/user/setstate": return setState(in);
			case "/user/deletemessage": return deleteMessage(in);
			case "/user/VersionStatistics": return versionStatistics(in);
			case "/shared/setData": return setData(in);
			case "/exam/detail/add": return addDetail(in);
			case "/exam/remove": return removeTest(in);
			default: return null;
			}
		} catch (RuntimeException e) {
			return reply("400", "请求格式错误", "");
		}
	}

	private static JsonObject reply(String status, String msg, Object data) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("msg", msg);
		if (data instanceof JsonElement) {
			o.add("data", (JsonElement) data);
		} else if (data instanceof Number) {
			o.addProperty("data", (Number) data);
		} else {
			o.addProperty("data", String.valueOf(data));
		}
		return o;
	}

	private static JsonObject ok(String msg) {
		return reply("200", msg, "");
	}

	private static JsonObject fail(String msg) {
		return reply("400", msg, "");
	}

	/** A field as text ("" when absent); numbers come back as their digits. */
	private static String str(JsonObject in, String key) {
		JsonElement e = in.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	private User userById(String id) {
		for (User u : users.values()) {
			if (String.valueOf(u.id).equals(id)) {
				return u;
			}
		}
		return null;
	}

	private boolean codeMatches(String phone, String code) {
		return codes.containsKey(phone) && codes.get(phone).equals(code);
	}

	// ---- account ----

	private JsonObject login(JsonObject in) {
		User u = users.get(str(in, "userName").trim());
		if (u == null || !u.password.equalsIgnoreCase(str(in, "password"))) {
			return fail("用户名或密码错误");
		}
		String token = String.format("%032x", new java.math.BigInteger(128, RANDOM));
		tokens.put(token, u.id);
		JsonObject data = new JsonObject();
		data.addProperty("userID", u.id);
		data.addProperty("token", token);
		data.addProperty("code", "200");
		return reply("200", "登录成功", data);
	}

	private JsonObject checkUserName(JsonObject in) {
		return users.containsKey(str(in, "telphone").trim()) ? fail("该手机号已注册") : ok("该手机号未注册");
	}

	private JsonObject sendMsgCode(JsonObject in) {
		String phone = str(in, "telphone").trim();
		if (phone.isEmpty()) {
			return fail("手机号不能为空");
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		codes.put(phone, code);
		// Nothing is sent to the phone. The code only goes to this process's console, where
		// whoever runs the app reads it to pass checkCode, signup or passReset.
		System.out.println("SMS to " + phone + ": " + code);
		return ok("验证码已发送");
	}

	private JsonObject checkCode(JsonObject in) {
		return codeMatches(str(in, "telphone").trim(), str(in, "code")) ? ok("验证码正确") : fail("验证码错误");
	}

	private JsonObject signup(JsonObject in) {
		String phone = str(in, "telphone").trim();
		if (users.containsKey(phone)) {
			return fail("该手机号已注册");
		}
		if (!codeMatches(phone, str(in, "code"))) {
			return fail("验证码错误");
		}
		codes.remove(phone);
		User u = new User();
		u.id = nextId++;
		u.phone = phone;
		u.password = str(in, "password");
		u.role = str(in, "role");
		users.put(phone, u);
		return ok("注册成功");
	}

	private JsonObject passReset(JsonObject in) {
		String phone = str(in, "telphone").trim();
		User u = users.get(phone);
		if (u == null) {
			return fail("该手机号未注册");
		}
		if (!codeMatches(phone, str(in, "code"))) {
			return fail("验证码错误");
		}
		codes.remove(phone);
		u.password = str(in, "password");
		return ok("密码重置成功");
	}

	private JsonObject updateUserPW(JsonObject in) {
		User u = users.get(str(in, "userName").trim());
		if (u == null) {
			return fail("用户不存在");
		}
		if (!u.password.equalsIgnoreCase(str(in, "oldPW"))) {
			return fail("原密码错误");
		}
		u.password = str(in, "newPW");
		return ok("密码修改成功");
	}

	private JsonObject versionStatistics(JsonObject in) {
		versions.add(new String[] { str(in, "userName"), str(in, "Version") });
		return ok("记录成功");
	}

	// ---- feedback and messages ----

	private JsonObject submitFeedback(JsonObject in) {
		User u = userById(str(in, "userID"));
		String text = str(in, "userFeed");
		if (u == null || text.isEmpty()) {
			return fail("反馈提交失败");
		}
		Feed f = new Feed();
		f.id = nextId++;
		f.userID = u.id;
		f.text = text;
		f.time = now();
		feeds.add(0, f);
		// The app has no call that writes messages: each feedback gets its reply here.
		Message m = new Message();
		m.id = nextId++;
		m.feedID = f.id;
		m.userID = u.id;
		m.time = f.time;
		m.title = "反馈回复";
		m.text = "感谢您的反馈，我们已收到：" + text;
		messages.add(0, m);
		return ok("反馈提交成功");
	}

	private JsonObject getFeedback(String userID) {
		JsonArray list = new JsonArray();
		for (Feed f : feeds) {
			if (String.valueOf(f.userID).equals(userID)) {
				JsonObject o = new JsonObject();
				o.addProperty("userFeed", f.text);
				o.addProperty("createTime", f.time);
				list.add(o);
			}
		}
		return list.isEmpty() ? reply("400", "暂无反馈", list) : reply("200", "获取成功", list);
	}

	private JsonObject getState(String userID) {
		int unread = 0;
		for (Message m : messages) {
			if (String.valueOf(m.userID).equals(userID) && m.state == 0) {
				unread++;
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("count(*)", unread);
		JsonArray list = new JsonArray();
		list.add(o);
		return reply("200", "获取成功", list);
	}

	private JsonObject getMessage(String userID) {
		JsonArray list = new JsonArray();
		for (Message m : messages) {
			if (String.valueOf(m.userID).equals(userID)) {
				JsonObject o = new JsonObject();
				o.addProperty("messageID", m.id);
				o.addProperty("UserFeedID", m.feedID);
				o.addProperty("createTime", m.time);
				o.addProperty("ReplyTitle", m.title);
				o.addProperty("message", m.text);
				o.addProperty("state", m.state);
				list.add(o);
			}
		}
		return reply("200", "获取成功", list);
	}

	private Message message(JsonObject in) {
		String id = str(in, "messageID");
		for (Message m : messages) {
			if (String.valueOf(m.id).equals(id)) {
				return m;
			}
		}
		return null;
	}

	private JsonObject setState(JsonObject in) {
		Message m = message(in);
		if (m == null) {
			return fail("消息不存在");
		}
		m.state = 1;
		return ok("已读");
	}

	private JsonObject deleteMessage(JsonObject in) {
		Message m = message(in);
		if (m == null) {
			return fail("消息不存在");
		}
		messages.remove(m);
		return ok("删除成功");
	}

	// ---- tests ----

	private JsonObject setData(JsonObject in) {
		Integer owner = tokens.get(str(in, "token"));
		if (owner == null || !String.valueOf(owner).equals(str(in, "userID"))) {
			return fail("登录已失效，请重新登录");
		}
		if (in.get("testJson") == null) {
			return fail("缺少答案");
		}
		Test t = new Test();
		t.id = nextId++;
		t.userID = owner;
		t.name = str(in, "testName");
		t.json = in.get("testJson");
		t.count = Integer.parseInt(str(in, "testCount"));
		t.time = now();
		tests.put(t.id, t);
		return reply("200", "保存成功", t.id);
	}

	private JsonObject listTests(String userID, String token) {
		Integer owner = tokens.get(token);
		if (owner == null || !String.valueOf(owner).equals(userID)) {
			return reply("400", "登录已失效，请重新登录", new JsonArray());
		}
		List<Test> mine = new ArrayList<>();
		for (Test t : tests.values()) {
			if (t.userID == owner) {
				mine.add(t);
			}
		}
		if (mine.isEmpty()) {
			return reply("400", "暂无考试", new JsonArray());
		}
		mine.sort((a, b) -> b.id - a.id); // newest first
		JsonArray list = new JsonArray();
		for (Test t : mine) {
			JsonObject o = new JsonObject();
			o.addProperty("testID", t.id);
			o.addProperty("testName", t.name);
			o.addProperty("testTime", t.time);
			o.addProperty("userCount", t.userCount);
			list.add(o);
		}
		return reply("200", "获取成功", list);
	}

	private JsonObject getAnswer(int testID) {
		Test t = tests.get(testID);
		if (t == null) {
			return fail("考试不存在");
		}
		JsonObject o = new JsonObject();
		o.add("testJson", t.json);
		JsonArray list = new JsonArray();
		list.add(o);
		return reply("200", "获取成功", list);
	}

	private JsonObject getScores(int testID) {
		Test t = tests.get(testID);
		if (t == null || t.stuJson == null) {
			return fail("暂无成绩");
		}
		JsonObject o = new JsonObject();
		o.add("stuTestJson", t.stuJson);
		JsonArray list = new JsonArray();
		list.add(o);
		return reply("200", "获取成功", list);
	}

	private JsonObject addDetail(JsonObject in) {
		Test t = tests.get(Integer.parseInt(str(in, "testID")));
		if (t == null) {
			return fail("考试不存在");
		}
		if (in.get("stuTestJson") == null) {
			return fail("缺少成绩");
		}
		t.stuJson = in.get("stuTestJson");
		t.userCount = Integer.parseInt(str(in, "userCount"));
		return ok("提交成功");
	}

	private JsonObject removeTest(JsonObject in) {
		return tests.remove(Integer.parseInt(str(in, "testID"))) == null ? fail("考试不存在") : ok("删除成功");
	}
}
