package com.fs.dev.smart;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalVariable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the IM links by name, one shared link a name. A link logs in to the IM server at
 * IM_HOST:IM_PORT under its name and sends its requests to the target set by IM_&lt;NAME&gt;_TARGET;
 * a reply not in IM_TIMEOUT milliseconds counts as none. The default link is named by IM_NAME.
 * <p>
 * Wire format, one line a message: type, sender, target, id and text, separated by tabs, with
 * backslash, tab, CR and LF in the text escaped. Types: LOGIN, REQ (request), RSP (its response),
 * ERR (the request failed, the text says why) and MSG (a message that takes no response).
 */
public class SmartLinkManager {

	/**
	 * One Link per name, read and filled only under the class lock of
	 * getSmartLinkInterface(String); entries are never removed.
	 */
	private static final Map<String, Link> links = new HashMap<String, Link>();

	/**
	 * IM_NAME unset or blank gives the link named SMARTLINK.
	 */
	public static SmartLinkInterface getSmartLinkInterface() {
		return getSmartLinkInterface(setting("IM_NAME", "SMARTLINK"));
	}

	/**
	 * Synchronized so two first callers of one name get the same Link. Names are case-sensitive
	 * keys, but the target setting upper-cases them, so "a" and "A" are two links reading one
	 * IM_A_TARGET.
	 */
	public static synchronized SmartLinkInterface getSmartLinkInterface(String name) {
		Link link = links.get(name);
		if (link == null) {
			link = new Link(name);
			links.put(name, link);
		}
		return link;
	}

	/**
	 * A missing or blank setting gives def; any other value is trimmed.
	 */
	static String setting(String key, String def) {
		Object val = GlobalVariable.getVariable(key);
		if (val == null || val.toString().trim().equals("")) return def;
		return val.toString().trim();
	}

	/**
	 * Backslash goes first, so the backslashes added for tab, CR and LF are not doubled again.
	 * Null becomes empty text. Example: a, tab, b becomes the four characters a \ t b.
	 */
	public static String encode(String text) {
		if (text == null) return "";
		return text.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
	}

