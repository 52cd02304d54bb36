package stubs.server;

// Stand-in for every web host the app talks to: the remote config page (config.example), the old
// settings pages (settings-one/-two/-host.example, config-host.example), the nine video sites
// (catalog.txt "site" lines), the downloader demo's video (download.samplelib.com), poster,
// notification and placeholder images, and the social links. An HttpsServer on port 443 and
// an HttpServer on port 80 answer for all of them by Host header, building every page from
// catalog.txt, on the loopback address that the hosts file gives. Clients reach it with -Djdk.net.hosts.file=<dir>/hosts and
// -Djavax.net.ssl.trustStore=<dir>/standin.p12 (made by stubs/server/make-certs.sh).
//
// https://config.example/p/app-config.html serves: version_mycima 11, version_xmplayer 5,
// url_xmplayer "url" (the player's intent extra key), require 0, key
// -1180013644 = new android.content.pm.Signature("7374616e64696e2d706c61796572").hashCode(),
// showAds 0, force 0, requireupdatexmplayer 0, id 0 (no message dialog), url_ads "", the nine
// base URLs https://<site host> (no trailing slash) and four slider entries. System property
// standin.config.<class> changes a value per request (e.g. standin.config.version_xmplayer=9,
// standin.config.showAds=1, standin.config.require=1).
// Old settings pages: .config p = 9, update URL, https://myciiima.autos/, https://www.faselhd.club/
// (standin.settings.version/update/base/base2).
// The catalog is stubs/server/catalog.txt, relative to the working directory; the server's key
// store is the client's trust store (javax.net.ssl.trustStore / javax.net.ssl.trustStorePassword).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

  static final int VIDEO_SIZE = 300 * 1024;

  private static HttpsServer https;
  static Catalog catalog;

  private StandInServer() {
  }

  /** The loopback address the hosts file (-Djdk.net.hosts.file) gives the names; 127.0.0.1 without one. */
  static String address() throws IOException {
    String hosts = System.getProperty("jdk.net.hosts.file");
    if (hosts == null) return "127.0.0.1";
    return Files.readAllLines(Path.of(hosts)).get(0).split(" ")[0];
  }

  /** Starts both servers once; later calls do nothing. Their threads are daemon threads. */
  public static synchronized void start() {
    if (https != null) return;
    try {
      catalog = Catalog.load(Path.of("stubs/server/catalog.txt"));
      String store = System.getProperty("javax.net.ssl.trustStore");
      String pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
      if (store == null) throw new IllegalStateException("no keystore: set javax.net.ssl.trustStore");
      KeyStore ks = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(store)) {
        ks.load(in, pass.toCharArray());
      }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, pass.toCharArray());
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(kmf.getKeyManagers(), null, null);
      ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
      });
      String ip = address();
      HttpsServer s = HttpsServer.create(new InetSocketAddress(ip, 443), 64);
      s.setHttpsConfigurator(new HttpsConfigurator(ssl));
      HttpServer p = HttpServer.create(new InetSocketAddress(ip, 80), 64);
      for (HttpServer server : new HttpServer[] {s, p}) {
        server.createContext("/", StandInServer::handle);
        server.setExecutor(pool);
      }
      // The dispatcher threads inherit the daemon flag of the thread that starts them.
      Thread starter = new Thread(() -> {
        s.start();
        p.start();
      });
      starter.setDaemon(true);
      starter.start();
      starter.join();
      https = s;
    } catch (Exception e) {
      throw new IllegalStateException("stand-in server did not start: " + e, e);
    }
  }

  /** One request: host, scheme, raw and decoded path, query pairs. */
  static final class Req {
    String scheme, host, rawPath, path, rawQuery;
    List<String[]> params = new ArrayList<>();
    int site;

    String param(String name) {
      for (String[] p : params) if (p[0].equals(name)) return p[1];
      return null;
    }

    String url(String path) {
      return scheme + "://" + host + path;
    }
  }

  private static void handle(HttpExchange ex) {
    try {
      serve(ex);
    } catch (IOException | RuntimeException e) {
      e.printStackTrace();
      try {
        ex.sendResponseHeaders(500, -1);
      } catch (IOException | RuntimeException ignored) {
        // the headers were already sent
      }
    } finally {
      ex.close();
    }
  }

  private static void serve(HttpExchange ex) throws IOException {
    ex.getRequestBody().readAllBytes();
    Req r = new Req();
    r.scheme = ex instanceof HttpsExchange ? "https" : "http";
    String host = ex.getRequestHeaders().getFirst("Host");
    r.host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
    r.rawPath = ex.getRequestURI().getRawPath();
    r.path = decode(r.rawPath.replace("+", "%2B"));
    r.rawQuery = ex.getRequestURI().getRawQuery();
    if (r.rawQuery != null) {
      for (String pair : r.rawQuery.split("&")) {
        if (pair.isEmpty()) continue;
        int eq = pair.indexOf('=');
        r.params.add(eq < 0 ? new String[] {decode(pair), ""}
            : new String[] {decode(pair.substring(0, eq)), decode(pair.substring(eq + 1))});
      }
    }
    r.site = catalog.siteOf(r.host);
    String lower = r.path.toLowerCase(Locale.ROOT);
    if (lower.endsWith(".mp4") || r.host.equals("download.samplelib.com")) {
      video(ex);
    } else if (lower.matches(".*\\.(png|jpe?g|gif|webp)$") || lower.startsWith("/img/") || r.host.equals("img.example")) {
      image(ex, r.host + r.path);
    } else if (r.host.equals("config.example")) {
      html(ex, configPage(r));
    } else if (r.host.startsWith("settings-") || r.host.equals("config-host.example")) {
      html(ex, settingsPage(r));
    } else if (r.site != 0) {
      html(ex, Sites.page(r));
    } else {
      html(ex, Sites.wrap(r.host, "<p>stand-in page for " + Sites.esc(r.host + r.path) + "</p>"));
    }
  }

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  static String config(String key) {
    String v = System.getProperty("standin.config." + key);
    return v != null ? v : catalog.config.getOrDefault(key, "");
  }

  /** The remote config: one element per field, its CSS class naming it, and the slider. */
  private static String configPage(Req r) {
    StringBuilder b = new StringBuilder("<div class=urls>");
    for (String[] s : catalog.sites.values()) b.append("<p class=").append(s[0]).append('>').append(Sites.esc(config(s[0]).isEmpty() ? "https://" + s[1] : config(s[0]))).append("</p>");
    b.append("</div><div class=app>");
    for (String key : catalog.config.keySet()) b.append("<p class=").append(key).append('>').append(Sites.esc(config(key))).append("</p>");
    b.append("</div><div class=slider>");
    for (String[] s : catalog.slider) {
      int site = Integer.parseInt(s[0]);
      Catalog.Title t = catalog.title(s[1]);
      String base = "https://" + catalog.sites.get(site)[1];
      b.append("<div class=movies><p class=name>").append(Sites.esc(t.name)).append("</p><p class=type>").append(t.series() ? "مسلسل" : "فيلم")
          .append("</p><p class=rate>").append(t.rate).append("</p><p class=image>").append(base).append("/img/").append(t.slug)
          .append(".jpg</p><p class=url>").append(base).append(Sites.itemPath(site, t)).append("</p><p class=web>").append(site).append("</p></div>");
    }
    return Sites.wrap("app config", b.append("</div>").toString());
  }

  /** The old settings pages: .config p (version, update URL, base, base2) and .bestmovies. */
  private static String settingsPage(Req r) {
    StringBuilder b = new StringBuilder("<div class=config>");
    for (String key : catalog.settings.keySet()) b.append("<p>").append(Sites.esc(System.getProperty("standin.settings." + key, catalog.settings.get(key)))).append("</p>");
    b.append("</div><div class=bestmovies><ul>");
    String base = System.getProperty("standin.settings.base", catalog.settings.get("base"));
    for (String[] s : catalog.slider) {
      Catalog.Title t = catalog.title(s[1]);
      b.append("<li><p class=name>").append(Sites.esc(t.name)).append("</p><p class=image>").append(base).append("img/").append(t.slug)
          .append(".jpg</p><p class=url>").append(base).append(Sites.itemPath(1, t).substring(1)).append("</p></li>");
    }
    return Sites.wrap("settings", b.append("</ul></div>").toString());
  }

  private static void html(HttpExchange ex, String page) throws IOException {
    byte[] body = page.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    send(ex, 200, body, 0, body.length);
  }

  /** A small generated picture, its colour taken from the URL so each poster differs. */
  private static void image(HttpExchange ex, String key) throws IOException {
    BufferedImage img = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 40 * 60; i++) img.setRGB(i % 40, i / 40, i < 40 * 45 ? 0x404040 | (key.hashCode() & 0xbfbfbf) : 0x202020);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    ex.getResponseHeaders().set("Content-Type", "image/png");
    byte[] body = out.toByteArray();
    send(ex, 200, body, 0, body.length);
  }

  /** The same generated bytes for every video URL: an MP4 "ftyp" box, then a fixed pattern. */
  static byte[] videoBytes() {
    byte[] b = new byte[VIDEO_SIZE];
    byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    for (int i = 0; i < b.length; i++) b[i] = i < head.length ? head[i] : (byte) ((i * 31 + (i >> 8)) & 0xff);
    return b;
  }

  private static final byte[] VIDEO = videoBytes();

  private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

  /** Serves the video with Range support (206 + Content-Range, 416 when unsatisfiable). */
  private static void video(HttpExchange ex) throws IOException {
    byte[] body = VIDEO;
    int len = body.length;
    ex.getResponseHeaders().set("Content-Type", "video/mp4");
    ex.getResponseHeaders().set("Accept-Ranges", "bytes");
    String range = ex.getRequestHeaders().getFirst("Range");
    Matcher m = range == null ? null : RANGE.matcher(range.trim());
    if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
      send(ex, 200, body, 0, len);
      return;
    }
    long from, to;
    if (m.group(1).isEmpty()) {
      from = Math.max(0, len - Long.parseLong(m.group(2)));
      to = len - 1;
    } else {
      from = Long.parseLong(m.group(1));
      to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
    }
    if (from >= len || from > to) {
      ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
      send(ex, 416, new byte[0], 0, 0);
      return;
    }
    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
    send(ex, 206, body, (int) from, (int) (to - from + 1));
  }

  private static void send(HttpExchange ex, int code, byte[] body, int off, int len) throws IOException {
    boolean head = ex.getRequestMethod().equals("HEAD");
    if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
    ex.sendResponseHeaders(code, head || len == 0 ? -1 : len);
    if (!head && len > 0) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body, off, len);
      }
    }
  }
}
