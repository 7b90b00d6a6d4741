// Stand-in for the instant-message (IM) server and the peer systems behind it (FIS, FSBL), hosts
// that can't be had here. It is no part of the maker's framework and no copy of one.
//
// It listens on IM_HOST:IM_PORT (sba.properties) and relays the lines of the logged-in clients
// (wire format: com.fs.dev.smart.SmartLinkManager). A request to a name in IM_PEERS that is not
// logged in is answered here in the peer's place, with a reply built from the request:
//  - FIS <smartlink> messages: VC and UC add their amounts to a ledger kept per cust_id, GUC
//    reads it back (cash_balance, buy_credit, sell_credit, withdraw = cash_balance); AUP adds
//    share units per cust_id and stock, GUP reads them back (volume); any other msg_type (the
//    enable flags) is confirmed. Every reply carries result Y and an empty reason.
//  - <msg code=...> messages: the reply code is the request code with RP in place of RQ; FSBL
//    accounts are kept per account (FE001 inserts, FE002 mode U adds, mode Q reads them or
//    answers N when unknown); CT501, CB001, CB802, BL001, CQ003 and CQ004 echo the request's
//    params with result Y; AP024 also answers availablevolume and totalvolume = volume; any
//    other code answers result N with its reason.
// A message (no request) to a peer, such as an error mail, is only logged.
//
// Start:        mvn -q -B exec:java -Dexec.mainClass=com.fs.smarte.im.IMServer
// One request:  ... -Dexec.args="send TARGET XML" (prints the reply)
package com.fs.smarte.im;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.SmartLinkManager;
import com.fs.smarte.xml.MessageStd;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class IMServer implements Runnable {

	private static final String[] AMOUNTS = {"credit_limit", "buy_credit", "sell_credit", "cash_balance", "collateral"};
	private static final List<String> ECHO = Arrays.asList("CT501", "CB001", "CB802", "BL001", "CQ003", "CQ004", "AP024");

	private final ServerSocket server;
	private final List<String> peers;
	private final Map<String, Client> clients = new ConcurrentHashMap<String, Client>();
	private final Map<String, Object[]> relayed = new ConcurrentHashMap<String, Object[]>();
	private final AtomicLong ids = new AtomicLong();
	private final Map<String, BigDecimal[]> ledger = new HashMap<String, BigDecimal[]>();
	private final Map<String, BigDecimal> units = new HashMap<String, BigDecimal>();
	private final Map<String, Hashtable> fsbl = new HashMap<String, Hashtable>();

	public IMServer(String host, int port, String peers) throws Exception {
		server = new ServerSocket(port, 50, InetAddress.getByName(host));
		this.peers = Arrays.asList(peers.toUpperCase().split("\\s*,\\s*"));
	}

	/** Starts a server from the settings on a thread of its own (for the tests). */
	public static IMServer start() throws Exception {
		IMServer im = fromSettings();
		Thread t = new Thread(im, "IMServer");
		t.setDaemon(true);
		t.start();
		return im;
	}

	private static IMServer fromSettings() throws Exception {
		return new IMServer(setting("IM_HOST", "127.0.0.1"), Integer.parseInt(setting("IM_PORT", "7890")), setting("IM_PEERS", "FIS,FSBL"));
	}

	private static String setting(String key, String def) {
		Object val = GlobalVariable.getVariable(key);
		return val == null || val.toString().trim().equals("") ? def : val.toString().trim();
	}

	public void stop() throws Exception {
		server.close();
		for (Client c : clients.values()) c.socket.close();
	}

	public void run() {
		Trace.info("IM stand-in listens on " + server.getLocalSocketAddress() + ", answers for " + peers);
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Thread t = new Thread(() -> serve(new Client(s)), "IMServer-client");
				t.setDaemon(true);
				t.start();
			} catch (Exception e) {
				if (!server.isClosed()) Trace.error(e);
			}
		}
	}

	private class Client {
		final Socket socket;
		final PrintWriter out;
		String name = "";

		Client(Socket socket) {
			this.socket = socket;
			PrintWriter w = null;
			try {
				w = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
			} catch (Exception e) { }
			out = w;
		}

		synchronized void send(String type, String from, String id, String text) {
			out.println(type + "\t" + from + "\t" + name + "\t" + id + "\t" + SmartLinkManager.encode(text));
		}
	}

	private void serve(Client c) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.split("\t", 5);
				if (f.length < 5) continue;
				String type = f[0], to = f[2], id = f[3], text = SmartLinkManager.decode(f[4]);
				if (type.equals("LOGIN")) {
					c.name = f[1];
					clients.put(c.name, c);
					Trace.info("[IM] " + c.name + " logged in");
				} else if (type.equals("REQ")) {
					Client peer = clients.get(to);
					if (peer != null) {
						String sid = "S" + ids.incrementAndGet();
						relayed.put(sid, new Object[] {c, id, peer});
						peer.send("REQ", c.name, sid, text);
					} else if (peers.contains(to.toUpperCase())) {
						Trace.info("[IM] " + c.name + " -> " + to + ": " + text);
						String reply = answer(text);
						Trace.info("[IM] " + to + " -> " + c.name + ": " + reply);
						c.send("RSP", to, id, reply);
					} else c.send("ERR", "", id, "IM target " + to + " is not online");
				} else if (type.equals("RSP") || type.equals("ERR")) {
					Object[] r = relayed.remove(id);
					if (r != null) ((Client) r[0]).send(type, c.name, (String) r[1], text);
				} else if (type.equals("MSG")) {
					Client peer = clients.get(to);
					if (peer != null) peer.send("MSG", c.name, "", text);
					else Trace.info("[IM] message from " + c.name + " to " + to + ": " + text);
				}
			}
		} catch (Exception e) {
			// the client went away
		}
		clients.remove(c.name, c);
		for (Map.Entry<String, Object[]> r : relayed.entrySet()) {
			if (r.getValue()[2] == c && relayed.remove(r.getKey()) != null)
				((Client) r.getValue()[0]).send("ERR", c.name, (String) r.getValue()[1], c.name + " went offline");
		}
		try { c.socket.close(); } catch (Exception e) { }
	}

	/** The peer's reply to a request. */
	synchronized String answer(String text) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
			return root.getTagName().equals("smartlink") ? answerSmartLink(root) : answerStd(root);
		} catch (Exception e) {
			return "<smartlink><result>E</result><reason>" + e.getMessage() + "</reason></smartlink>";
		}
	}

	private String answerSmartLink(Element root) {
		String type = child(root, "msg_type"), cust = child(root, "cust_id");
		StringBuilder reply = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><smartlink>");
		reply.append(tag("seq_no", child(root, "seq_no"))).append(tag("msg_type", "R" + type)).append(tag("cust_id", cust));
		reply.append(tag("result", "Y")).append(tag("reason", ""));
		if (type.equals("VC") || type.equals("UC") || type.equals("GUC")) {
			BigDecimal[] acc = ledger.computeIfAbsent(cust, k -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
			for (int i = 0; i < AMOUNTS.length; i++) {
				if (!type.equals("GUC")) acc[i] = acc[i].add(amount(child(root, AMOUNTS[i])));
				reply.append(tag(AMOUNTS[i], acc[i].setScale(2).toPlainString()));
			}
			reply.append(tag("withdraw", acc[3].setScale(2).toPlainString()));
		} else if (type.equals("AUP") || type.equals("GUP")) {
			String stock = child(root, "stock");
			BigDecimal volume = units.getOrDefault(cust + "|" + stock, BigDecimal.ZERO);
			if (type.equals("AUP")) units.put(cust + "|" + stock, volume = volume.add(amount(child(root, "volume"))));
			reply.append(tag("stock", stock)).append(tag("stock_type", child(root, "stock_type"))).append(tag("volume", volume.toPlainString()));
		} else {
			reply.append(tag("flag", child(root, "flag")));
		}
		return reply.append("</smartlink>").toString();
	}

	private String answerStd(Element root) {
		String code = root.getAttribute("code").trim();
		String refer = root.hasAttribute("refer") ? root.getAttribute("refer") : child(root, "refer");
		Hashtable params = new Hashtable();
		NodeList list = root.getElementsByTagName("param");
		for (int i = 0; i < list.getLength(); i++) {
			Element p = (Element) list.item(i);
			params.put(p.getAttribute("name").trim(), p.getTextContent());
		}
		String module = code.length() > 5 ? code.substring(5) : code;
		String account = (String) params.getOrDefault("account", "");
		Hashtable reply = new Hashtable();
		reply.put("result", "Y");
		reply.put("reason", "");
		if (module.equals("FE001") || module.equals("FE002") && "U".equals(params.get("mode"))) {
			Hashtable acc = fsbl.computeIfAbsent(account, k -> new Hashtable());
			for (String name : new String[] {"approvelendcredit", "approveborrowcredit"})
				acc.put(name, amount((String) acc.get(name)).add(amount((String) params.get(name))).setScale(2).toPlainString());
			for (String name : new String[] {"canlendflag", "canborrowflag"})
				if (params.get(name) != null) acc.put(name, params.get(name));
			reply.putAll(acc);
		} else if (module.equals("FE002")) {
			if (fsbl.containsKey(account)) reply.putAll(fsbl.get(account));
			else {
				reply.put("result", "N");
				reply.put("reason", "Account " + account + " not found at FSBL");
			}
		} else if (ECHO.contains(module)) {
			reply.putAll(params);
			reply.put("result", "Y");
			if (module.equals("AP024")) {
				reply.put("availablevolume", params.getOrDefault("volume", "0"));
				reply.put("totalvolume", params.getOrDefault("volume", "0"));
			}
		} else {
			reply.put("result", "N");
			reply.put("reason", "Unknown message code " + code);
		}
		reply.put("account", account);
		return MessageStd.createMessageStd(MessageStd.genMsgReposecode(code, MessageStd.RP), refer, reply);
	}

	private static String child(Element root, String name) {
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeName().equals(name)) return n.getTextContent().trim();
		return "";
	}

	private static BigDecimal amount(String text) {
		return text == null || text.trim().equals("") ? BigDecimal.ZERO : new BigDecimal(text.trim());
	}

	private static String tag(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}

	public static void main(String[] args) throws Exception {
		if (args.length >= 3 && args[0].equals("send")) {
			SmartLinkManager.Link link = new SmartLinkManager.Link("IMSEND");
			link.connect();
			System.out.println(link.request(args[1], args[2]));
			link.disconnect();
			return;
		}
		fromSettings().run();
	}
}