	/**
	 * Reverses encode: \t, \r and \n give tab, CR and LF; any other escaped character, backslash
	 * included, stands for itself. A lone backslash at the end is kept. Null text throws.
	 */
	public static String decode(String text) {
		StringBuilder buf = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				char n = text.charAt(++i);
				buf.append(n == 't' ? '\t' : n == 'r' ? '\r' : n == 'n' ? '\n' : n);
			} else buf.append(c);
		}
		return buf.toString();
	}

	/** One link to the IM server: the client behind SmartLinkInterface, IMSender and IMThreadManager. */
	public static class Link implements SmartLinkInterface {
		private final String name;
		/**
		 * The sender field of every line and the prefix of every request id; it starts as the
		 * name.
		 */
		private String user;
		private String target;
		private Socket socket;
		private PrintWriter out;
		private final AtomicInteger seq = new AtomicInteger();
		/**
		 * Request id to the future its caller waits on; request removes its own entry however it
		 * ends.
		 */
		private final Map<String, CompletableFuture<String>> waiting = new ConcurrentHashMap<String, CompletableFuture<String>>();
		/**
		 * Per sender, the ids of incoming requests still unanswered, oldest first; response takes
		 * them in that order.
		 */
		private final Map<String, Deque<String>> asked = new ConcurrentHashMap<String, Deque<String>>();
		private SmartLinkListener listener;
		private ExecutorService events;

		public Link(String name) {
			this.name = name;
			this.user = name;
			this.target = setting("IM_" + name.toUpperCase() + "_TARGET", "");
		}

		public void setUser(String user) {
			this.user = user;
		}

		public String getTarget() {
			return target;
		}

		public void setTarget(String target) {
			this.target = target;
		}

		/** Incoming messages and requests go to the listener, one at a time, on a thread of their own. */
		public void setListener(SmartLinkListener listener) {
			this.listener = listener;
			// Created once, on the first listener. One thread keeps events in arrival order;
			// daemon so it does not hold the JVM open.
			if (events == null) events = Executors.newSingleThreadExecutor(r -> {
				Thread t = new Thread(r, "IM-events-" + name);
				t.setDaemon(true);
				return t;
			});
		}

		public synchronized boolean isConnected() {
			return socket != null && !socket.isClosed();
		}

		public synchronized void connect() throws Exception {
			// Connecting a connected link does nothing.
			if (isConnected()) return;
			// IM_PORT must parse as an int, or connect throws before any field changes.
			Socket s = new Socket(setting("IM_HOST", "127.0.0.1"), Integer.parseInt(setting("IM_PORT", "7890")));
			socket = s;
			// Autoflush sends each line at once. PrintWriter hides write errors, so send checks
			// checkError.
			out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
			// socket and out must be set first: send throws when not connected and writes through
			// out.
			send("LOGIN", "", "", "");
			Thread reader = new Thread(() -> read(s), "IM-" + user);
			reader.setDaemon(true);
			reader.start();
			Trace.info("IM link " + name + " connected as " + user);
		}

		/**
		 * Closing the socket ends the reader's readLine, and the reader then fails every waiting
		 * request. Harmless on a link that is not connected.
		 */
		public synchronized void disconnect() {
			if (socket != null) {
				try { socket.close(); } catch (IOException e) { }
				Trace.info("IM link " + name + " disconnected");
			}
			socket = null;
		}

		public String request(String xml) throws Exception {
			return request(target, xml);
		}

		public String request(String to, String xml) throws Exception {
			// Ids run user-1, user-2 and so on, unique on this link while the user stays the same.
			String id = user + "-" + seq.incrementAndGet();
			CompletableFuture<String> reply = new CompletableFuture<String>();
			// Registered before sending, so a reply the reader thread reads at once finds its
			// future.
			waiting.put(id, reply);
			try {
				send("REQ", to, id, xml);
				// IM_TIMEOUT is read on every call; running out returns null instead of throwing.
				return reply.get(Long.parseLong(setting("IM_TIMEOUT", "30000")), TimeUnit.MILLISECONDS);
			} catch (TimeoutException e) {
				return null;
			} catch (ExecutionException e) {
				// The cause is always an Exception: the reader only completes futures
				// exceptionally with one, carrying the ERR text or the closed-connection text.
				throw (Exception) e.getCause();
			} finally {
				// Removed on every path, so a late RSP finds no future and is dropped.
				waiting.remove(id);
			}
		}

		public void message(String to, String xml) throws Exception {
			send("MSG", to, "", xml);
		}

		/** Answers the oldest request of the sender that waits for its response. */
		public void response(String sender, String xml) throws Exception {
			Deque<String> ids = asked.get(sender);
			// Answers pair with requests strictly oldest first; answering out of order sends a
			// text under the wrong id.
			String id = ids == null ? null : ids.poll();
			// Also thrown when every request of the sender has already been answered.
			if (id == null) throw new Exception("No request of " + sender + " waits for a response");
			send("RSP", sender, id, xml);
		}

		/**
		 * Synchronized so lines from several threads never interleave and socket and out are read
		 * together.
		 */
		private synchronized void send(String type, String to, String id, String text) throws Exception {
			if (!isConnected()) throw new Exception("IM link " + name + " is not connected");
			// Only the text is encoded; user, target and id must hold no tab, CR or LF, or the
			// receiver splits the line wrongly.
			out.println(type + "\t" + user + "\t" + to + "\t" + id + "\t" + encode(text));
			if (out.checkError()) throw new Exception("IM link " + name + " lost its connection");
		}

		private void read(Socket s) {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
				String line;
				while ((line = in.readLine()) != null) {
					// Limit 5 leaves any further fields inside the text. A shorter line is skipped
					// without a word.
					String[] f = line.split("\t", 5);
					if (f.length < 5) continue;
					String text = decode(f[4]);
					if (f[0].equals("RSP") || f[0].equals("ERR")) {
						CompletableFuture<String> reply = waiting.get(f[3]);
						// Replies to requests that timed out or were never sent here are dropped.
						if (reply == null) continue;
						if (f[0].equals("RSP")) reply.complete(text);
						else reply.completeExceptionally(new Exception(text));
					} else if (f[0].equals("REQ") || f[0].equals("MSG")) {
						boolean req = f[0].equals("REQ");
						if (listener == null) {
							// With no listener a request gets ERR, so its sender does not wait out
							// the timeout; a MSG is dropped.
							if (req) send("ERR", f[1], f[3], user + " takes no requests");
							continue;
						}
						// The id is queued before the event is dispatched, so the listener's
						// response always finds it.
						if (req) asked.computeIfAbsent(f[1], k -> new ConcurrentLinkedDeque<String>()).add(f[3]);
						SmartLinkEvent event = new SmartLinkEvent(text, req ? 2 : 0, f[1]);
						events.execute(() -> listener.notifyMessage(event));
					}
				}
			} catch (Exception e) {
				// the socket was closed or broke
			}
			// Cleared only if no newer connect has replaced the socket meanwhile.
			synchronized (this) {
				if (socket == s) socket = null;
			}
			// Requests still waiting fail at once instead of running to their timeout.
			for (CompletableFuture<String> reply : waiting.values())
				reply.completeExceptionally(new Exception("IM connection of " + name + " closed"));
		}
	}
}
