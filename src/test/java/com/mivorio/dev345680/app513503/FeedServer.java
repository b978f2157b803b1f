/*
 * Serves fixed byte bodies over plain HTTP to tests so the app's network code runs without outside
 * access. The map is read on every request, so bodies can be added or removed after start and take
 * effect on the next request.
 */
package com.mivorio.dev345680.app513503;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;

/**
 * An HTTP server on 127.0.0.1 (a free port) serving the bodies put in it by path; 404 otherwise.
 */
final class FeedServer {
  final HashMap<String, byte[]> bodies = new HashMap<String, byte[]>();
  private final HttpServer server;

  FeedServer() throws IOException {
    // Port 0 lets the system pick a free port; url() reads it back, so every URL must come from
    // url().
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = bodies.get(exchange.getRequestURI().getPath());
      if (body == null) {
        // A length of -1 means no body, so HttpURLConnection.getInputStream throws for this path.
        exchange.sendResponseHeaders(404, -1);
      } else {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
      }
      // Closing ends the exchange; without it the client would wait for more data.
      exchange.close();
    });
    server.start();
  }

  String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  void stop() {
    server.stop(0);
  }
}
