// Stand-in for the app's share server (the site behind starter._option_shareurl): a small local HTTP server on
// 127.0.0.1 that stores the share pages and recommendations the app posts and lists them back, for runs and tests.
package shareserver;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class ShareServer {
	/** Share pages by id (form fields vid, title, image, redirect). */
	public final Map<String, Map<String, String>> shares = Collections.synchronizedMap(new LinkedHashMap<>());
	/** Recommendations: c0 (the app id) then c1..c21. */
	public final List<String[]> recommends = Collections.synchronizedList(new ArrayList<>());
	private final ServerSocket socket;

	public ShareServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::serve, "share-server");
		t.setDaemon(true);
		t.start();
	}

	/** The base URL to put into starter._option_shareurl. */
	public String url() {
		return "http://127.0.0.1:" + socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
	}

	private void serve() {
		while (!socket.isClosed()) {
			try (Socket s = socket.accept()) {
				handle(s);
			} catch (IOException e) {
				// closed, or a broken connection: go on with the next one
			}
		}
	}

	private void handle(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
		String[] request = readLine(in).split(" ");
		int length = 0;
		for (String h; !(h = readLine(in)).isEmpty();)
			if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
		byte[] body = new byte[length];
		in.readFully(body);
		URI uri = URI.create(request[1]);
		Map<String, String> form = parse(new String(body, StandardCharsets.UTF_8));
		int status = HttpURLConnection.HTTP_OK;
		String reply;
		if (request[0].equals("POST") && uri.getPath().endsWith("/recommend.php")) {
			if ("0".equals(form.get("cmd"))) {
				String[] r = new String[22];
				for (int i = 0; i < r.length; i++) r[i] = form.getOrDefault("c" + i, "");
				recommends.add(r);
				reply = "ok";
			} else {
				// records are separated by [3Qs8P], their fields by [K7Y4u]
				StringJoiner list = new StringJoiner("[3Qs8P]");
				synchronized (recommends) {
					for (String[] r : recommends)
						if (r[0].equals(form.getOrDefault("c0", ""))) list.add(String.join("[K7Y4u]", Arrays.copyOfRange(r, 1, r.length)));
				}
				reply = list.toString();
			}
		} else if (request[0].equals("POST") && form.containsKey("vid")) {
			shares.put(form.get("vid"), form);
			reply = form.get("vid");
		} else {
			status = HttpURLConnection.HTTP_NOT_FOUND;
			reply = "not found";
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		OutputStream os = s.getOutputStream();
		os.write(("HTTP/1.1 " + status + (status == HttpURLConnection.HTTP_OK ? " OK" : " Not Found") + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: "
				+ out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		os.write(out);
		os.flush();
	}

	private static String readLine(DataInputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != '\n';) {
			if (c < 0) throw new EOFException();
			if (c != '\r') b.write(c);
		}
		return b.toString(StandardCharsets.UTF_8);
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String pair : query.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return m;
	}
}
