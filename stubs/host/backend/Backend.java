// Stand-in for the app's backend server, which cannot be had here; used by the tests and the start
// command. A small local HTTP server on 127.0.0.1 whose answers are built from backend.json (the
// classpath resource /backend/backend.json) and from each request; nothing is canned in the code.
// It also serves the lines' flags: the PNG files beside backend.json, named by each line's flag_url.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public final class Backend {
  /** The loaded data file; tests may change it and later answers reflect the change. */
  public final JsonObject data;
  /** One entry per request, "path body", e.g. "api/vpn/disconnect {}". */
  public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  private final HttpServer server;
  private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "backend-stand-in");
    t.setDaemon(true);
    return t;
  });

  private Backend(JsonObject data) throws IOException {
    this.data = data;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0), 0);
    server.createContext("/", this::handle);
    server.setExecutor(executor);
  }

  public static Backend start() throws IOException {
    JsonObject data;
    try (InputStream in = Backend.class.getResourceAsStream("/backend/backend.json")) {
      if (in == null) throw new IOException("classpath resource /backend/backend.json not found");
      data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    Backend b = new Backend(data);
    // The dispatcher thread inherits daemon status from the thread that starts the server, so start
    // it from a daemon thread: a forgotten stop() never keeps the JVM alive.
    Thread starter = new Thread(b.server::start, "backend-start");
    starter.setDaemon(true);
    starter.start();
    try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new IOException(e); }
    return b;
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** The lines as the backend answers them: each flag_url, a file name in the data, made an address here. */
  public JsonArray lines() {
    synchronized (data) {
      JsonArray lines = data.getAsJsonArray("lines").deepCopy();
      for (JsonElement e : lines) {
        JsonObject line = e.getAsJsonObject();
        if (line.has("flag_url")) line.addProperty("flag_url", baseUrl() + line.get("flag_url").getAsString());
      }
      return lines;
    }
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
      JsonObject req = new JsonObject();
      try {
        if (!body.isEmpty()) req = JsonParser.parseString(body).getAsJsonObject();
        body = req.toString();
      } catch (RuntimeException notJson) {
        // keep the raw body in the record; answer as if no parameters were sent
      }
      calls.add(path + " " + body);
      if ("GET".equals(ex.getRequestMethod()) && path.endsWith(".png")) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + path)) {
          send(ex, "image/png", in == null ? null : in.readAllBytes());
        }
        return;
      }
      if (!"POST".equals(ex.getRequestMethod())) {
        ex.sendResponseHeaders(405, -1);
        return;
      }
      String answer;
      synchronized (data) { JsonObject reply = answer(path, req); answer = reply == null ? null : reply.toString(); }
      send(ex, "application/json; charset=utf-8", answer == null ? null : answer.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Sends the bytes as the given content type, or 404 when there are none. */
  private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
    if (bytes == null) {
      ex.sendResponseHeaders(404, -1);
      return;
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(200, bytes.length);
    ex.getResponseBody().write(bytes);
  }

  private JsonObject answer(String path, JsonObject req) {
    switch (path) {
      case "api/line/list": return reply(200, "success", withList(lines())); // lines() is already a copy
      case "api/help/faq": return ok(withList(data.get("faq")));
      case "api/app/version": return ok(data.get("update"));
      case "api/client/config": return data.has("config") ? ok(data.get("config")) : reply(500, "No client config", JsonNull.INSTANCE);
      case "api/vpn/connect": return connect(req);
      case "api/vpn/connect-success":
      case "api/vpn/disconnect": return ok(new JsonObject());
      default: return null;
    }
  }

  private JsonObject connect(JsonObject req) {
    JsonElement id = req.get("id");
    for (JsonElement e : data.getAsJsonArray("lines")) {
      JsonObject line = e.getAsJsonObject();
      if (id == null || id.isJsonNull() || !line.get("id").getAsString().equals(id.getAsString())) continue;
      JsonObject c = data.getAsJsonObject("connect");
      String proxyAddr = line.get("server_ip").getAsString() + ":" + c.get("port").getAsString();
      JsonObject sub = new JsonObject();
      sub.addProperty("proxyAddr", proxyAddr);
      sub.add("ports", c.get("ports").deepCopy());
      sub.add("whitedomain", new JsonArray());
      JsonArray subs = new JsonArray();
      subs.add(sub);
      JsonObject r = new JsonObject();
      r.addProperty("proxyAddr", proxyAddr);
      r.addProperty("tunFd", 0);
      r.add("isDebug", c.get("isDebug"));
      r.add("dnsDebug", c.get("dnsDebug"));
      r.addProperty("whitelist", "0.0.0.0/0");
      r.addProperty("blacklist", "");
      r.add("whitedomain", new JsonArray());
      r.add("blackdomain", new JsonArray());
      r.add("subs", subs);
      r.add("dnsV4", c.get("dnsV4"));
      r.add("pings", c.get("pings").deepCopy());
      r.add("dnsRemote", c.get("dnsRemote"));
      r.add("tunDnsV4", c.get("tunDnsV4"));
      r.add("limit", c.get("limit"));
      return ok(r);
    }
    return reply(404, "Line not found", JsonNull.INSTANCE);
  }

  private static JsonObject withList(JsonElement list) {
    JsonObject o = new JsonObject();
    o.add("list", list);
    return o;
  }

  private static JsonObject ok(JsonElement payload) {
    return reply(200, "success", payload.deepCopy());
  }

  private static JsonObject reply(int code, String msg, JsonElement payload) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("msg", msg);
    o.add("data", payload);
    return o;
  }
}
